/*
 * Records and plays one voice clip stored in the cache as "/" + fileName + ".amr". startRecording
 * and stopRecording only change state and post delayed messages to RecordHandler, which drives the
 * MediaRecorder. The CountTimer reports to RecordCallback, which forwards to the listener or stops
 * recording. The listener gets -100 with the length when a stop is requested, and -101 when it
 * completes. Playback opens a MediaPlayer on the same file.
 */
package com.zentarex.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.widget.Toast;

import com.zentarex.transaction.EventCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class VoiceRecorder {
	EventCallback callback;
	EventCallback listener;
	MediaRecorder recorder;
	MediaPlayer player;
	VoiceCacheFiles fileStore;
	Context context;
	CountTimer timer;
	private final int maxSeconds = 60;
	private final int intervalMillis = 200;
	String fileName = "voicetemp";
	Handler handler;
	/**
	 * stateTooShort marks a press released before the delayed start message ran.
	 */
	int stateReady = 1, stateRecording = 2, stateRecorded = 3;
	private int stateTooShort = 4;
	private int state;

	public VoiceRecorder(EventCallback listener, Context context) {
		this.handler = new RecordHandler(this);
		this.callback = new RecordCallback(this);
		this.listener = listener;
		this.context = context;
		this.fileStore = new VoiceCacheFiles(this.context);
	}

	/**
	 * For example, "voicetemp" gives "/voicetemp.amr"; the leading slash lets callers append the
	 * result to a directory path.
	 */
	public static String buildFileName(String name) {
		return "/" + name + ".amr";
	}

	final CountTimer getTimer() {
		if (this.timer == null) {
			this.timer = new CountTimer(this.callback);
		}
		return this.timer;
	}

	final MediaRecorder getRecorder() {
		if (this.recorder == null) {
			this.recorder = new MediaRecorder();
		}
		return this.recorder;
	}

	public final void startRecording() {
		this.state = this.stateReady;
		// A release within these 200 ms counts as too short, and the start message is withdrawn.
		this.handler.sendEmptyMessageDelayed(1, this.intervalMillis);
	}

	public final void setState(int state) {
		this.state = state;
	}

	public final void stopRecording() {
		// When the start has not run yet, its message is removed and the state becomes too short;
		// nothing was recorded and the listener gets no event.
		if (this.state == this.stateReady) {
			this.handler.removeMessages(1);
			this.state = this.stateTooShort;
			Toast.makeText(this.context, "间隔太短", Toast.LENGTH_SHORT).show();
		} else {
			int seconds = this.getTimer().stop();
			// The reported length is clamped, so 63 becomes 60.
			if (seconds > 60) {
				seconds = 60;
			}
			this.listener.onEvent(-100, seconds);
			// The stop message fires after 6 × 200 = 1200 ms, so the MediaRecorder keeps running
			// that long after release.
			this.handler.sendEmptyMessageDelayed(2, this.intervalMillis * 6);
		}
	}

	// Returns 3 if already playing, 4 if there is no recording, 6 once playback started, 5 on failure.
	public final int startPlayback() {
		int result = 5;
		if (this.getPlayer().isPlaying()) {
			result = 3;
		} else {
			File file = this.getRecordFile();
			if (file != null && file.exists()) {
				try {
					// Each playback swaps in a fresh MediaPlayer; the isPlaying check above has
					// already created one if none existed, so release always has a player.
					this.player.release();
					this.player = null;
					File mf = new File(file.getAbsolutePath());
					FileInputStream fis = new FileInputStream(mf);
					this.getPlayer().setDataSource(fis.getFD());
					this.getPlayer().prepare();
					this.getPlayer().setLooping(false);
					this.getPlayer().start();
					result = 6;
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				result = 4;
			}
		}
		return result;
	}

	public final void stopPlayback() {
		try {
			if (this.player != null) {
				this.player.stop();
				this.player.reset();
				this.player.release();
			}
			// Nulling the field makes the next getPlayer build a new player.
			this.player = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final File getRecordFile() {
		return this.fileStore.getCacheFile(buildFileName(this.fileName));
	}

	public final int getState() {
		return this.state;
	}

	public final MediaPlayer getPlayer() {
		if (this.player == null) {
			this.player = new MediaPlayer();
		}
		return this.player;
	}
}

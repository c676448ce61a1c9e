/*
 * Wraps a SoundPool that holds one sound stored under key 1. init releases any previous pool
 * before building a new one. play does nothing until init has created a pool, and release frees
 * the pool and clears the reference, so later plays are skipped.
 */
package com.zentarex.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;

import java.util.HashMap;

public final class SoundPlayer {

	private Context context;
	
	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundIds;
	private boolean enabled = true;

	public SoundPlayer(Context ctx) {
		this.context = ctx;
	}


	public void init() {
		if (enabled) {
			FileLogger.logDebug("SoundPoolSoundManager", "Initializing new SoundPool");
			release();
			// Allows up to 15 simultaneous streams on the music stream.
			soundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 100);
			soundIds = new HashMap<Integer, Integer>();

			// SoundPool loads asynchronously; the stored value is the sound id returned by load,
			// which play uses to start the sound.
			soundIds.put(1, soundPool.load(context, R.raw.score2, 1));

			FileLogger.logDebug("SoundPoolSoundManager", "SoundPool initialized");
		}
	}

	public void release() {
		if (soundPool != null) {
			FileLogger.logDebug("SoundPoolSoundManager", "Closing SoundPool");
			soundPool.release();
			soundPool = null;
			FileLogger.logDebug("SoundPoolSoundManager", "SoundPool closed");
		}
	}

	public void play() {
		if (soundPool != null) {
			FileLogger.logDebug("SoundPoolSoundManager", "Playing Sound 1");
			AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			final int volume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (soundIds.get(1) != null)
				soundPool.play(soundIds.get(1), volume, volume, 1, 0, 1f);
		}
	}


}

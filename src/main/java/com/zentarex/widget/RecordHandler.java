/*
 * Runs the recorder's delayed start and stop. startRecording posts message 1 after 200 ms and
 * stopRecording posts message 2 after 1200 ms, so a press released before the first delay is
 * cancelled before the MediaRecorder is configured. The handler moves the recorder state from
 * ready or recorded to recording on start, and from recording to recorded on stop, telling the
 * listener -101 after each stop.
 */
package com.zentarex.widget;

import android.os.Handler;
import android.os.Message;

import java.io.File;

final class RecordHandler extends Handler {
	final VoiceRecorder recorder;

	RecordHandler(VoiceRecorder recorder) {
		this.recorder = recorder;
	}

	// Message 1 starts the recorder after the press delay, message 2 stops it.
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			if (msg.what == 1) {
				// The start is ignored unless the state is ready or recorded. For example,
				// stateTooShort, set by a release within the delay, blocks it.
				if (this.recorder.getState() == this.recorder.stateReady
						|| this.recorder.getState() == this.recorder.stateRecorded) {
					this.recorder.setState(this.recorder.stateRecording);
					File file = this.recorder.fileStore
							.createCacheFile(VoiceRecorder.buildFileName(this.recorder.fileName));
					if (file != null) {
						this.recorder.getRecorder().setAudioSource(1);
						this.recorder.getRecorder().setOutputFormat(3);
						this.recorder.getRecorder().setAudioEncoder(1);
						this.recorder.getRecorder().setOutputFile(
								file.getAbsolutePath());
						try {
							this.recorder.getRecorder().prepare();
							this.recorder.getRecorder().start();
						} catch (Exception e) {
							// If prepare or start fails, the recorder is reset, released and
							// nulled, so the next getRecorder builds a fresh one; the timer is not
							// started.
							this.recorder.getRecorder().reset();
							this.recorder.getRecorder().release();
							this.recorder.recorder = null;
							return;
						}
						this.recorder.getTimer().start();
					}
				}
			} else if (msg.what == 2
					&& this.recorder.getState() == this.recorder.stateRecording) {
				this.recorder.setState(this.recorder.stateRecorded);
				if (this.recorder.recorder != null) {
					try {
						this.recorder.recorder.stop();
					} catch (RuntimeException e) {
						// A very short recording makes stop throw; the recorder is still
						// reset and released below and the listener is still told.
					}
					this.recorder.recorder.reset();
					this.recorder.recorder.release();
					this.recorder.recorder = null;
				}
				// The listener gets -101 even when no MediaRecorder was held, so the view still
				// leaves its recording state.
				this.recorder.listener.onEvent(-101, "");
			}
		} catch (Exception ex) {
		}
	}
}

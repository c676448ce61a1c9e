/*
 * Receives the recorder timer's events. Codes below 60 are forwarded to the recorder's listener.
 * At 60 or above it shows a toast saying the 60-second recording has ended, then stops recording
 * through the same path as a finger release.
 */
package com.zentarex.widget;

import android.widget.Toast;

import com.zentarex.transaction.EventCallback;

final class RecordCallback implements EventCallback {
	final VoiceRecorder recorder;

	RecordCallback(VoiceRecorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public final void onEvent(int eventCode, Object... args) {
		if (eventCode < 60) {
			this.recorder.listener.onEvent(eventCode, args);
		} else {
			if (this.recorder.context != null) {
				Toast.makeText(this.recorder.context, "60秒录制结束。", Toast.LENGTH_SHORT).show();
			}
			this.recorder.stopRecording();
		}
	}
}

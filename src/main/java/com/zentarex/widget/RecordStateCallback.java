/*
 * Updates the edit view from recorder events. Event -100 arrives when a stop is requested,
 * carrying the clamped length, and greys out and disables both buttons. Event -101 arrives once
 * the delayed stop completes. It restores the buttons, switches to mode 3 with a recording, shows
 * the length, and clears the press flag.
 */
package com.zentarex.widget;

import android.graphics.Color;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;

final class RecordStateCallback implements EventCallback {
	final TapeEditView owner;

	RecordStateCallback(TapeEditView owner) {
		this.owner = owner;
	}

	@Override
	public final void onEvent(int eventCode, Object... args) {
		if (eventCode == -100) {
			this.owner.startButton.setEnabled(false);
			this.owner.typeButton.setEnabled(false);
			this.owner.startButton.setBackgroundColor(Color.GRAY);
			this.owner.typeButton.setBackgroundColor(Color.GRAY);
			int seconds = (Integer) args[0];
			// A zero-length take is stored as 1 second, so a press released within the first
			// second still shows 1''.
			this.owner.seconds = (seconds == 0) ? 1 : seconds;
		} else if (eventCode == -101) {
			this.owner.startButton.setEnabled(true);
			this.owner.typeButton.setEnabled(true);
			this.owner.startButton
					.setBackgroundResource(R.drawable.xbp_findpassword_sure_bg);
			this.owner.typeButton
					.setBackgroundResource(R.drawable.startbuytogether_btn_privacy);
			this.owner.mode = 3;
			this.owner.hasRecording = true;
			this.owner.secondsText.setText(this.owner.seconds + "''");
			// Clearing this flag lets RecordTouchListener accept the next press, even if no
			// release event arrived.
			this.owner.uploading = false;
			this.owner.updateButtons();
		}
	}
}

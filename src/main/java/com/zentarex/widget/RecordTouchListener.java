/*
 * Turns press-and-hold on the start button into recording. A down event starts recording, and a
 * release or cancel stops it. The edit view's uploading flag gates both, so each press gives one
 * start and a stop only follows a start.
 */
package com.zentarex.widget;

import android.view.MotionEvent;
import android.view.View;

import com.sylevo.zgzcw.R;

final class RecordTouchListener implements View.OnTouchListener {
	final TapeEditView owner;

	RecordTouchListener(TapeEditView owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// The flag allows one start per press and a stop only after a start.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (!this.owner.uploading) {
				this.owner.uploading = true;
				this.owner.startButton
						.setBackgroundResource(R.drawable.goodvoicebgpress);
				this.owner.getRecorder().startRecording();
			}
		} else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
				&& this.owner.uploading) {
			this.owner.uploading = false;
			this.owner.startButton
					.setBackgroundResource(R.drawable.xbp_findpassword_sure_bg);
			this.owner.getRecorder().stopRecording();
		}
		// Returning false leaves the event unconsumed, so the button's own touch handling still
		// runs.
		return false;
	}
}

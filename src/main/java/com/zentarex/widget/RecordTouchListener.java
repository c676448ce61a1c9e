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
		// Action 0 is a press, 1 a release and 3 a cancel. The flag allows one start per press and
		// a stop only after a start.
		if (event.getAction() == 0) {
			if (!this.owner.uploading) {
				this.owner.uploading = true;
				this.owner.startButton
						.setBackgroundResource(R.drawable.goodvoicebgpress);
				this.owner.getRecorder().startRecording();
			}
		} else if ((event.getAction() == 1 || event.getAction() == 3)
				&& this.owner.uploading) {
			this.owner.uploading = false;
			this.owner.startButton
					.setBackgroundResource(R.drawable.xbp_findpassword_sure_bg);
			this.owner.getRecorder().stopRecording();
		}
		// Returning false leaves the event to the button's own handling.
		return false;
	}
}

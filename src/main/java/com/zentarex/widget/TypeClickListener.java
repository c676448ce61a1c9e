/*
 * Changes the edit view's mode from the mode button. Record modes 1 and 2 go to text mode 5. Mode
 * 5 returns to play mode 3 if a recording exists, or to record mode 1 if not. Play modes 3 and 4
 * open a delete prompt answered by DeleteConfirmListener.
 */
package com.zentarex.widget;

import android.view.View;

import com.zentarex.control.AlarmDialog2;

final class TypeClickListener implements View.OnClickListener {
	final TapeEditView owner;

	TypeClickListener(TapeEditView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (this.owner.mode == 5 && this.owner.hasRecording) {
			this.owner.mode = 3;
		} else if (this.owner.mode == 5 && !this.owner.hasRecording) {
			this.owner.mode = 1;
		} else if (this.owner.mode == 1 || this.owner.mode == 2) {
			this.owner.mode = 5;
		} else if (this.owner.mode == 3 || this.owner.mode == 4) {
			new AlarmDialog2(this.owner.context, -1, new DeleteConfirmListener(this), "提示",
					"删除录音?").show();
		}
		// In the delete case the mode is unchanged, so this call redraws the same state;
		// DeleteConfirmListener refreshes again after deleting.
		this.owner.updateButtons();
	}
}

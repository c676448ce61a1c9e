/*
 * On dialog cancel, re-enables the delete buttons and cancels both the activity's timeout timer
 * and the given task, so the pending timeout can no longer run.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

import java.util.TimerTask;

final class EditInfoCancelListener implements DialogInterface.OnCancelListener {
	final SelfService_EditInfo editInfo;
	final TimerTask timeoutTask;

	EditInfoCancelListener(SelfService_EditInfo editInfo, TimerTask timeoutTask) {
		this.editInfo = editInfo;
		this.timeoutTask = timeoutTask;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		SelfService_EditInfo.enableDeleteButtons(editInfo);
		editInfo.timeoutTimer.cancel();
		timeoutTask.cancel();
	}
}

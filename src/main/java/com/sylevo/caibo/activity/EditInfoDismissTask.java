/*
 * Timer task that, when it fires, dismisses the loading dialog and cancels the timeout timer so it
 * schedules nothing more.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

final class EditInfoDismissTask extends TimerTask {
	final SelfService_EditInfo editInfo;

	EditInfoDismissTask(SelfService_EditInfo editInfo) {
		super();
		this.editInfo = editInfo;
	}

	@Override
	public final void run() {
		editInfo.loadingDialog.dismiss();
		editInfo.timeoutTimer.cancel();
	}
}

/*
 * Timer task that, when it fires, dismisses the success dialog and cancels the activity's timer so
 * it schedules nothing more.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

final class JieBangNumDismissTask extends TimerTask {
	final SelfService_JieBangNum jieBangNum;

	JieBangNumDismissTask(SelfService_JieBangNum jieBangNum) {
		super();
		this.jieBangNum = jieBangNum;
	}

	@Override
	public final void run() {
		jieBangNum.successDialog.dismiss();
		jieBangNum.timer.cancel();
	}
}

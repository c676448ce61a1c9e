/*
 * On dialog cancel, re-enables the delete buttons and cancels both the activity's timer and the
 * given task, so the pending timeout can no longer run.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

import java.util.TimerTask;

final class JieBangNumCancelListener implements
		DialogInterface.OnCancelListener {
	final SelfService_JieBangNum jieBangNum;
	final TimerTask timeoutTask;

	JieBangNumCancelListener(SelfService_JieBangNum jieBangNum,
			TimerTask timeoutTask) {
		this.jieBangNum = jieBangNum;
		this.timeoutTask = timeoutTask;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		jieBangNum.enableDeleteButtons();
		jieBangNum.timer.cancel();
		timeoutTask.cancel();
	}
}

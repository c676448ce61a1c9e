/*
 * Cancelling the wait dialog re-enables the change-info delete buttons, then cancels the
 * activity's timeoutTimer and the given TimerTask, so the pending timeout no longer runs.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

import java.util.TimerTask;

final class ChangeInfoCancelListener implements DialogInterface.OnCancelListener {

    final SelfService_ChangeInfo activity;
    final TimerTask task;

    ChangeInfoCancelListener(SelfService_ChangeInfo activity, TimerTask task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        SelfService_ChangeInfo.enableDeleteButtons(this.activity);
        this.activity.timeoutTimer.cancel();
        task.cancel();
    }
}

/*
 * Cancelling the attached dialog re-enables the activity's delete buttons, then stops both the
 * activity's timer5 and the given TimerTask.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

import java.util.TimerTask;

final class BankCardCancelListener implements DialogInterface.OnCancelListener {

    final SelfService_BankCard activity;
    final TimerTask task;

    BankCardCancelListener(SelfService_BankCard activity, TimerTask task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        SelfService_BankCard.enableDeleteButtons(activity);
        // Cancelling timer5 as well as the task drops every run still scheduled on that Timer.
        activity.timer5.cancel();
        task.cancel();
    }
}

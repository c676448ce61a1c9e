/*
 * Timer task that dismisses the loading dialog and cancels timer5, so nothing else scheduled on
 * that timer runs once the timeout fires.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

final class BankCardTimeoutTask extends TimerTask {

    final SelfService_BankCard activity;

    BankCardTimeoutTask(SelfService_BankCard activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadingDialog.dismiss();
        this.activity.timer5.cancel();
    }
}

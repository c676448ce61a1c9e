/*
 * Timer task that dismisses the wait dialog and cancels timeoutTimer, so no further scheduled run
 * happens once the timeout fires.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

final class ChangeInfoTimeoutTask extends TimerTask {

    final SelfService_ChangeInfo activity;

    ChangeInfoTimeoutTask(SelfService_ChangeInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.waitDialog.dismiss();
        this.activity.timeoutTimer.cancel();
    }
}

/*
 * Timer task that reports the bet on each run until bonus data has arrived, then cancels the
 * activity's refresh timer instead. It runs on the timer's background thread.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {
    RefreshTimerTask(final ShiYiXuanWuActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.hasBonusData && this.activity.refreshTimer != null) {
            this.activity.refreshTimer.cancel();
            return;
        }
        this.activity.reportBet(1, 1);
    }

    final ShiYiXuanWuActivity activity;
}

package com.sylevo.caibo.activity;

import java.util.TimerTask;

/**
 * Runs on the Timer's own thread. Once hasDrawData is set, the next tick cancels the timer
 * instead of requesting data.
 */
final class MissionRefreshTask extends TimerTask {
    final HappyPockerActivity activity;

    MissionRefreshTask(HappyPockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if ((activity.hasDrawData) && (activity.countdownTimer != null)) {
            activity.countdownTimer.cancel();
            return;
        }
        activity.reportBet(1, 1);
    }
}

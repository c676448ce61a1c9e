/*
 * On message 1, calls reportBet(1, 1) and replaces countdownTimer with a fresh Timer that runs
 * KuaiSanRefreshTask every 30 seconds, first after 30; other messages do nothing.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

final class TimerRestartHandler extends Handler {
    final KuaiSanActivity activity;

    TimerRestartHandler(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            // A cancelled Timer cannot take new tasks, so a new one is built below.
            if (activity.countdownTimer != null) activity.countdownTimer.cancel();
            activity.reportBet(1, 1);
            activity.countdownTimer = new Timer();
            // the fresh timer carries the periodic refresh.
            activity.countdownTimer.schedule(new KuaiSanRefreshTask(activity), 30000L, 30000L);
        }
    }
}

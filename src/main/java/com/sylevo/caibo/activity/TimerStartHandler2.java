/*
 * On message 1, while seconds remain and the static KuaiSanActivity.timer is null, creates that
 * timer and schedules a new CountdownTask4 at once and every 1000 ms. While the timer is non-null,
 * later messages start nothing.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

final class TimerStartHandler2 extends Handler {
    final KuaiSanActivity activity;

    TimerStartHandler2(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final synchronized void handleMessage(Message msg)
    {
        if (msg.what == 1 && activity.countdownSeconds > 0L
                && KuaiSanActivity.timer == null) {
            KuaiSanActivity.timer = new Timer();
            // Any earlier task is cancelled before the new one replaces it.
            if (activity.refreshTask != null) {
                activity.refreshTask.cancel();
            }
            activity.refreshTask = null;
            activity.refreshTask = new CountdownTask4(this);
            KuaiSanActivity.timer.schedule(activity.refreshTask, 0L,
                                                    1000L);
        }
    }
}

/*
 * Starts the once-a-second countdown when message 1 arrives while countTime is positive. The
 * static refreshTimer is the guard: while it is non-null, such messages do nothing, so a second
 * CountdownTask3 is not scheduled on top of a running one.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

final class CountdownTimerHandler extends Handler {
    final HappyPockerActivity activity;

    CountdownTimerHandler(HappyPockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final synchronized void handleMessage(Message message) {
        if (message.what == 1 && activity.countTime > 0L) {
            if (HappyPockerActivity.refreshTimer == null) {
                HappyPockerActivity.refreshTimer = new Timer();
                if (activity.countdownTask != null)
                    activity.countdownTask.cancel();
                activity.countdownTask = null;
                activity.countdownTask = new CountdownTask3(this);
                HappyPockerActivity.refreshTimer.schedule(activity.countdownTask, 0L, 1000L);
            }
        }
    }
}

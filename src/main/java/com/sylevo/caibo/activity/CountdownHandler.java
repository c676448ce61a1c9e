/*
 * Starts the one-second countdown on the shared static lotteryTimer. It only acts on a message
 * with what == 1, while seconds remain and while no timer exists yet, so a running countdown is
 * never scheduled twice. Any pending poll task is cancelled and cleared first.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

final class CountdownHandler extends Handler {
    final ShiShiCaiActivity activity;

    CountdownHandler(ShiShiCaiActivity activity) {
        super();
        this.activity = activity;
    }

    public final synchronized void handleMessage(Message message) {
        if (message.what == 1 && activity.remainingSeconds > 0L && ShiShiCaiActivity.lotteryTimer == null) {
            ShiShiCaiActivity.lotteryTimer = new Timer();
            if (activity.pollTask != null) {
                activity.pollTask.cancel();
            }
            activity.pollTask = null;
            CountdownTask task = new CountdownTask(this);
            // A delay of zero makes the first tick run at once; after that it ticks every 1000 ms.
            ShiShiCaiActivity.lotteryTimer.schedule(task, 0L, 1000L);
        }
    }
}

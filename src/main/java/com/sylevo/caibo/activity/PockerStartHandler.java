package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

final class PockerStartHandler extends Handler {
    final HappyPockerActivity activity;

    PockerStartHandler(HappyPockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Refreshes the issue, requests data, then runs MissionRefreshTask every 30 s after a 30 s
        // delay on the fresh countdownTimer, so cancelling countdownTimer stops it.
        if (message.what == 1) {
            if (activity.countdownTimer != null) activity.countdownTimer.cancel();
            activity.reportBet(1, 1);
            activity.countdownTimer = new Timer();
            activity.countdownTimer.schedule(new MissionRefreshTask(
                    activity), 30000L, 30000L);
        }
    }
}

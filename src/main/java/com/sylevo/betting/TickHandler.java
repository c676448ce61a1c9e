/*
 * Runs on the looper of the thread that built the owning PeriodicTimer and calls
 * owner.listener.onEvent for every message, whatever the message holds.
 */
package com.sylevo.betting;

import android.os.Handler;
import android.os.Message;

final class TickHandler extends Handler {
    final PeriodicTimer owner;

    TickHandler(PeriodicTimer ptimer) {
        owner = ptimer;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        owner.listener.onEvent(0, "");
    }
}

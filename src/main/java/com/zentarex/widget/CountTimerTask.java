/*
 * Timer-thread task that, unless the owner is paused, increments the owner's count and posts it as
 * the message code to the owner's handler.
 */
package com.zentarex.widget;

import java.util.TimerTask;

final class CountTimerTask extends TimerTask {

    final CountTimer owner;

    CountTimerTask(CountTimer wsT) {
        owner = wsT;
    }

    @Override
    public final void run() {
        if (!owner.paused) {
            owner.count++;
            owner.handler.sendEmptyMessage(owner.count);
        }
    }

}

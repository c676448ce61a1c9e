/*
 * Timer-thread step of PeriodicTimer that counts a tick and hands it to the owner's handler unless
 * paused.
 */
package com.sylevo.betting;

/** 定时器任务 */

final class TickTask extends java.util.TimerTask {
    final PeriodicTimer owner;

    TickTask(PeriodicTimer ptimer) {
        owner = ptimer;
    }

    @Override
    public final void run() {
        if (!owner.paused) {
            owner.tickCount++;
            // Scheduled time since start; for example, delay 1000, period 500 and the third tick
            // give 1000 + 3 × 500 = 2500.
            owner.elapsedTime = owner.initialDelay + (owner.tickCount
                    * owner.period);

            owner.handler.sendEmptyMessage(0);
        }
    }

}

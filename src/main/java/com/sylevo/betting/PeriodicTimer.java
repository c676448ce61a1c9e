/*
 * Drives a repeating java.util.Timer whose TickTask, while not paused, counts ticks and posts a
 * message that TickHandler turns into a listener.onEvent call on the thread that built this
 * object. The helper classes read and write this object's package-private fields directly.
 */
package com.sylevo.betting;

import android.os.Handler;

import com.zentarex.transaction.EventCallback;

import java.util.Timer;
import java.util.TimerTask;

public final class PeriodicTimer {
    Timer timer = null;
    TimerTask task = null;
    int initialDelay = 0;
    int period = 0;
    EventCallback listener;
    boolean paused = false;
    long tickCount = 0;
    long elapsedTime = 0;
    /**
     * The handler is created during construction, so the constructing thread must have a Looper,
     * and listener callbacks run on that thread.
     */
    Handler handler = new TickHandler(this);

    public PeriodicTimer(int delay, int periodSec, EventCallback listener) {
        initialDelay = delay;
        period = periodSec;
        this.listener = listener;
    }

    /**
     * Creates a timer only when none exists, so a second start just clears paused; the delay and
     * period go to Timer.schedule as milliseconds.
     */
    public final void start() {
        paused = false;
        if (timer == null) {
            timer = new Timer();
            if (task != null) {
                task.cancel();
            }
            task = null;
            task = new TickTask(this);
            timer.schedule(task, initialDelay, period);
        }
    }

    /**
     * The timer keeps firing, but TickTask skips counting and notifying while paused is set.
     */
    public final void pause() {
        paused = true;
    }

    public final void resume() {
        paused = false;
    }

    /**
     * Nulling the timer lets a later start build a new one; tickCount is not reset.
     */
    public final void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final long getTickCount() {
        return tickCount;
    }

}

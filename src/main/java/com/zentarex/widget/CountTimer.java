/*
 * Counts ticks of a java.util.Timer and reports each tick count to an EventCallback on the thread
 * that created the handler. start schedules a CountTimerTask, which increments count unless paused
 * and posts it to CallbackHandler; that handler calls callback.onEvent with the count. stop
 * cancels the task and the timer, returns the number of ticks counted and resets the count to
 * zero.
 */
package com.zentarex.widget;

import android.os.Handler;

import com.zentarex.transaction.EventCallback;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 使用Timer和handler对页面提供callbac
 */
public final class CountTimer {
    Timer timer = null;

    TimerTask timerTask = null;

    int count = 0;

    int delay = 0;

    int period = 0;

    boolean paused = false;

    Handler handler = new CallbackHandler(this);

    EventCallback callback = null;

    public CountTimer(int delay, int period, EventCallback callback) {
        super();
        this.delay = delay;
        this.period = period;
        this.callback = callback;
    }

    public CountTimer(EventCallback callback) {
        // By default the first tick comes at once, then one follows every second.
        this(0, 1000, callback);
    }

    private Timer getTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        return timer;
    }

    public final void start() {
        if (timerTask != null) {
            // Cancelling the previous task first means calling start twice never leaves two tasks
            // counting.
            timerTask.cancel();
        }
        timerTask = null;
        timerTask = new CountTimerTask(this);
        getTimer().schedule(timerTask, delay, period);
    }

    public final int stop() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        // A cancelled Timer cannot schedule again, so the reference is dropped and getTimer builds
        // a new one on the next start.
        getTimer().cancel();
        timerTask = null;
        timer = null;
        int ret = count;
        count = 0;
        return ret;
    }
}

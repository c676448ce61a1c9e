/*
 * On message 1, starts a one-second countdown when time remains and the static countdownTimer is
 * null. It creates that timer, cancels and clears refreshTask, and schedules CountdownTask2 to run
 * at once and then every 1000 ms. While countdownTimer stays non-null, later messages do nothing.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

final class CountdownStartHandler extends Handler
{
    final ChongQingShiShiCaiActivity activity;

    CountdownStartHandler(ChongQingShiShiCaiActivity activity)
    {
	this.activity = activity;
    }

    @Override
    public synchronized void handleMessage(Message msg)
    {
	if ((msg.what == 1) && (activity.remainingSeconds > 0L) && (ChongQingShiShiCaiActivity.countdownTimer == null))
	{
	    ChongQingShiShiCaiActivity.countdownTimer = new Timer();
	    if (activity.refreshTask != null) activity.refreshTask.cancel();
	    activity.refreshTask = null;
	    CountdownTask2 task = new CountdownTask2(this);
	    ChongQingShiShiCaiActivity.countdownTimer.schedule(task, 0L, 1000L);
	}
    }
}

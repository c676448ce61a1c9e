/*
 * On message 1, while deadlineSeconds is positive and no shared countdownTimer exists, creates
 * that static Timer, replaces any earlier refreshTask with a new ShiYiXuanWuCountdownTask and runs
 * it every second from now.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

final class ShiYiXuanWuCountdownHandler extends Handler
{
  final ShiYiXuanWuActivity activity;

  ShiYiXuanWuCountdownHandler(ShiYiXuanWuActivity activity)
  {
    this.activity = activity;
  }

  public final synchronized void handleMessage(Message msg)
  {
    if ((msg.what == 1) && (this.activity.deadlineSeconds > 0L) && (ShiYiXuanWuActivity.countdownTimer == null))
    {
      ShiYiXuanWuActivity.countdownTimer = new Timer();
      if (this.activity.refreshTask != null)
        this.activity.refreshTask.cancel();
      this.activity.refreshTask = null;
      this.activity.refreshTask = new ShiYiXuanWuCountdownTask(this);
      // Tick once per second
      ShiYiXuanWuActivity.countdownTimer.schedule(this.activity.refreshTask, 0L, 1000L);
    }
  }
}

/*
 * On message 1, cancels any refreshTimer, calls reportBet(1, 1) once, and starts a new Timer
 * running RefreshTimerTask every 30 seconds after a 30 second delay; other codes do nothing.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

final class ShiYiXuanWuTimerHandler extends Handler
{
  final ShiYiXuanWuActivity activity;

  ShiYiXuanWuTimerHandler(ShiYiXuanWuActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message msg)
  {
    if (msg.what == 1)
    {
      if (this.activity.refreshTimer != null) this.activity.refreshTimer.cancel();
      this.activity.reportBet(1, 1);
      this.activity.refreshTimer = new Timer();
      // Poll again every 30 seconds
      this.activity.refreshTimer.schedule(new RefreshTimerTask(this.activity), 30000L, 30000L);
    }
  }
}

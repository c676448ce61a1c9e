/*
 * On message 1, cancels any running countdownTimer, calls reportBet(1, 1) at once, then starts a
 * fresh Timer whose ShiShiCaiTimerTask repeats that call every 30 seconds. Other message codes are
 * ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

final class ShiShiCaiTimerHandler extends Handler
{
  final ShiShiCaiActivity activity;

  ShiShiCaiTimerHandler(ShiShiCaiActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message msg)
  {
    if (msg.what == 1)
    {
      if (this.activity.countdownTimer != null) this.activity.countdownTimer.cancel();
      this.activity.reportBet(1, 1);
      this.activity.countdownTimer = new Timer();
      // Poll again every 30 seconds
      this.activity.countdownTimer.schedule(new ShiShiCaiTimerTask(this.activity), 30000L, 30000L);
    }
  }
}

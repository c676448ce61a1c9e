/*
 * Each tick calls reportBet(1, 1); once hasResult is set and countdownTimer exists, it cancels
 * that timer instead, which stops later ticks.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

final class ShiShiCaiTimerTask extends TimerTask
{
  final ShiShiCaiActivity activity;

  ShiShiCaiTimerTask(ShiShiCaiActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    if ((this.activity.hasResult) && (this.activity.countdownTimer != null))
    {
      this.activity.countdownTimer.cancel();
      return;
    }
    this.activity.reportBet(1, 1);
  }
}

/*
 * Every message, whatever its content, replaces the activity's requestTask with a new
 * PeriodicTimer built from 0, 5000 and selectCallback, then starts it.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.sylevo.betting.PeriodicTimer;

final class NumLotteryRefreshHandler extends Handler
{
  final NumLotteryActivity activity;

  NumLotteryRefreshHandler(NumLotteryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    this.activity.requestTask = new PeriodicTimer(0, 5000, this.activity.selectCallback);
    this.activity.requestTask.start();
  }
}

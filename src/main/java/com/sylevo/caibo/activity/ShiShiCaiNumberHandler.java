/*
 * Takes a bet count from msg.arg1, stores it in the activity's betTotal, logs it, then has the
 * activity show that total.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

final class ShiShiCaiNumberHandler extends BaseMessageCallback
{
  final ShiShiCaiActivity activity;

  ShiShiCaiNumberHandler(ShiShiCaiActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    this.activity.betTotal = msg.arg1;
    this.activity.logDebug("" + this.activity.betTotal);
    this.activity.updateBetTotal(this.activity.betTotal);
  }
}

package com.sylevo.caibo.activity;

import android.os.Message;

final class ShiShiCaiNumberHandler extends BaseMessageCallback
{
  final ShiShiCaiActivity activity;

  ShiShiCaiNumberHandler(ShiShiCaiActivity paramShiShiCaiActivity)
  {
    this.activity = paramShiShiCaiActivity;
  }

  /**
   * arg1 carries the bet count. It is stored in betTotal, logged and then shown.
   */
  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    this.activity.betTotal = paramMessage.arg1;
    this.activity.logDebug("" + this.activity.betTotal);
    this.activity.updateBetTotal(this.activity.betTotal);
  }
}

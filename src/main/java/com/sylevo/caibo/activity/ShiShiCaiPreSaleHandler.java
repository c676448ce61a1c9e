/*
 * On any message, sets the last-result view to the text saying the previous issue is still waiting
 * for its draw.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class ShiShiCaiPreSaleHandler extends Handler
{
  final ShiShiCaiActivity activity;

  ShiShiCaiPreSaleHandler(ShiShiCaiActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    this.activity.lastResultView.setText("上期等待开奖...");
  }
}

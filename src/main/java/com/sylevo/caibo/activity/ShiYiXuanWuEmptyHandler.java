package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class ShiYiXuanWuEmptyHandler extends Handler
{
  final ShiYiXuanWuActivity activity;

  ShiYiXuanWuEmptyHandler(ShiYiXuanWuActivity paramShiYiXuanWuActivity)
  {
    this.activity = paramShiYiXuanWuActivity;
  }

  /**
   * Every message only reaches the base method.
   */
  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
  }
}

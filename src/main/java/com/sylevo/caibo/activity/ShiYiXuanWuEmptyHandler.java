/*
 * Handler that passes every message to the base Handler and takes no action of its own.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class ShiYiXuanWuEmptyHandler extends Handler
{
  final ShiYiXuanWuActivity activity;

  ShiYiXuanWuEmptyHandler(ShiYiXuanWuActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
  }
}

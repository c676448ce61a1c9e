/*
 * Builds a minutes:seconds label from deadlineSeconds into countdownText, or the pre-sale label
 * once ten or more minutes remain, and has the activity show it.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.util.text.StringUtils;

final class ShiYiXuanWuSaleCountdownHandler extends Handler
{
  final ShiYiXuanWuActivity activity;

  ShiYiXuanWuSaleCountdownHandler(ShiYiXuanWuActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    // Example: 125 seconds gives minutes 2 and seconds 5.
    int i = (int)this.activity.deadlineSeconds / 60;
    int j = (int)this.activity.deadlineSeconds % 60;
    this.activity.countdownText = StringUtils.formatTwoDigits(i) + ":" + StringUtils.formatTwoDigits(j);
    if (i >= 10)
      this.activity.countdownText = "预售中";
    this.activity.updateCountdownText();
  }
}

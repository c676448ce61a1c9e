/*
 * Formats the activity's remainingSeconds as a two-digit minutes:seconds label in countdownText,
 * then has the activity redraw its issue labels.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.util.text.StringUtils;

final class ShiShiCaiCountdownHandler extends Handler
{
  final ShiShiCaiActivity activity;

  ShiShiCaiCountdownHandler(ShiShiCaiActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    // Example: 605 seconds gives i = 10 and j = 5, so the minutes:seconds label is built and then
    // replaced by the pre-sale label, since ten or more minutes remain.
    int i = (int)this.activity.remainingSeconds / 60;
    int j = (int)this.activity.remainingSeconds % 60;
    this.activity.countdownText = StringUtils.formatTwoDigits(i) + ":" + StringUtils.formatTwoDigits(j);
    if (i >= 10)
      this.activity.countdownText = "预售中";
    this.activity.updateIssueLabels();
  }
}

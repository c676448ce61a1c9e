/*
 * Handles choices from the notification detail screen's share dialog. Action 4 with choice 0 sends
 * a delete request for the activity's topicId, with the reply going to messageCallback. It then
 * shows a progress toast and closes the dialog. Action 5 with choice 0 only closes the dialog.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.control.BetCallback;

final class NotificationDeleteResultListener
  implements BetCallback
{
  final NotificationDetailActivity activity;

  NotificationDeleteResultListener(NotificationDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onAction(int what, Object... args)
  {
    if (what == 4)
    {
      // args[0] is turned into text and parsed, so a non-numeric value throws
      // NumberFormatException.
      switch (Integer.parseInt(args[0].toString()))
      {
      case 0:
        RequestSender.getInstance().sendCommand4(this.activity.topicId, this.activity.messageCallback);
        this.activity.showLongToast("正在删除通知..");
        this.activity.shareDialog.dismiss();
        break;
      default:
        break;
      }
    }
    else if ((what == 5) && (Integer.parseInt(args[0].toString()) == 0))
    {
      this.activity.shareDialog.dismiss();
    }
    // Every action code reports handled, including ones that did nothing.
    return true;
  }
}

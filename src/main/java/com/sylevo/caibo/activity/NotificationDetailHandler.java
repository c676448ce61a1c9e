/*
 * Processes replies on the notification detail screen. Each message first dismisses the progress
 * display, but only after the activity's created flag is set. A message with what 0 and arg1 290
 * confirms a deletion. The stored records for the current user, list type and topic are then
 * removed, a toast is shown and the screen finishes. Other arg1 values fall through to an error
 * lookup.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabaseDao;

final class NotificationDetailHandler extends BaseMessageCallback
{
  final NotificationDetailActivity activity;

  NotificationDetailHandler(NotificationDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    // When created is false, the message is dropped entirely and any progress display stays up.
    if (this.activity.created)
    {
      int i = msg.what;
      int j = msg.arg1;
      // Progress is dismissed for every what value, before the what check.
      this.activity.dismissProgress();
      if (i == 0)
      {
        switch (j)
        {
        case 290:
          {
            String str = CaiboApp.getInstance().getCurrentAccount().userId;
            CaiboDatabaseDao.getInstance();
            Context context = this.activity;
            // listType is narrowed to int, and null is passed as the last argument of the delete.
            CaiboDatabaseDao.deleteCaiboRecords(context, str, (int)this.activity.listType, this.activity.topicId, (String)null);
            this.activity.showLongToast("删除通知成功");
            this.activity.finish();
            break;
          }
        default:
          {
            // A non-zero resource id from ErrorMessageMapper is shown as a long toast, and zero
            // shows nothing.
            int k = ErrorMessageMapper.getErrorMessageRes(i);
            if (k != 0)
            {
              Toast toast = Toast.makeText(this.activity, k, Toast.LENGTH_LONG);
              toast.show();
            }
            break;
          }
        }
      }
    }
  }
}

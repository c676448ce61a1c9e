/*
 * Routes messages posted to an activity's handler into that activity's callbacks, choosing the
 * branch by msg.what and passing msg.arg1 as the request id. Nothing is dispatched until the
 * activity's created flag is set. Any exception thrown by a callback is printed and does not
 * propagate out of handleMessage.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibo.CaiboApp;

final class ActivityHandler extends BaseMessageCallback
{
  final BaseActivity activity;

  ActivityHandler(BaseActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public final void onResult(int taskId, int requestCode, int resultCode, Object result)
  {
    super.onResult(taskId, requestCode, resultCode, result);
  }

  @Override
  public final void handleMessage(Message msg)
  {
    try
    {
      // Messages that arrive before the activity is marked created are dropped, not queued.
      if (this.activity.created)
      {
        int i = msg.what;
        int j = msg.arg1;
        if (i == 0)
        {
          // For what 0, the cache entry for this activity class and id is removed whether or not
          // obj is present, and the progress indicator is closed last.
          CaiboApp.removeCache(this.activity.getClass().getName(), j);
          if (msg.obj != null)
            this.activity.onResult(j, msg);
          this.activity.dismissProgress();
        }
        else if (i == 3000)
        {
          // For 3000, a non-null obj is a String shown as a long toast. The third argument of
          // onResultSkipped tells whether a message was shown.
          CaiboApp.removeCache(this.activity.getClass().getName(), j);
          if (msg.obj != null)
          {
            String str = (String)msg.obj;
            this.activity.showLongToast(str);
            this.activity.onResultSkipped(j, msg, true);
          }
          else
          {
            this.activity.onResultSkipped(j, msg, false);
          }
          this.activity.dismissProgress();
        }
        else if (i == 2000)
        {
          // 2000 only calls onResponse and leaves the cache entry and progress indicator
          // untouched.
          this.activity.onResponse(j, msg);
        }
        else
        {
          // Any other what value clears the cache entry and progress, then reports a skipped
          // result without a message.
          CaiboApp.removeCache(this.activity.getClass().getName(), j);
          this.activity.dismissProgress();
          this.activity.onResultSkipped(j, msg, false);
        }
      }
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}

/*
 * Routes handler messages back to a BaseFragmentActivity, and only while its alive flag is set.
 * Every message kind except 2000 clears the cache entry keyed by the activity's class name and
 * arg1. It then closes the progress dialog and either rebuilds the views or reloads the data. For
 * what 3000, the string payload is first shown as a toast. Exceptions raised during handling are
 * printed and not rethrown.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibo.CaiboApp;

final class BaseFragmentMessageHandler extends BaseMessageCallback
{
  final BaseFragmentActivity activity;

  BaseFragmentMessageHandler(BaseFragmentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onResult(int what, int arg1, int arg2, Object obj)
  {
    super.onResult(what, arg1, arg2, obj);
  }

  @Override
  public final void handleMessage(Message message)
  {
    try
    {
      if (this.activity.alive) {
          int what = message.what;
          int arg1 = message.arg1;
          // For what 0 the views are rebuilt only when a payload is attached, but the progress
          // dialog is closed either way.
          if (what == 0)
          {
        	  CaiboApp.removeCache(this.activity.getClass().getName(), arg1);
            if (message.obj != null)
              this.activity.initViews();
            this.activity.dismissProgressDialog();
          }else if (what == 3000){
	          CaiboApp.removeCache(this.activity.getClass().getName(), arg1);
	          if (message.obj != null){
		          // The payload must be a String here, or the cast throws and the catch below only
		          // prints it.
		          String text = (String)message.obj;
		          BaseFragmentActivity baseActivity = this.activity;
		          if (baseActivity.toast != null) {
			          baseActivity.toast.setDuration(baseActivity.toastDuration);
			          baseActivity.toast.setText(text);
			          baseActivity.toast.show();
		          }
		          this.activity.initData();
	          }else {
		          this.activity.initData();
	          }
	          this.activity.dismissProgressDialog();
          }else if (what == 2000){
	          // nothing is done for this message
          }else {
	          CaiboApp.removeCache(this.activity.getClass().getName(), arg1);
	          this.activity.dismissProgressDialog();
	          this.activity.initData();
          }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}

/*
 * Handles the answer from the first gesture-lock prompt. Both answers set the
 * key_firstshowgesturelockdialog preference to false. Event 0 then opens the gesture-lock setup
 * tip screen with request code 1000, and event -1 continues through proceedAfterVerify(). Other
 * events change nothing, and every event returns true.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.zentarex.control.BetCallback;

final class GestureLockDialogCallback
  implements BetCallback
{
  final NeedIdentityActivity activity;

  GestureLockDialogCallback(NeedIdentityActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onAction(int event, Object[] args)
  {
    if (event == 0)
    {
      SharedPrefsUtil.putBoolean(this.activity.context, "key_firstshowgesturelockdialog", false);
      Intent intent = new Intent(this.activity.context, GestureLockCreateTipActivity.class);
      this.activity.startActivityForResult(intent, 1000);
    }
    else if (event == -1)
    {
      SharedPrefsUtil.putBoolean(this.activity.context, "key_firstshowgesturelockdialog", false);
      this.activity.proceedAfterVerify();
    }
    return true;
  }
}

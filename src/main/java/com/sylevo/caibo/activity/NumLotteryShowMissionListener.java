/*
 * For any action code, saves the Boolean in args[0] under key_is_showmission, then calls the
 * activity's onMissionChanged. The save happens first, so the activity sees the new value. args[0]
 * must be a non-null Boolean.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class NumLotteryShowMissionListener
  implements BetCallback
{
  final NumLotteryActivity activity;

  NumLotteryShowMissionListener(NumLotteryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onAction(int what, Object... args)
  {
    boolean bool = (Boolean)args[0];
    SharedPrefsUtil.putBoolean(this.activity.context, "key_is_showmission", bool);
    this.activity.onMissionChanged();
    return true;
  }
}

/*
 * On action 0, opens the confirm screen built by the activity. Normally it waits for a result with
 * request code 50. When isChaodan or isLuck is set, it starts the screen and finishes the current
 * one.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class NumLotteryNextListener
  implements BetCallback
{
  final NumLotteryActivity activity;

  NumLotteryNextListener(NumLotteryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onAction(int what, Object... args)
  {
    if (what == 0)
    {
      if ((!this.activity.isChaodan) && (!this.activity.isLuck))
      {
        this.activity.startActivityForResult(this.activity.buildConfirmIntent(), 50);
      }
      else
      {
        this.activity.startActivity(this.activity.buildConfirmIntent());
        this.activity.finish();
      }
    }
    return true;
  }
}

package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class NumLotteryNextListener
  implements BetCallback
{
  final NumLotteryActivity activity;

  NumLotteryNextListener(NumLotteryActivity paramNumLotteryActivity)
  {
    this.activity = paramNumLotteryActivity;
  }

  @Override
  public final boolean onAction(int paramInt, Object... paramArrayOfObject)
  {
    if (paramInt == 0)
    {
      // Normal betting opens the confirm screen for a result with request code 50. Chaodan or luck
      // mode opens it and finishes this screen.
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

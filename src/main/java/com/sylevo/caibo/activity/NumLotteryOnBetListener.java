package com.sylevo.caibo.activity;

import com.zentarex.widget.ResultCallback;

final class NumLotteryOnBetListener
  implements ResultCallback
{
  final NumLotteryActivity activity;

  NumLotteryOnBetListener(NumLotteryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object... args)
  {
    // The three codes "013", "012" and "019" use their own play-way display. All other codes
    // hide the play-way panel.
    if ((!this.activity.lotteryCode.equals("013")) && (!this.activity.lotteryCode.equals("012")) && (!this.activity.lotteryCode.equals("019")))
      NumLotteryActivity.hidePlayWay(this.activity);
    else
      this.activity.hideKuaisanPlayWay();
    // The first argument must be the menu title as a String. It is handled after the layout
    // step.
    String str = (String)args[0];
    NumLotteryActivity.onMenuSelected(this.activity, str);
  }
}

package com.sylevo.caibo.activity;

import com.zentarex.widget.ResultCallback;

final class NumLotteryOnBetListener
  implements ResultCallback
{
  final NumLotteryActivity activity;

  NumLotteryOnBetListener(NumLotteryActivity paramNumLotteryActivity)
  {
    this.activity = paramNumLotteryActivity;
  }

  @Override
  public final void onResult(Object... paramArrayOfObject)
  {
    // The three codes "013", "012" and "019" use their own play-way display. All other codes
    // re-adapt the layout.
    if ((!this.activity.lotteryCode.equals("013")) && (!this.activity.lotteryCode.equals("012")) && (!this.activity.lotteryCode.equals("019")))
      this.activity.adaptLayoutForPlayWay();
    else
      this.activity.onPlayWayShown();
    // The first argument must be the play-way name as a String. It is selected after the layout
    // step.
    String str = (String)paramArrayOfObject[0];
    this.activity.selectPlayWay(str);
  }
}

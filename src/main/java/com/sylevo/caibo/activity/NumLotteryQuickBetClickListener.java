package com.sylevo.caibo.activity;

import android.view.View;

final class NumLotteryQuickBetClickListener
  implements View.OnClickListener
{
  final NumLotteryActivity activity;

  NumLotteryQuickBetClickListener(NumLotteryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Every click hides the play-way panel, whatever state the activity is in.
    NumLotteryActivity.hidePlayWay(this.activity);
  }
}

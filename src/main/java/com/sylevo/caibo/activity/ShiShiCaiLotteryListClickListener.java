/*
 * Click listener that opens the lottery list screen for the activity's lotteryCode, passing the
 * name LotteryUtil gives for that code; the clicked view is not used.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.betting.LotteryUtil;

final class ShiShiCaiLotteryListClickListener
  implements View.OnClickListener
{
  final ShiShiCaiActivity activity;

  ShiShiCaiLotteryListClickListener(ShiShiCaiActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    Intent intent = LotteryListActivity.createFromLotteryIntent(this.activity, this.activity.lotteryCode, LotteryUtil.getLotteryName(this.activity.lotteryCode));
    this.activity.startActivity(intent);
  }
}

/*
 * List item listener that opens the lottery list screen for the activity's current lotteryCode and
 * its name from LotteryUtil. The tapped position and id are ignored, so every row leads to the
 * same screen.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.LotteryUtil;

final class ShiShiCaiLotteryListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ShiShiCaiActivity activity;

  ShiShiCaiLotteryListItemClickListener(ShiShiCaiActivity activity)
  {
    this.activity = activity;
  }

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = LotteryListActivity.createFromLotteryIntent(this.activity, this.activity.lotteryCode, LotteryUtil.getLotteryName(this.activity.lotteryCode));
    this.activity.startActivity(intent);
  }
}

package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.LotteryUtil;

final class ShiShiCaiLotteryListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ShiShiCaiActivity activity;

  ShiShiCaiLotteryListItemClickListener(ShiShiCaiActivity paramShiShiCaiActivity)
  {
    this.activity = paramShiShiCaiActivity;
  }

  /**
   * Every row opens the same list. Position and id play no part; only the activity's lottery code
   * does.
   */
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = LotteryListActivity.createFromLotteryIntent(this.activity, this.activity.lotteryCode, LotteryUtil.getLotteryName(this.activity.lotteryCode));
    this.activity.startActivity(localIntent);
  }
}

package com.sylevo.caibo.activity;

import android.view.View;

final class ShiYiXuanWuThirdTabClickListener
  implements View.OnClickListener
{
  final ShiYiXuanWuActivity activity;

  ShiYiXuanWuThirdTabClickListener(ShiYiXuanWuActivity paramShiYiXuanWuActivity)
  {
    this.activity = paramShiYiXuanWuActivity;
  }

  /**
   * Clears row 3 and recounts. No other row is resynced.
   */
  public final void onClick(View paramView)
  {
    ShiYiXuanWuActivity.resetBalls(this.activity.getRowItems(3));
    ShiYiXuanWuActivity.updateBetCount(this.activity);
    this.activity.rowThreeAdapter.notifyDataSetChanged();
  }
}

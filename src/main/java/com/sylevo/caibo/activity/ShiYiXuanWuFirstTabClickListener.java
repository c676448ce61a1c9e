package com.sylevo.caibo.activity;

import android.view.View;

final class ShiYiXuanWuFirstTabClickListener
  implements View.OnClickListener
{
  final ShiYiXuanWuActivity activity;

  ShiYiXuanWuFirstTabClickListener(ShiYiXuanWuActivity paramShiYiXuanWuActivity)
  {
    this.activity = paramShiYiXuanWuActivity;
  }

  /**
   * Clears row 1 and recounts. In drag mode row 2's items are rebuilt from the new state and
   * redrawn.
   */
  public final void onClick(View paramView)
  {
    ShiYiXuanWuActivity.resetBalls(this.activity.getRowItems(1));
    ShiYiXuanWuActivity.updateBetCount(this.activity);
    this.activity.rowOneAdapter.notifyDataSetChanged();
    if (this.activity.isDragMode)
    {
      this.activity.rowTwoAdapter.items = this.activity.syncRowTwo();
      this.activity.rowTwoAdapter.notifyDataSetChanged();
    }
  }
}

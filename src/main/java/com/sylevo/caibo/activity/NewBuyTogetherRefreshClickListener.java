package com.sylevo.caibo.activity;

import android.view.View;

final class NewBuyTogetherRefreshClickListener
  implements View.OnClickListener
{
  final NewBuyTogetherZuiXinRenQiActivity activity;

  NewBuyTogetherRefreshClickListener(NewBuyTogetherZuiXinRenQiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // A tap on the title opens the lottery choice dialog.
    this.activity.showDialog();
  }
}

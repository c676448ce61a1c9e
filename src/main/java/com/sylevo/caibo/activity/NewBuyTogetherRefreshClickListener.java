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
    // A tap on this view refreshes the activity's list.
    this.activity.refreshList();
  }
}

package com.sylevo.caibo.activity;

import com.sylevo.zgzcw.R;

final class NewBuyTogetherRefreshRunnable
  implements Runnable
{
  final NewBuyTogetherZuiXinRenQiActivity activity;

  NewBuyTogetherRefreshRunnable(NewBuyTogetherZuiXinRenQiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    // The data is reloaded before the progress tab is checked again.
    NewBuyTogetherZuiXinRenQiActivity.reloadData(this.activity);
    this.activity.tabGroup.check(R.id.buytogetherhall_rbtn_byprogress);
  }
}

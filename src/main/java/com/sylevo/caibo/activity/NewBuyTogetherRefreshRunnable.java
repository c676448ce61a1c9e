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
    // The sort indicator is placed under the laid-out buttons before the progress tab is checked.
    NewBuyTogetherZuiXinRenQiActivity.initIndicator(this.activity);
    this.activity.titleGroup.check(R.id.buytogetherhall_rbtn_byprogress);
  }
}

package com.sylevo.caibo.activity;

final class ShiYiXuanWuScrollRunnable
  implements Runnable
{
  final ShiYiXuanWuLayoutRunnable localShiYiXuanWuLayoutRunnable;

  ShiYiXuanWuScrollRunnable(ShiYiXuanWuLayoutRunnable paramShiYiXuanWuLayoutRunnable)
  {
    this.localShiYiXuanWuLayoutRunnable = paramShiYiXuanWuLayoutRunnable;
  }

  /**
   * Scrolls only when the pager is taller than the scroll view, so the pager's bottom below the
   * head meets the view's bottom. For example, 800 plus 100 minus 600 gives 300.
   */
  public final void run()
  {
    if (this.localShiYiXuanWuLayoutRunnable.activity.missionPager.getMeasuredHeight() > this.localShiYiXuanWuLayoutRunnable.activity.scrollView.getMeasuredHeight())
      this.localShiYiXuanWuLayoutRunnable.activity.scrollView.scrollTo(0, this.localShiYiXuanWuLayoutRunnable.activity.missionPager.getMeasuredHeight() + this.localShiYiXuanWuLayoutRunnable.activity.missionHead.getMeasuredHeight() - this.localShiYiXuanWuLayoutRunnable.activity.scrollView.getMeasuredHeight());
  }
}

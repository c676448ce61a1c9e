/*
 * Posted by the front branch of ShiYiXuanWuLayoutRunnable; scrolls scrollView only when the pager
 * is measured taller than it.
 */
package com.sylevo.caibo.activity;

final class ShiYiXuanWuScrollRunnable
  implements Runnable
{
  final ShiYiXuanWuLayoutRunnable layoutRunnable;

  ShiYiXuanWuScrollRunnable(ShiYiXuanWuLayoutRunnable layoutRunnable)
  {
    this.layoutRunnable = layoutRunnable;
  }

  public final void run()
  {
    // Target is pager height plus head height minus scroll view height. Example: pager 900, head
    // 100, scroll view 600 gives scrollTo(0, 400).
    if (this.layoutRunnable.activity.missionPager.getMeasuredHeight() > this.layoutRunnable.activity.scrollView.getMeasuredHeight())
      this.layoutRunnable.activity.scrollView.scrollTo(0, this.layoutRunnable.activity.missionPager.getMeasuredHeight() + this.layoutRunnable.activity.missionHead.getMeasuredHeight() - this.layoutRunnable.activity.scrollView.getMeasuredHeight());
  }
}

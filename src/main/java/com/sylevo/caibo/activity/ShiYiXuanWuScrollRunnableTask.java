/*
 * Same scroll as the layout runnables' posted tasks, but reads the activity directly: when the
 * pager is taller than scrollView, scrolls to pager plus head height less the scroll view height.
 */
package com.sylevo.caibo.activity;

final class ShiYiXuanWuScrollRunnableTask
  implements Runnable
{
  final ShiYiXuanWuActivity activity;

  ShiYiXuanWuScrollRunnableTask(ShiYiXuanWuActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    if (this.activity.missionPager.getMeasuredHeight() > this.activity.scrollView.getMeasuredHeight())
      this.activity.scrollView.scrollTo(0, this.activity.missionPager.getMeasuredHeight() + this.activity.missionHead.getMeasuredHeight() - this.activity.scrollView.getMeasuredHeight());
  }
}

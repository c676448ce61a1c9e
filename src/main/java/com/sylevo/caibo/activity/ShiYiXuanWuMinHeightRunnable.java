/*
 * Records bottomLayout's height in currentCount, makes middleLayout at least as tall as
 * scrollView, and sends message 2 to refreshHandler.
 */
package com.sylevo.caibo.activity;

final class ShiYiXuanWuMinHeightRunnable
  implements Runnable
{
  final ShiYiXuanWuActivity activity;

  ShiYiXuanWuMinHeightRunnable(ShiYiXuanWuActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    this.activity.currentCount = this.activity.bottomLayout.getHeight();
    this.activity.middleLayout.setMinimumHeight(this.activity.scrollView.getHeight());
    this.activity.refreshHandler.sendEmptyMessage(2);
  }
}

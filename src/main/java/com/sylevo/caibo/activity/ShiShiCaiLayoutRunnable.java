/*
 * Runs after layout to record bottomLayout's height in currentCount, give betContainer room for
 * the bottom bar plus the scroll view, then send message 2 to refreshHandler.
 */
package com.sylevo.caibo.activity;

final class ShiShiCaiLayoutRunnable
  implements Runnable
{
  final ShiShiCaiActivity activity;

  ShiShiCaiLayoutRunnable(ShiShiCaiActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    this.activity.currentCount = this.activity.bottomLayout.getHeight();
    this.activity.betContainer.setMinimumHeight(this.activity.bottomLayout.getHeight() + this.activity.scrollView.getHeight());
    this.activity.refreshHandler.sendEmptyMessage(2);
  }
}

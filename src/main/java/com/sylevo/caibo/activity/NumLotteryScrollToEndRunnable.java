/*
 * Scrolls the activity's hScrollView fully to its right end, since 66 is the value of
 * View.FOCUS_RIGHT.
 */
package com.sylevo.caibo.activity;

final class NumLotteryScrollToEndRunnable
  implements Runnable
{
  final NumLotteryPlayWayListener owner;

  NumLotteryScrollToEndRunnable(NumLotteryPlayWayListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    this.owner.activity.hScrollView.fullScroll(66);
  }
}

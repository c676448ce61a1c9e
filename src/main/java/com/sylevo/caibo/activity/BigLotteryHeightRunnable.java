/*
 * Runs after layout to size the bet container from measured heights and then signals the refresh
 * handler with message 2.
 */
package com.sylevo.caibo.activity;

final class BigLotteryHeightRunnable
    implements Runnable
{
    final GCBigLotteryActivity activity;

    BigLotteryHeightRunnable(GCBigLotteryActivity gcbiglotteryactivity)
    {
        activity = gcbiglotteryactivity;
    }

    @Override
    public final void run()
    {
        activity.currentCount = activity.bottomLayout.getHeight();
        // With a bottom layout 120 high and a scroll view 800 high, the minimum height becomes
        // 920.
        activity.betContainer.setMinimumHeight(activity.bottomLayout.getHeight() + activity.scrollView.getHeight());
        activity.refreshHandler.sendEmptyMessage(2);
    }
}

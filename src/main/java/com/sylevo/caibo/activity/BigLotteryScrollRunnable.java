/*
 * Scrolls to show the bottom of the mission pager when the pager is taller than the scroll view.
 */
package com.sylevo.caibo.activity;

final class BigLotteryScrollRunnable
    implements Runnable
{
    final GCBigLotteryActivity activity;

    BigLotteryScrollRunnable(GCBigLotteryActivity gcbiglotteryactivity)
    {
        activity = gcbiglotteryactivity;
    }

    @Override
    public final void run()
    {
        // If the pager fits inside the scroll view, nothing is scrolled.
        if (activity.missionPager.getMeasuredHeight() > activity.scrollView.getMeasuredHeight())
            activity.scrollView.scrollTo(0, activity.missionPager.getMeasuredHeight() + activity.missionHead.getMeasuredHeight() - activity.scrollView.getMeasuredHeight());
    }
}

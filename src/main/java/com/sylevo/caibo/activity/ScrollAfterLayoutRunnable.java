/*
 * Scrolls the activity's scroll view to bring the bottom of the trend pager into view. It reaches
 * the activity through the LayoutRunnable that posted it.
 */
package com.sylevo.caibo.activity;

final class ScrollAfterLayoutRunnable implements Runnable {

    final LayoutRunnable layoutRunnable;

    ScrollAfterLayoutRunnable(final LayoutRunnable layoutrunnable)
    {
        layoutRunnable = layoutrunnable;
    }

    @Override
    public final void run() {
        // This scrolls only when the pager is taller than the scroll view. The target is pager
        // height plus head height minus view height, for example 900 + 40 - 600 = 340.
        if(layoutRunnable.activity.missionPager.getMeasuredHeight() > layoutRunnable.activity.scrollView.getMeasuredHeight())
            layoutRunnable.activity.scrollView.scrollTo(0, (layoutRunnable.activity.missionPager.getMeasuredHeight() + layoutRunnable.activity.missionHead.getMeasuredHeight()) - layoutRunnable.activity.scrollView.getMeasuredHeight());
    }
}

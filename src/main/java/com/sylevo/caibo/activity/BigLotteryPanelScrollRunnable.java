/*
 * Scrolls so the bottom of the mission pager is in view, using the activity reached through the
 * layout runnable that posted it.
 */
package com.sylevo.caibo.activity;

final class BigLotteryPanelScrollRunnable
    implements Runnable
{
    final BigLotteryPanelLayoutRunnable panelLayout;

    BigLotteryPanelScrollRunnable(BigLotteryPanelLayoutRunnable bigpanellayoutrunnable)
    {
        panelLayout = bigpanellayoutrunnable;
    }

    @Override
    public final void run()
    {
        if (panelLayout.activity.missionPager.getMeasuredHeight() > panelLayout.activity.scrollView.getMeasuredHeight())
            panelLayout.activity.scrollView.scrollTo(0, panelLayout.activity.missionPager.getMeasuredHeight() + panelLayout.activity.missionHead.getMeasuredHeight() - panelLayout.activity.scrollView.getMeasuredHeight());
    }
}

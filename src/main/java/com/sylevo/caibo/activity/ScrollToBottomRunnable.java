/*
 * Performs the same scroll as ScrollAfterLayoutRunnable but holds the activity directly.
 */
package com.sylevo.caibo.activity;

final class ScrollToBottomRunnable implements Runnable {

    final GCShuangseqiuActivity activity;

    ScrollToBottomRunnable(final GCShuangseqiuActivity app)
    {
        activity = app;
    }

    @Override
    public final void run() {
        // A pager no taller than the scroll view is left unscrolled. Otherwise 800 + 50 - 500
        // scrolls to 350.
        if(activity.missionPager.getMeasuredHeight() > activity.scrollView.getMeasuredHeight())
            activity.scrollView.scrollTo(0, (activity.missionPager.getMeasuredHeight() + activity.missionHead.getMeasuredHeight()) - activity.scrollView.getMeasuredHeight());
    }
}

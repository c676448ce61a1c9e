/*
 * Scrolls so the bottom of missionPager meets the bottom of the viewport, but only when the pager
 * is taller. Example: a 1200 px pager in an 800 px viewport scrolls to y = 400.
 */
package com.sylevo.caibo.activity;

final class KuaiSanScrollToBottom implements Runnable {
    final KuaiSanActivity activity;
    
    KuaiSanScrollToBottom(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.missionPager.getMeasuredHeight() > activity.scrollView.getMeasuredHeight()) {
            activity.scrollView.scrollTo(0, activity.missionPager.getMeasuredHeight() - activity.scrollView.getMeasuredHeight());
        }
    }
}

/*
 * Scrolls to the bottom of the pager when it is taller than the scroll view, by the height
 * difference, e.g. 900 and 600 give scrollTo(0, 300); otherwise it does nothing.
 */
package com.sylevo.caibo.activity;

final class ScrollAdjustTask implements Runnable {
    final LayoutUpdateTask layoutTask;

    ScrollAdjustTask(LayoutUpdateTask layoutTask) {
        this.layoutTask = layoutTask;
    }

    @Override
    public final void run() {
        if (layoutTask.activity.missionPager.getMeasuredHeight() >
                layoutTask.activity.scrollView.getMeasuredHeight()) {
            int i = (layoutTask.activity.missionPager.getMeasuredHeight());
            int j = (layoutTask.activity.scrollView.getMeasuredHeight());
            layoutTask.activity.scrollView.scrollTo(0, i - j);
        }
    }
}

/*
 * Posted by PaiLieThreeLayoutRunnable in its non-direct branch. Reaching the activity through that
 * task, it scrolls to missionPager's height plus missionHead's height minus scrollView's height.
 */
package com.sylevo.caibo.activity;

final class PaiLieThreeScrollRunnable implements Runnable {

    final PaiLieThreeLayoutRunnable task;

    PaiLieThreeScrollRunnable(final PaiLieThreeLayoutRunnable task) {
        super();
        this.task = task;
    }

    @Override
    public final void run() {
        // This happens only when the pager's measured height exceeds the scroll view's; otherwise
        // nothing moves.
        if (task.activity.missionPager.getMeasuredHeight() > task. activity.scrollView.getMeasuredHeight()) {
            task.activity.scrollView.scrollTo(0,task.activity. missionPager
                    .getMeasuredHeight()
                    + task.activity.missionHead.getMeasuredHeight()
                    - task.activity.scrollView.getMeasuredHeight());
        }
    }
}

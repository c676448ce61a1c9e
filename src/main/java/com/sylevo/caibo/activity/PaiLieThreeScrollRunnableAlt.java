/*
 * Direct-mode counterpart posted by PaiLieThreeLayoutRunnable, with the same rule: when
 * missionPager is taller than scrollView, scroll to the pager height plus the missionHead height
 * minus the scrollView height.
 */
package com.sylevo.caibo.activity;

final class PaiLieThreeScrollRunnableAlt implements Runnable {

    final PaiLieThreeLayoutRunnable task;

    PaiLieThreeScrollRunnableAlt(final PaiLieThreeLayoutRunnable task) {
        super();
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.activity.missionPager.getMeasuredHeight() > task.activity.scrollView
                .getMeasuredHeight()) {
            // For example, 800 + 50 - 600 = 250.
            task.activity.scrollView.scrollTo(0, task.activity.missionPager
                    .getMeasuredHeight()
                    + task.activity.missionHead.getMeasuredHeight()
                    - task.activity.scrollView.getMeasuredHeight());
        }
    }
}

/*
 * Scrolls scrollView down when missionPager is measured taller than it.
 */
package com.sylevo.caibo.activity;

final class PaiLieThreeScrollOnLayoutRunnable implements Runnable {

    final PaiLieThreeActivity activity;

    PaiLieThreeScrollOnLayoutRunnable(final PaiLieThreeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.missionPager.getMeasuredHeight() > activity. scrollView.getMeasuredHeight()) {
            // With a pager of 900, a header of 60 and a view of 700, the target is 900 + 60 - 700
            // = 260. A pager of 700 or less leaves the scroll untouched.
            activity.scrollView.scrollTo(0, activity.missionPager
                    .getMeasuredHeight()
                    + activity.missionHead.getMeasuredHeight()
                    - activity.scrollView.getMeasuredHeight());
        }
    }
}

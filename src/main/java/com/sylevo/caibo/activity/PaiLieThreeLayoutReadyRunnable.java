/*
 * Once laid out, saves bottomLayout's height into currentCount, stretches middleLayout to at least
 * the scroll view's height, then sends message 2 to refreshHandler.
 */
package com.sylevo.caibo.activity;

final class PaiLieThreeLayoutReadyRunnable implements Runnable {
    final PaiLieThreeActivity activity;

    PaiLieThreeLayoutReadyRunnable(final PaiLieThreeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.currentCount = activity.bottomLayout.getHeight();
        activity.middleLayout.setMinimumHeight(activity.scrollView
                .getHeight());
        activity.refreshHandler.sendEmptyMessage(2);
    }
}

/*
 * Reads measured heights, so it gives real values only after layout. bottomLayout's height becomes
 * currentCount, the offset that PockerMessageHandler's message 4 compares against, and
 * betContainer is made at least as tall as bottomLayout plus scrollView.
 */
package com.sylevo.caibo.activity;

final class PockerLayoutRunnable implements Runnable {
    final HappyPockerActivity activity;

    PockerLayoutRunnable(HappyPockerActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.currentCount = activity.bottomLayout.getHeight();
        activity.betContainer.setMinimumHeight(activity.bottomLayout.getHeight() + activity.scrollView.getHeight());
        activity.refreshHandler.sendEmptyMessage(2);
    }
}

/*
 * Runnable that copies measured view heights into SevenHappyActivity and then sends message 2 to
 * its refreshHandler; heights read before layout are 0.
 */
package com.sylevo.caibo.activity;

final class HeightSyncRunnable implements Runnable {
    HeightSyncRunnable(SevenHappyActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.currentCount = activity.bottomLayout.getHeight();
        activity.middleLayout.setMinimumHeight(activity.scrollView.getHeight());
        activity.refreshHandler.sendEmptyMessage(2);
    }

    final SevenHappyActivity activity;
}

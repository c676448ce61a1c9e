/*
 * Runnable that stores the bottom layout's height as currentCount, sets the bet container's
 * minimum height to the bottom layout height plus the scroll view height, then sends message 2 to
 * refreshHandler.
 */
package com.sylevo.caibo.activity;

final class LotteryRankFiveLayoutRunnable implements Runnable {
    final LotteryRankFiveActivity activity;

    LotteryRankFiveLayoutRunnable(LotteryRankFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.currentCount = activity.bottomLayout.getHeight();
        activity.betContainer.setMinimumHeight(activity.bottomLayout.getHeight() + activity.scrollView.getHeight());

        activity.refreshHandler.sendEmptyMessage(2);
    }
}

/*
 * Sizes the bet area from measured layout heights, then sends message 2 to refreshHandler.
 */
package com.sylevo.caibo.activity;

final class SevenStartLayoutRunnable implements Runnable {
    final LotterySevenStartActivity activity;

    SevenStartLayoutRunnable( LotterySevenStartActivity lotterysevenstartactivity )
    {
        activity = lotterysevenstartactivity;
    }

    public final void run()
    {
        activity.currentCount = activity.bottomLayout.getHeight();
        // Heights are zero before layout; with a bottom of 120 and a scroll view of 800 pixels,
        // the minimum height becomes 920.
        activity.betContainer.setMinimumHeight( activity.bottomLayout.getHeight() + activity.scrollView.getHeight() );
        activity.refreshHandler.sendEmptyMessage( 2 );
    }
}

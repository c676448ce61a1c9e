/*
 * Runs after layout to size the bet container from measured heights and signal message 2.
 */
package com.sylevo.caibo.activity;

final class ShuangseqiuHeightRunnable
    implements Runnable
{
    final GCShuangseqiuActivity activity;

    ShuangseqiuHeightRunnable(GCShuangseqiuActivity gcshuangseqiuactivity)
    {
        activity = gcshuangseqiuactivity;
    }

    @Override
    public final void run()
    {
        activity.currentCount = activity.bottomLayout.getHeight();
        // With a bottom layout 100 high and a scroll view 700 high, the minimum height becomes
        // 800.
        activity.betContainer.setMinimumHeight(activity.bottomLayout.getHeight() + activity.scrollView.getHeight());
        activity.refreshHandler.sendEmptyMessage(2);
    }
}

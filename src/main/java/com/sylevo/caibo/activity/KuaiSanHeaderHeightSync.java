/*
 * Copies laid-out heights into the activity: bottomLayout's height goes into currentCount, and
 * scrollView's height becomes middleLayout's minimum height. These heights read as zero until
 * layout has run.
 */
package com.sylevo.caibo.activity;

final class KuaiSanHeaderHeightSync implements Runnable {
    final KuaiSanActivity activity;

    KuaiSanHeaderHeightSync(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.currentCount = activity.bottomLayout.getHeight();
        activity.middleLayout.setMinimumHeight(activity.scrollView.getHeight());
    }
}

package com.sylevo.caibo.activity;

import android.view.View;

final class HideHeaderRunnable implements Runnable {

    HideHeaderRunnable(MyBetRecordInfoActivity base) {
        activity = base;
    }
    final MyBetRecordInfoActivity  activity;

    @Override
    public final void run() {
        // The height is read before hiding, because a GONE view lays out at zero height.
        activity.loadCount = activity.animatedPanel.getHeight();
        activity.animatedPanel.setVisibility(View.GONE);
    }
}

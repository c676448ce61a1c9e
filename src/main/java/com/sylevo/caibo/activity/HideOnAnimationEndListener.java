package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Sets tipsLayout to GONE only when the animation ends, so it stays visible while animating out.
 */
final class HideOnAnimationEndListener implements Animation.AnimationListener {
    final KuaiSanActivity activity;

    HideOnAnimationEndListener(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.tipsLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}

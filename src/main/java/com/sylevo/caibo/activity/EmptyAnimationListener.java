package com.sylevo.caibo.activity;

import android.view.animation.Animation;

/**
 * All three callbacks are empty, so attaching this listener changes nothing on any view.
 */
final class EmptyAnimationListener implements Animation.AnimationListener {
    final KuaiSanActivity activity;

    EmptyAnimationListener(KuaiSanActivity paramKuaiSanActivity) {
        this.activity = paramKuaiSanActivity;
    }

    @Override
    public final void onAnimationEnd(Animation paramAnimation) {
    }

    @Override
    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    @Override
    public final void onAnimationStart(Animation paramAnimation) {
    }
}

/*
 * Animation listener whose three callbacks do nothing; attaching it gives an animation a listener
 * with no side effect on the activity it holds.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;

final class EmptyAnimationListener implements Animation.AnimationListener {
    final KuaiSanActivity activity;

    EmptyAnimationListener(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}

/*
 * Animation listener that keeps its BaseActivity but does nothing on start, repeat or end, so an
 * animation can run without side effects.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;

final class BaseAnimationListener implements Animation.AnimationListener {
    final BaseActivity activity;

    BaseAnimationListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation arg0) {
    }

    @Override
    public final void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public final void onAnimationStart(Animation arg0) {
    }
}

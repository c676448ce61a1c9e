/*
 * Animation listener whose start, end and repeat callbacks all do nothing, so attaching it gives
 * an animation no reaction to any of its events.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;

final class NoopAnimationListener implements Animation.AnimationListener {
    final HappyPockerActivity activity;

    NoopAnimationListener(HappyPockerActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationEnd(Animation animation1) {
    }

    public final void onAnimationRepeat(Animation animation1) {
    }

    public final void onAnimationStart(Animation animation1) {
    }
}

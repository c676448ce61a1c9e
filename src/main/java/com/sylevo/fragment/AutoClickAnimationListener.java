/*
 * Animation listener that performs a click on a stored view when the animation ends, so a tap made
 * during an expand or collapse is replayed once it finishes.
 */
package com.sylevo.fragment;

import android.view.View;
import android.view.animation.Animation;

final class AutoClickAnimationListener implements Animation.AnimationListener {
    final ForcastPeilvFragment fragment;
    final View targetView;

    AutoClickAnimationListener(ForcastPeilvFragment fragment, View targetView) {
        this.fragment = fragment;
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Replays the deferred click; the start and repeat callbacks do nothing.
        targetView.performClick();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}

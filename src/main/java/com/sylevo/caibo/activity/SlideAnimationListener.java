/*
 * Tracks the input panel's slide animation through isAnimating, true from start to end. At the end
 * it clears the animation from both the panel and the layout above it.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

final class SlideAnimationListener implements Animation.AnimationListener {
    /**
     * show tells whether this animation reveals the panel; false marks the hiding slide.
     */
    SlideAnimationListener(final ShuzicaiConfirmActivity activity, final boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // Only the hiding animation removes the panel.
        if (!this.show) {
            this.activity.inputNumLayout.setVisibility(View.GONE);
        }
        this.activity.inputNumLayout.clearAnimation();
        this.activity.aboveInputLayout.clearAnimation();
        this.activity.isAnimating = false;
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        this.activity.isAnimating = true;
    }

    final ShuzicaiConfirmActivity activity;
    final boolean show;
}

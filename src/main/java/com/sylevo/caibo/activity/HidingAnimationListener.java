/*
 * Hides tipsLayout when the animation it listens to ends; its start and repeat callbacks do
 * nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

final class HidingAnimationListener implements Animation.AnimationListener {
    final HappyPockerActivity activity;

    HidingAnimationListener(HappyPockerActivity activity) {
        this.activity = activity;
    }

    /**
     * The view leaves the layout only once the animation has finished.
     */
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the space tipsLayout took is given back to the rest of
        // the layout.
        activity.tipsLayout.setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}

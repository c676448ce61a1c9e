package com.sylevo.caibo.activity;

import android.view.animation.Animation;

final class HidingAnimationListener implements Animation.AnimationListener {
    final HappyPockerActivity activity;

    HidingAnimationListener(HappyPockerActivity activity) {
        this.activity = activity;
    }

    /**
     * 8 is View.GONE; the view leaves the layout only once the animation has finished.
     */
    public final void onAnimationEnd(Animation animation) {
        activity.tipsLayout.setVisibility(8);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}

/*
 * Chains the info strip's scroll animation. When one animation ends, the activity's animState
 * counter is advanced and passed to playScrollAnimation, so the next step plays. Start and repeat
 * events are ignored.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;

final class BallAnimationListener implements Animation.AnimationListener {
    final ShiShiCaiActivity activity;

    BallAnimationListener(ShiShiCaiActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onAnimationEnd(Animation animation) {
        activity.animState++;
        ShiShiCaiActivity.playScrollAnimation(activity, activity.animState);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}

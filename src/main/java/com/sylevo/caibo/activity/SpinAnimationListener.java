/*
 * When the animation it listens to ends, starts a one-second spin-and-grow on the three draw
 * result views. They make three full turns while scaling from 30% to full size around their
 * centers, and fillAfter keeps the final state.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

final class SpinAnimationListener implements Animation.AnimationListener {
    final HappyPockerActivity activity;

    SpinAnimationListener(HappyPockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Pivot type 1 is RELATIVE_TO_SELF, so 0.5 puts the pivot at the view's center; 1080
        // degrees is three full turns.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 1080F, 1, 0.5F, 1, 0.5F);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.3F, 1.0F, 0.3F, 1.0F, 1, 0.5F, 1, 0.5F);

        // true makes both children share the set's interpolator, and the single set given to all
        // three views keeps them in step.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);
        animationSet.setDuration(1000L);
        activity.kjOneText.setAnimation(animationSet);
        activity.kjTwoText.setAnimation(animationSet);
        activity.kjThreeText.setAnimation(animationSet);
        animationSet.startNow();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}

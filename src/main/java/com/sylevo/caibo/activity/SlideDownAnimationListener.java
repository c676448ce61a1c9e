/*
 * Acts only when its animation starts: it calls playPulseAnimation and starts the shuzicai_xiala
 * animation on activity.layout's dropdown arrow, so both run alongside the animation it listens
 * to. The end and repeat callbacks do nothing.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.zgzcw.R;

final class SlideDownAnimationListener implements Animation.AnimationListener {
    final KuaiSanActivity activity;

    SlideDownAnimationListener(KuaiSanActivity activity) {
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
        activity.playPulseAnimation();
        Animation arrowAnimation = AnimationUtils.loadAnimation(
                activity.context, R.anim.shuzicai_xiala);
        activity.layout.dropdownArrow.startAnimation(arrowAnimation);
    }
}

/*
 * At the start of its animation it runs shuzicai_shangla on the dropdown arrow. It hides
 * rankAllLayout only when the animation ends, so that layout stays visible throughout the
 * animation. Repeat events are ignored.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.zgzcw.R;

final class SlideUpAnimationListener implements Animation.AnimationListener {
    final KuaiSanActivity activity;

    SlideUpAnimationListener(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.rankAllLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Animation arrowAnimation = AnimationUtils.loadAnimation(
                activity.context, R.anim.shuzicai_shangla);
        activity.layout.dropdownArrow.startAnimation(arrowAnimation);
    }
}

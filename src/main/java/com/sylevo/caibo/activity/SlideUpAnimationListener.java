package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.zgzcw.R;

/**
 * The arrow animates as the slide-up starts. bottomPanel becomes GONE only at the end, so it stays
 * visible while sliding.
 */
final class SlideUpAnimationListener implements Animation.AnimationListener {
    final KuaiSanActivity activity;

    SlideUpAnimationListener(KuaiSanActivity paramKuaiSanActivity) {
        this.activity = paramKuaiSanActivity;
    }

    @Override
    public final void onAnimationEnd(Animation paramAnimation) {
        activity.rankAllLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    @Override
    public final void onAnimationStart(Animation paramAnimation) {
        Animation localAnimation = AnimationUtils.loadAnimation(
                activity.context, R.anim.shuzicai_shangla);
        activity.layout.dropdownArrow.startAnimation(localAnimation);
    }
}

/*
 * When the slide-in started by CountdownUiHandler's message 6 ends, hides lastDrawTitleLayout and
 * shows both ball rows, finishing the swap from title to waiting row; start and repeat do nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

final class ResultAnimationListener implements Animation.AnimationListener {
    final CountdownUiHandler handler;

    ResultAnimationListener(CountdownUiHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        handler.activity.lastDrawTitleLayout.setVisibility(View.GONE);
        handler.activity.ballsLayout.setVisibility(View.VISIBLE);
        handler.activity.ballsUpLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}

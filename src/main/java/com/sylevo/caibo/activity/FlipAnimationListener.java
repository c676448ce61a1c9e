/*
 * Chains animations: each time one ends, it increments animState and plays the info animation for
 * the new state.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;

final class FlipAnimationListener implements Animation.AnimationListener {
	final ChongQingShiShiCaiActivity activity;

	FlipAnimationListener(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.animState += 1;
		activity.playInfoAnimation(activity.animState);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}

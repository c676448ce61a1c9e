package com.sylevo.caibo.activity;

import android.view.animation.Animation;

final class FlipAnimationListener implements Animation.AnimationListener {
	final ChongQingShiShiCaiActivity activity;

	FlipAnimationListener(ChongQingShiShiCaiActivity paramChongQingShiShiCaiActivity) {
		this.activity = paramChongQingShiShiCaiActivity;
	}

	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		// Each finished animation advances animState and starts the next one, chaining the flips.
		activity.animState += 1;
		activity.playInfoAnimation(activity.animState);
	}

	@Override
	public void onAnimationRepeat(Animation paramAnimation) {
	}

	@Override
	public void onAnimationStart(Animation paramAnimation) {
	}
}

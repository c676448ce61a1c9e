/*
 * When an animation it listens to ends, restarts the owner's rotate animation on the owner's view.
 * The other callbacks do nothing.
 */
package com.zentarex.widget;

import android.view.animation.Animation;

final class RotateAnimationListener implements Animation.AnimationListener {

	final RotateAnimator rotator;
	RotateAnimationListener(RotateAnimator thiz) {
		this.rotator = thiz;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		this.rotator.view.startAnimation(this.rotator.rotateAnimation);
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
	}
}

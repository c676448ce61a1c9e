/*
 * Chains the two halves of the flip: when the front animation ends, it clears the view's animation
 * and starts the back animation on the same view. The other callbacks do nothing.
 */
package com.zentarex.widget;

import android.view.animation.Animation;

final class FrontAnimationListener implements Animation.AnimationListener {

	final FlipAnimator flipper;
	FrontAnimationListener(FlipAnimator thiz) {
		this.flipper = thiz;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		this.flipper.view.clearAnimation();
		this.flipper.view.startAnimation(this.flipper.backAnimation);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}

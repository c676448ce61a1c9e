/*
 * Animation listener for a FlipAnimator: when the watched animation ends, it clears the animation
 * from the flipper's view, and start and repeat do nothing.
 */
package com.zentarex.widget;

import android.view.animation.Animation;

/**
 * The back half of a flip has ended: the view is left as it is until the timer starts the next
 * flip.
 */
final class BackAnimationListener implements Animation.AnimationListener {

	final FlipAnimator flipper;

	BackAnimationListener(FlipAnimator flipper) {
		this.flipper = flipper;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		this.flipper.view.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}

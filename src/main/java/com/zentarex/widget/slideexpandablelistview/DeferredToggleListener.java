/*
 * An animation listener that, when the animation ends, clicks the view held by its
 * ExpandClickListener once more, ignoring start and repeat.
 */
package com.zentarex.widget.slideexpandablelistview;

import android.view.animation.Animation;

/**
 * A click that came while the row was still animating is replayed once the animation has ended.
 */
final class DeferredToggleListener implements Animation.AnimationListener {

	final ExpandClickListener listener;

	DeferredToggleListener(ExpandClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// performClick runs the view's click listener at once, as if the view had been tapped.
		listener.view.performClick();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}

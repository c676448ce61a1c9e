/*
 * Clears the activity's animating flag when the content fade-in ends, reaching the activity
 * through the HomeFadeInListener that created it.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;

final class HomeFadeInEndListener implements Animation.AnimationListener {
	final HomeFadeInListener parent;

	HomeFadeInEndListener(HomeFadeInListener fadeInListener) {
		this.parent = fadeInListener;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		parent.activity.animating = false;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}

/*
 * Clears followPanel's animation when the animation ends; start and repeat events are ignored.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;

final class ClearAnimationListener implements Animation.AnimationListener {
  ClearAnimationListener(MyBetRecordInfoActivity base) {
		activity = base;
	}

	final MyBetRecordInfoActivity activity;

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.followPanel.clearAnimation();

	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}

}

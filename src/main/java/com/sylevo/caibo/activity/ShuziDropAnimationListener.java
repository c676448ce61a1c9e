/*
 * When the attached animation starts, runs the activity's playPulseAnimation and starts
 * shuzicai_xiala on the layout's dropdownArrow. Its end and repeat callbacks do nothing.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.zgzcw.R;

final class ShuziDropAnimationListener implements Animation.AnimationListener {
	ShuziDropAnimationListener(final NumLotteryActivity activity2) {
		super();
		this.activity = activity2;
	}

	final NumLotteryActivity activity;

	@Override
	public final void onAnimationEnd(final Animation animation) {

	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {

	}

	@SuppressWarnings("synthetic-access")
	@Override
	public final void onAnimationStart(final Animation animation) {
		this.activity.playPulseAnimation();
		// The animation is loaded again at each start, so every run gets its own Animation
		// instance.
		final Animation shuzicai_xiala = AnimationUtils.loadAnimation(
				this.activity.context, R.anim.shuzicai_xiala);
		this.activity.layout.dropdownArrow.startAnimation(shuzicai_xiala);
	}
}

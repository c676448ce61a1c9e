/*
 * When the attached animation starts, plays shuzicai_shangla on the layout's dropdownArrow. When
 * it ends, hides wanfaLayout and wanfaWholeLayout.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.zgzcw.R;

final class ShuziRiseAnimationListener implements Animation.AnimationListener {
	ShuziRiseAnimationListener(final NumLotteryActivity activity2) {
		super();
		this.activity = activity2;
	}

	final NumLotteryActivity activity;

	@Override
	public final void onAnimationEnd(final Animation animation) {
		// Hiding waits for onAnimationEnd so the panels stay on screen while the animation plays.
		// GONE also frees their space and stops them taking touches.
		this.activity.wanfaLayout.setVisibility(View.GONE);
		this.activity.wanfaWholeLayout.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {

	}

	@SuppressWarnings("synthetic-access")
	@Override
	public final void onAnimationStart(final Animation animation) {
		final Animation shuzicai_shangla = AnimationUtils.loadAnimation(
				this.activity.context, R.anim.shuzicai_shangla);
		this.activity.layout.dropdownArrow.startAnimation(shuzicai_shangla);
	}
}

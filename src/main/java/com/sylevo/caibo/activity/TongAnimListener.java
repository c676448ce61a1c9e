/*
 * When the watched animation ends, starts the bitong animation on the footer's tong view. Start
 * and repeat events are ignored, and unlike AiBigAnimListener it never changes footer mode.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.zgzcw.R;

final class TongAnimListener implements Animation.AnimationListener {
	final GridFooterTouchListener parent;

	TongAnimListener(GridFooterTouchListener parent) {
		this.parent = parent;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		Animation anim = AnimationUtils.loadAnimation(
				this.parent.adapter.context, R.anim.bitong);
		this.parent.adapter.footerView.findViewById(R.id.tong).startAnimation(
				anim);

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}

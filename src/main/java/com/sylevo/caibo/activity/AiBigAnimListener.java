/*
 * Chains the footer's closing animation: when the watched animation starts it sets the adapter's
 * footer mode to 1, and when it ends it plays the bigai animation on the gai view. AiHideListener
 * then hides the footer and puts footer mode back to 0.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.zgzcw.R;

final class AiBigAnimListener implements Animation.AnimationListener {
	final GridFooterTouchListener parent;

	AiBigAnimListener(GridFooterTouchListener parent) {
		this.parent = parent;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		Animation anim = AnimationUtils.loadAnimation(
				this.parent.adapter.context, R.anim.bigai);
		anim.setAnimationListener(new AiHideListener(this));
		this.parent.adapter.footerView.findViewById(R.id.gai).startAnimation(
				anim);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		this.parent.adapter.footerMode = 1;
	}
}

/*
 * Ends the footer animation chain that AiBigAnimListener begins: when the bigai animation
 * finishes, the adapter's footer view is set to GONE and footer mode goes back to 0.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

final class AiHideListener implements Animation.AnimationListener {
	final AiBigAnimListener parent;

	AiHideListener(AiBigAnimListener parent) {
		this.parent = parent;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		this.parent.parent.adapter.footerView
				.setVisibility((View.GONE));
		this.parent.parent.adapter.footerMode = 0;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}

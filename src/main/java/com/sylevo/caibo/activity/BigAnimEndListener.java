package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Last step of the animation chain that TouchAnimator starts. When the bigai animation started by
 * GaiAnimListener ends, it hides the adapter's lastView and resets expandFlag to 0, so
 * NumberGridAdapter can again hide the footer's trashLayout.
 */
final class BigAnimEndListener implements Animation.AnimationListener {
	BigAnimEndListener(GaiAnimListener parent) {
	    this.gaiAnim = parent;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
	    this.gaiAnim.touch.adapter.lastView.setVisibility(View.GONE);
	    this.gaiAnim.touch.adapter.expandFlag = 0;
	}
	@Override
	public final void onAnimationRepeat(Animation animation) {
	    return;
	}
	@Override
	public final void onAnimationStart(Animation animation) {
	    return;
	}

	final GaiAnimListener gaiAnim;
}

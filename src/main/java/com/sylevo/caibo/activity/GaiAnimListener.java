/*
 * Listens to the gai animation that TouchAnimator starts. On start it sets the adapter's
 * expandFlag to 1. On end it plays R.anim.bigai on the gai view inside lastView, and
 * BigAnimEndListener then resets the flag and hides the row.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.zgzcw.R;

final class GaiAnimListener implements Animation.AnimationListener {
	GaiAnimListener(TouchAnimator parent) {
	    this.touch = parent;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
	    
	    // 显示动画
		Animation animationClose=AnimationUtils.loadAnimation(this.touch.adapter.context, R.anim.bigai);  
		animationClose.setAnimationListener(new BigAnimEndListener(this));
		this.touch.adapter.lastView.findViewById(R.id.gai).startAnimation(animationClose);
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {
		return;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
	    // While expandFlag is 1, NumberGridAdapter.getView leaves the footer's trashLayout visible
	    // even when no option is checked.
	    this.touch.adapter.expandFlag = 1;
	}
	
	final TouchAnimator touch;
}

/*
 * Listens to the tong animation that TouchAnimator starts. When it ends, it plays R.anim.bitong on
 * the tong view of the adapter's current lastView. Unlike GaiAnimListener, it leaves expandFlag
 * alone and adds no further listener.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.zgzcw.R;

final class TongAnimListener2 implements Animation.AnimationListener {
	TongAnimListener2(TouchAnimator parent) {
	    this.touch = parent;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {

	    // 显示动画
		Animation animationShow=AnimationUtils.loadAnimation(touch.adapter.context, R.anim.bitong);  
		this.touch.adapter.lastView.findViewById(R.id.tong).startAnimation(animationShow);


	}
	@Override
	public final void onAnimationRepeat(Animation animation) {return;}
	@Override
	public final void onAnimationStart(Animation animation) {return;}
    
	final TouchAnimator touch;
}

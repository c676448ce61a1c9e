/*
 * Touch listener on the grid footer that starts two animation chains when the finger lifts. gai
 * runs R.anim.gai, then bigai through GaiAnimListener and BigAnimEndListener. tong runs
 * R.anim.tong, then bitong through TongAnimListener2.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.zgzcw.R;

/**
 * 触摸时播放垃圾桶动画
 * 
 */
final class TouchAnimator implements View.OnTouchListener {
	TouchAnimator(NumberGridAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP starts the animations; down and move events pass through untouched.
        if (event.getAction() == MotionEvent.ACTION_UP) {
			Animation fadeAnimation = AnimationUtils.loadAnimation(this.adapter.context, R.anim.gai);
			Animation revealAnimation=AnimationUtils.loadAnimation(this.adapter.context, R.anim.tong);
			fadeAnimation.setAnimationListener(new GaiAnimListener(this));
			revealAnimation.setAnimationListener(new TongAnimListener2(this)); 
        
			// Targets come from adapter.lastView rather than v, so they belong to the most
			// recently bound row.
			this.adapter.lastView.findViewById(R.id.gai).startAnimation(fadeAnimation);
			this.adapter.lastView.findViewById(R.id.tong).startAnimation(revealAnimation);
        }
        
		// Returning false leaves the event unconsumed, so the layout's click listener,
		// ItemClickListener2, still fires.
		return false;
	}
	
	final NumberGridAdapter adapter;
}

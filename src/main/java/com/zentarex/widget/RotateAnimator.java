/*
 * Loads a rotation animation and gives it a linear interpolator so the turn runs at a constant
 * speed. start passes the first run to RotateHandler through an immediate empty message, so the
 * animation starts on the handler's thread.
 */
package com.zentarex.widget;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.sylevo.zgzcw.R;

public final class RotateAnimator {

	View view;
	Animation rotateAnimation;
	int duration = 1000;
	boolean started = false;
	private Animation.AnimationListener listener = new RotateAnimationListener(this);
	Handler handler = new RotateHandler(this);
	public RotateAnimator(View v, Context ctx) {
		view = v;
		rotateAnimation = AnimationUtils.loadAnimation(ctx, R.anim.rotateround);
		LinearInterpolator lir = new LinearInterpolator();
		rotateAnimation.setInterpolator(lir);
	}

	public final void start() {
		if (view != null) {
			duration = 0;
			started = true;
			handler.sendEmptyMessage(0);
		}
	}

}

/*
 * On each message, clears the view's current animation and starts the rotate animation again; it
 * does nothing when the view is null.
 */
package com.zentarex.widget;

import android.os.Handler;
import android.os.Message;

final class RotateHandler extends Handler {
	final RotateAnimator rotator;

	RotateHandler(RotateAnimator thiz) {
		this.rotator = thiz;
	}

	@Override
	public final void handleMessage(Message msg) {
		if(null != rotator.view) {
			rotator.view.clearAnimation();
			rotator.view.startAnimation(rotator.rotateAnimation);
		}
	}
}

/*
 * Receives the timer's message on the handler's thread and restarts the front flip animation on
 * the view; it does nothing when the view is null.
 */
package com.zentarex.widget;

import android.os.Handler;
import android.os.Message;

final class FlipHandler extends Handler {
	
	final FlipAnimator flipper;

	FlipHandler(FlipAnimator thiz) {
		flipper = thiz;
	}

	@Override
	public final void handleMessage(Message msg) {
		if(null != flipper.view) {
			flipper.view.clearAnimation();
			flipper.view.startAnimation(flipper.frontAnimation);
		}
	}

}

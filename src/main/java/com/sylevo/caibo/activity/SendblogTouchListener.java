/*
 * Dismisses the help popup when a touch lands outside its window (ACTION_OUTSIDE) and consumes
 * that event; any other touch returns false and is left for other handlers.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

final class SendblogTouchListener implements View.OnTouchListener {
	final SendblogActivity activity;

	SendblogTouchListener(SendblogActivity activity) {
		this.activity = activity;
	}

	// Implements

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			activity.helpPopup.dismiss();
			result = true;
		}
		return result;
	}
}

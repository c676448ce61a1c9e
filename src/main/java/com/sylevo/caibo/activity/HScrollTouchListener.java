/*
 * Touch listener for the activity's CustomHScrollView. On lift, if touchLocked was set during the
 * gesture, it sends message 3 to missionHandler when the finger is in the right half of the
 * display, and message 4 otherwise.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zentarex.control.CustomHScrollView;

final class HScrollTouchListener implements View.OnTouchListener {
	HScrollTouchListener(final NumLotteryActivity activity2) {
		super();
		this.activity = activity2;
	}

	final NumLotteryActivity activity;

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		final CustomHScrollView view = (CustomHScrollView) v;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each new gesture starts with touchLocked cleared.
			view.touchLocked = false;
			break;
		case MotionEvent.ACTION_UP:
			if (view.touchLocked) {
				if ((event.getX() > this.activity.getWindowManager()
						.getDefaultDisplay().getWidth() / 2)) {
					this.activity.missionHandler.sendEmptyMessage(3);
				} else {
					this.activity.missionHandler.sendEmptyMessage(4);
				}
			}
			break;
		}
		// The event always reaches the view's own onTouchEvent, so normal scrolling still happens.
		return v.onTouchEvent(event);
	}
}

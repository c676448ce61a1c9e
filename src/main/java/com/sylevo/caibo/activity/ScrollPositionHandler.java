/*
 * Handler for the activity's vertical scroll view. Message 2 smooth-scrolls to the currentCount
 * offset, message 1 jumps to the top, and other codes are ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ScrollView;

final class ScrollPositionHandler extends Handler {
	ScrollPositionHandler(final NumLotteryActivity activity2) {
		super();
		this.activity = activity2;
	}

	final NumLotteryActivity activity;

	@Override
	public final void handleMessage(final Message msg) {
		if (msg.what == 2) {
			this.activity.scrollView.smoothScrollTo(0, this.activity.currentCount);
		} else if (msg.what == 1) {
			this.activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
		}
	}
}

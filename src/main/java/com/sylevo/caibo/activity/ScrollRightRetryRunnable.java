/*
 * When run, moves the activity's horizontal scroll view fully to the right side.
 */
package com.sylevo.caibo.activity;

import android.widget.ScrollView;

final class ScrollRightRetryRunnable implements Runnable {
	ScrollRightRetryRunnable(final NumLotteryActivity activity2) {
		super();
		this.activity = activity2;
	}

	final NumLotteryActivity activity;

	@Override
	public final void run() {
		this.activity.hScrollView.fullScroll(ScrollView.FOCUS_RIGHT);
	}
}

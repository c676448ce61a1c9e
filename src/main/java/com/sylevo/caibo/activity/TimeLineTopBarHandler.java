/*
 * Shows or hides the top bar progress layout from a message's arg2: a positive value shows it,
 * zero hides it, and a negative value leaves it as it is.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

public final class TimeLineTopBarHandler extends Handler {
	
	LinearLayout progressLayout;
	
	final TimeLineHomeActivity activity;

	public TimeLineTopBarHandler(final TimeLineHomeActivity activity,
			final LinearLayout progressLayout) {
		this.activity = activity;
		this.progressLayout = progressLayout;
	}

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		
		if (msg.arg2 > 0) {
			progressLayout.setVisibility(View.VISIBLE);
		} else if (msg.arg2 == 0) {
			progressLayout.setVisibility(View.GONE);
		}

	}
}

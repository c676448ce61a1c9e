/*
 * Pushes the ScrollViewExtend container down by setting its top margin to the header's current
 * height, so it has to run after the header has been laid out.
 */
package com.zentarex.widget;

import android.widget.LinearLayout;

final class ContentOffsetRunnable implements Runnable {

	final ScrollViewExtend owner;
	ContentOffsetRunnable(ScrollViewExtend scrollView) {
		owner = scrollView;
	}
	@Override
	public final void run() {
		LinearLayout.LayoutParams lp_layout = (LinearLayout.LayoutParams) owner.containerLayout.getLayoutParams();
		lp_layout.topMargin = owner.headerLayout.getHeight();
		owner.containerLayout.setLayoutParams(lp_layout);
	}
}

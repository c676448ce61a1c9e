/*
 * Sets the ScrollViewExtend header's top margin. The margin stays 0 while the container is taller
 * than the reserved height; otherwise the header moves up by the shortfall, so a 100 px container
 * with 150 px reserved gives -50.
 */
package com.zentarex.widget;

import android.widget.FrameLayout;

final class HeaderOffsetRunnable implements Runnable {
	
	final ScrollViewExtend owner;

	HeaderOffsetRunnable(ScrollViewExtend scrollView) {
		owner = scrollView; 
	}
	
	@Override
	public final void run() {
		if (owner.headerLayout != null) {
			int headertopY = 0;
			if ((owner.containerLayout.getHeight() - owner.reservedHeight) > 0) {
				headertopY = 0;
			} else {
				headertopY = owner.containerLayout.getHeight() - owner.reservedHeight;
			}
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) owner.headerLayout
					.getLayoutParams();
			lp.topMargin = headertopY;
			owner.headerLayout.setLayoutParams(lp);
		}
	}
}

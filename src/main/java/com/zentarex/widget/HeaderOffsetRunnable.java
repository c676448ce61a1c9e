package com.zentarex.widget;

import android.widget.FrameLayout;

final class HeaderOffsetRunnable implements Runnable {
	
	final ScrollViewExtend owner;

	HeaderOffsetRunnable(ScrollViewExtend scrollView) {
		owner = scrollView; 
	}
	
	@Override
	public final void run() {
		if (owner.pendingText != null) {
			int headertopY = 0;
			if ((owner.containerLayout.getHeight() - owner.reservedHeight) > 0) {
				headertopY = 0;
			} else {
				headertopY = owner.containerLayout.getHeight() - owner.reservedHeight;
			}
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) owner.pendingText
					.getLayoutParams();
			lp.topMargin = headertopY;
			owner.pendingText.setLayoutParams(lp);
		}
	}
}

/*
 * After layout, stores the bottom layout's height, sizes the middle layout to at least the scroll
 * view's height, then sends message 2.
 */
package com.sylevo.caibo.activity;

final class FuCai3DLayoutSizeRunnable implements Runnable {

	final FuCai3DActivity activity;

	FuCai3DLayoutSizeRunnable(FuCai3DActivity fuCai3DActivity) {
		activity = fuCai3DActivity;
	}

	@Override
	public void run() {
		activity.currentCount = activity.bottomLayout.getHeight();
		activity.middleLayout.setMinimumHeight(activity.scrollView.getHeight());
		activity.refreshHandler.sendEmptyMessage(2);
	}
}

/*
 * Scrolls the scroll view to pager plus head height minus viewport height, but only when the pager
 * is taller than the viewport; otherwise nothing moves.
 */
package com.sylevo.caibo.activity;

final class FuCai3DScrollToBottomRunnable implements Runnable {
	final FuCai3DActivity activity;
	FuCai3DScrollToBottomRunnable(FuCai3DActivity fuCai3DActivity){
		activity = fuCai3DActivity;
	}
	@Override
	public void run() {
		if (activity.missionPager.getMeasuredHeight() > activity.scrollView
				.getMeasuredHeight()) {
			activity.scrollView.scrollTo(0,
					activity.missionPager.getMeasuredHeight() + activity.missionHead.getMeasuredHeight()
					- activity.scrollView.getMeasuredHeight());
		}
	}
}

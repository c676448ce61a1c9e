/*
 * Same scroll as ScrollAfterLayoutRunnable2, but reading the activity directly: brings the mission
 * pager's bottom into view.
 */
package com.sylevo.caibo.activity;

final class ScrollRunnable implements Runnable {
	final HappyTenActivity activity;

	ScrollRunnable(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// With measured heights of zero, such as before layout, the condition fails and nothing
		// scrolls.
		if (this.activity.missionPager.getMeasuredHeight() > this.activity.scrollView
				.getMeasuredHeight())
			this.activity.scrollView.scrollTo(
					0,
					this.activity.missionPager.getMeasuredHeight()
							+ this.activity.missionHead.getMeasuredHeight()
							- this.activity.scrollView.getMeasuredHeight());
	}
}

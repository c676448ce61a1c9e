/*
 * Posted by LayoutRunnable2; scrolls the scroll view so the bottom of the mission pager is in
 * view.
 */
package com.sylevo.caibo.activity;

final class ScrollAfterLayoutRunnable2 implements Runnable {
	final LayoutRunnable2 outer;

	ScrollAfterLayoutRunnable2(LayoutRunnable2 layout) {
		this.outer = layout;
	}

	@Override
	public final void run() {
		// Scrolls only when the pager is taller than the scroll view. For example, pager 900, head
		// 60 and view 700 give y = 260.
		if (this.outer.activity.missionPager.getMeasuredHeight() > this.outer.activity.scrollView
				.getMeasuredHeight()) {
			this.outer.activity.scrollView.scrollTo(
					0,
					this.outer.activity.missionPager.getMeasuredHeight()
							+ this.outer.activity.missionHead.getMeasuredHeight()
							- this.outer.activity.scrollView.getMeasuredHeight());
		}
	}
}

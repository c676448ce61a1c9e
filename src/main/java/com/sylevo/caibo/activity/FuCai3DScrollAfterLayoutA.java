/*
 * Once the pager is taller than the scroll view, scrolls so the pager's bottom lines up with the
 * viewport's bottom; for example, pager 900, head 100 and viewport 600 scroll to 400.
 */
package com.sylevo.caibo.activity;

final class FuCai3DScrollAfterLayoutA implements Runnable {
	final FuCai3DLayoutUpdater layoutUpdater;
	FuCai3DScrollAfterLayoutA(FuCai3DLayoutUpdater fuCai3DLayoutUpdater){
		layoutUpdater = fuCai3DLayoutUpdater;
	}
	@Override
	public void run() {
		if (layoutUpdater.activity.missionPager.getMeasuredHeight() > layoutUpdater.activity.scrollView.getMeasuredHeight()) {
			layoutUpdater.activity.scrollView.scrollTo(0,
					layoutUpdater.activity.missionPager.getMeasuredHeight() + layoutUpdater.activity.missionHead.getMeasuredHeight()
					- layoutUpdater.activity.scrollView.getMeasuredHeight());
		}
	}
}

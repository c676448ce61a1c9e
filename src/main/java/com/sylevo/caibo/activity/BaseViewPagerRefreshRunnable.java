/*
 * Runnable that reinitialises the cursor of the listener's activity and then animates it to that
 * activity's currentIndex, initialising first so the animation starts from a fresh cursor.
 */
package com.sylevo.caibo.activity;

final class BaseViewPagerRefreshRunnable implements Runnable {

	final BaseViewPagerCenterRunnable listener;

	BaseViewPagerRefreshRunnable(BaseViewPagerCenterRunnable listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		BaseViewPagerActivity.initCursor(this.listener.activity);
		BaseViewPagerActivity.animateCursor(this.listener.activity, this.listener.activity.currentIndex);
	}
}

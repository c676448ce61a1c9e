/*
 * Forwards the pager's scroll state to the activity's missionPager. The dragging flag is on only
 * while the user drags, and any other state clears it. Scroll offsets and page selections are
 * ignored.
 */
package com.sylevo.caibo.activity;

import android.support.v4.view.ViewPager;

class BigLotteryPageChangeListener implements ViewPager.OnPageChangeListener {

	final GCBigLotteryActivity activity;

	BigLotteryPageChangeListener(GCBigLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		if (arg0 == ViewPager.SCROLL_STATE_DRAGGING) {
			activity.missionPager.setDragging(true);
		} else {
			activity.missionPager.setDragging(false);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {

	}

}

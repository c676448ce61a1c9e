/*
 * Moves the tab cursor when the forecast pager lands on a new page and records that page index on
 * the owning activity; scroll and scroll-state events are ignored.
 */
package com.sylevo.caibo.activity;

import android.support.v4.view.ViewPager;

/**
 * 页卡切换监听
 * 
 */
public class BasketballForcastActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final BasketballForcastActivity activity;
	
	public BasketballForcastActivity$MyOnPageChangeListener(BasketballForcastActivity basketballforcastactivity) {
		this.activity = basketballforcastactivity;
	}

	@Override
	public void onPageSelected(int arg0) {
		// Skips the animation when the same page is reselected or the cursor view is absent, but
		// the index below is recorded either way.
		if (activity.currentPageIndex != arg0 && activity.cursorImage != null) {
			BasketballForcastActivity.animateCursor(activity, arg0);
		}
		activity.currentPageIndex = arg0;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

}

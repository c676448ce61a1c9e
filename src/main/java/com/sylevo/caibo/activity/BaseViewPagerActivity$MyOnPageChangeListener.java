/*
 * Keeps the activity's radio tabs and sliding cursor in step with the ViewPager. Page N checks the
 * radio button at child index N, so tab order must match page order.
 */
package com.sylevo.caibo.activity;

import android.support.v4.view.ViewPager;

public class  BaseViewPagerActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
	final BaseViewPagerActivity activity;
	public BaseViewPagerActivity$MyOnPageChangeListener(BaseViewPagerActivity baseviewpageractivity){
		super();
		activity = baseviewpageractivity;
	}
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			
			System.out.println("viewpager selected "+position+"index ---"+activity.currentIndex);
			
			activity.radioGroup.check((activity.radioGroup.getChildAt(position)).getId());			
			
			// The cursor is animated only on a real index change and only when a cursor exists.
			// currentIndex is updated afterwards; animateCursor tracks its start point through
			// cursorOffset, not currentIndex.
			if (activity.currentIndex != position && activity.cursor != null) {
				BaseViewPagerActivity.animateCursor(activity, position);
			}
			activity.currentIndex = position;
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

	}

/*
 * Keeps the indicator images over a pager in line with the selected page and turns paging back on
 * whenever the scroll state changes. When isFrontGroupMode is true, pages 0 to 2 show one of the
 * four back images and hide the other three; otherwise they show one of the three front images.
 * Page 3 always works on the back images, whatever the mode, and any other position changes
 * nothing.
 */
package com.sylevo.caibo.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

class ShiYiXuanWuPageChangeListener implements OnPageChangeListener {

	final ShiYiXuanWuActivity activity;

	ShiYiXuanWuPageChangeListener(final ShiYiXuanWuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Paging is re-enabled on every scroll state change, so anything that turns it off holds
		// only until the next drag or settle.
		activity.missionPager.setPagingEnabled(true);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

		switch (position) {
		case 0:
			if (activity.isFrontGroupMode) {
				activity.backTopImageOne.setVisibility(View.VISIBLE);
				activity.backTopImageTwo.setVisibility(View.INVISIBLE);
				activity.backTopImageThree.setVisibility(View.INVISIBLE);
				activity.backTopImageFour.setVisibility(View.INVISIBLE);
			} else {
				activity.frontTopImageOne.setVisibility(View.VISIBLE);
				activity.frontTopImageTwo.setVisibility(View.INVISIBLE);
				activity.frontTopImageThree.setVisibility(View.INVISIBLE);
			}
			break;
		case 1:
			if (activity.isFrontGroupMode) {
				activity.backTopImageOne.setVisibility(View.INVISIBLE);
				activity.backTopImageTwo.setVisibility(View.VISIBLE);
				activity.backTopImageThree.setVisibility(View.INVISIBLE);
				activity.backTopImageFour.setVisibility(View.INVISIBLE);
			} else {
				activity.frontTopImageOne.setVisibility(View.INVISIBLE);
				activity.frontTopImageTwo.setVisibility(View.VISIBLE);
				activity.frontTopImageThree.setVisibility(View.INVISIBLE);
			}
			break;
		case 2:
			if (activity.isFrontGroupMode) {
				activity.backTopImageOne.setVisibility(View.INVISIBLE);
				activity.backTopImageTwo.setVisibility(View.INVISIBLE);
				activity.backTopImageThree.setVisibility(View.VISIBLE);
				activity.backTopImageFour.setVisibility(View.INVISIBLE);
			} else {
				activity.frontTopImageOne.setVisibility(View.INVISIBLE);
				activity.frontTopImageTwo.setVisibility(View.INVISIBLE);
				activity.frontTopImageThree.setVisibility(View.VISIBLE);
			}
			break;
		case 3:
			// Case 3 does not check isFrontGroupMode and only changes the back images.
			activity.backTopImageOne.setVisibility(View.INVISIBLE);
			activity.backTopImageTwo.setVisibility(View.INVISIBLE);
			activity.backTopImageThree.setVisibility(View.INVISIBLE);
			activity.backTopImageFour.setVisibility(View.VISIBLE);
			break;
		default:
			break;

		}
	}
}

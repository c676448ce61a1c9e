/*
 * Drives the news image carousel: each message 81 moves the pager forward one item and reposts
 * itself after autoScrollDelay. The loop stops once autoScrollCount is no longer positive or the
 * adapter is empty.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class TweetNewsCarouselHandler extends Handler {
	
	final TweetNewsActivity activity;

	TweetNewsCarouselHandler(final TweetNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 81:
			// Posts auto scroll messages.
			if (activity.autoScrollCount > 0 && activity.imageAdapter.getCount() > 0) {
				int position = activity.viewPager.getCurrentItem();
				position = position % activity.imageAdapter.getCount();
				activity.viewPager.setCurrentItem(position + 1);
				sendEmptyMessageDelayed(81, activity.autoScrollDelay);
			}
			break;
		}
	}
}

/*
 * Drives the auto-scroll and caption of TweetNewsActivity's carousel from pager events. Dragging
 * turns auto-scroll off and clears pending handler messages. Any other scroll state turns it back
 * on and, while autoScrollCount is above zero, queues message 81 after autoScrollDelay. Each
 * selected page decrements that count, maps the position into the list range, and updates the
 * title and indicator dots.
 */
package com.sylevo.caibo.activity;

import android.support.v4.view.ViewPager;

import com.sylevo.caibo.model.Tweet;
import com.zentarex.logging.FileLogger;

public class TweetNewsActivity$MyPageChangeListener implements ViewPager.OnPageChangeListener {

	final TweetNewsActivity activity;

	public TweetNewsActivity$MyPageChangeListener(    TweetNewsActivity tweetNewsActivity) {
		activity = tweetNewsActivity;
	}

	public void onPageScrollStateChanged(int state) {

		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			
            activity.autoScrollEnabled = false;
            // Passing null clears every callback and message on the handler, so no queued step
            // fires mid-drag.
            activity.scrollHandler.removeCallbacksAndMessages(null);
        } else {

            activity.autoScrollEnabled = true;
            activity.scrollHandler.removeCallbacksAndMessages(null);
            if(activity.autoScrollCount > 0){
                int delay = activity.autoScrollDelay;
                activity.scrollHandler.sendEmptyMessageDelayed(81, delay);
            }
        	
        }
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageSelected(int position)

	{
		FileLogger.logDebug("pageChangeListener", "---position : " + position);
		// Returning early on an empty list also avoids the modulo by zero below.
		if (activity.imageAdapter.getCount() == 0) {
			return;
		}
		if(activity.autoScrollCount > 0){
			activity.autoScrollCount --;
		}

		// Positions are mapped back into range; for example, with 3 items position 7 becomes 1.
		position %= activity.imageAdapter.getCount();
		if (activity.imageAdapter != null && activity.imageAdapter.items.size() > 0) {
			Tweet tweet = activity.imageAdapter.items.get(position);
			activity.titleView.setText(tweet.newsTitle);
			activity.highlightPoint(position);
		}

		activity.viewPager.getAdapter().notifyDataSetChanged();
	}
}

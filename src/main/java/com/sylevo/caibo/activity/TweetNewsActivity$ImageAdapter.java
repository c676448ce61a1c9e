/*
 * Feeds the header carousel of TweetNewsActivity. Each page is a full-size ImageView for one Tweet
 * from the shared list, tagged with that tweet and given a click listener. The list is the same
 * object the activity holds, so the page count follows whatever the activity adds to it. While the
 * pager still has zero height, building a page resizes the pager to the preview drawable's aspect
 * ratio. Each image is then loaded from the tweet's imageB value, with that drawable as
 * placeholder.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sylevo.caibo.model.Tweet;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.AppStorage;

import java.util.ArrayList;

class TweetNewsActivity$ImageAdapter extends PagerAdapter {

	final TweetNewsActivity activity;
	/**
	 * Holds the same list reference passed in, not a copy, so getCount reflects later additions.
	 */
	ArrayList<Tweet> items;

	public TweetNewsActivity$ImageAdapter(TweetNewsActivity tweetNewsActivity,
			ArrayList tweets) {
		activity = tweetNewsActivity;
		items = tweets;
	}

	/**
	 * Removes the page's view from the pager.
	 */
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView((View) object);
	}

	public void finishUpdate(View container) {
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * position must be below items.size(), or get throws.
	 */
	public Object instantiateItem(View view, int position) {
		FileLogger.logDebug("tweetnewspageradapter", "--" + position);
		ImageView imageView = new ImageView(activity);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Tweet tweet = items.get(position);
		imageView.setTag(tweet);
		imageView.setOnClickListener(new TweetNewsImageClickListener(this));

		TweetNewsActivity newsActivity = activity;
		// The same position is read again, so this is the same tweet stored as the tag above.
		Tweet item = items.get(position);
		// size the pager to the preview image's aspect ratio on first layout
		if (newsActivity.context != null && newsActivity.viewPager.getHeight() == 0) {
			Bitmap bitmap = LotteryUtils.loadRawBitmap(newsActivity.context, R.drawable.tweetnews_preview_big);
			// For example, a 1080-pixel-wide screen and a 540x300 preview give a scale of 2.0, so
			// the pager becomes 1080x600.
			float scale = newsActivity.displayMetrics.widthPixels * 1.0f / bitmap.getWidth();
			FrameLayout.LayoutParams lay = new FrameLayout.LayoutParams(newsActivity.displayMetrics.widthPixels,
					(int) (scale * bitmap.getHeight()));
			newsActivity.viewPager.setLayoutParams(lay);
			newsActivity.listView.invalidate();
			// The bitmap was needed only for its size, so it is recycled at once.
			bitmap.recycle();
		}
		AppStorage.loadImage(newsActivity.context, item.imageB, imageView, R.drawable.tweetnews_preview_big,
				new TweetNewsImageLoadCallback(newsActivity));

		((ViewPager) view).addView(imageView);
		return imageView;
	}

	public boolean isViewFromObject(View arg1, Object arg2) {
		// Pages are keyed by the ImageView itself, which instantiateItem returns and destroyItem
		// removes.
		return arg1 == arg2;
	}

	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	public Parcelable saveState() {
		// Returning null means the adapter keeps no saved state across restores.
		return null;
	}

	public void startUpdate(View container) {
	}
}

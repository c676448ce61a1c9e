/*
 * Supplies the banner pages of the hall header: one ImageView per AdItem in the list handed in by
 * GCNewHallActivity, whose package-private fields it reads to size the pager and to learn the hall
 * type. When the activity's hallType is 1, page 0 is a fixed magic-ball image instead of a loaded
 * banner, matching the placeholder item the activity puts at index 0 of its magic list. Each
 * created view is itself the page key returned to the pager, added to the container on creation
 * and removed from it in destroyItem.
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

import com.sylevo.caibo.model.AdItem;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.AppStorage;

import java.util.ArrayList;

class GCNewHallActivity$ImageAdapter extends PagerAdapter {
    /**
     * The list given by the activity; getCount reports its size and instantiateItem indexes it
     * with the position directly, so every position it receives must be below that size.
     */
    ArrayList<AdItem> banners;
    final GCNewHallActivity activity;

    public GCNewHallActivity$ImageAdapter(GCNewHallActivity activity, ArrayList<AdItem> banners) {
        super();
        this.activity = activity;
        this.banners = banners;
    }

    /**
     * The page object is the ImageView returned by instantiateItem, so it can be removed from the
     * pager as a view.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView((View)object);
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return this.banners.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        FileLogger.logDebug("hall_gallpageradapter", "--" + position);
        ImageView imageView = new ImageView(this.activity);
        // In the magic-ball hall the first page gets no layout params and no AdItem tag; its
        // clicks go to the magic listener rather than the news listener.
        if(position == 0 && this.activity.hallType == 1) {
            imageView.setBackgroundResource(R.drawable.mofaqiu_open);
            imageView.setOnClickListener(new ImageAdapterMoFaClickListener(this));
            ((ViewPager)container).addView(imageView);
        }
        else {
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setTag(this.banners.get(position));
            imageView.setOnClickListener(new ImageAdapterNewsClickListener(this));
            GCNewHallActivity owner = this.activity;
            AdItem banner = this.banners.get(position);
            // Without a context the sizing step is skipped, but the image load below still runs.
            if (owner.context != null) {
                // Size the pager to the placeholder's aspect ratio at full screen width.
                Bitmap placeholder = LotteryUtils.loadRawBitmap(owner.context, R.drawable.xbp_gc_scroll_bg);
                // Scale factor from placeholder width to screen width, e.g. a 1080 px wide screen
                // and a 540 x 200 placeholder give 2.0 and a pager height of 400 px.
                float scale = owner.displayMetrics.widthPixels * 1.0F / placeholder.getWidth();
                // A height of 0 means the pager has not been laid out or sized yet, so the size is
                // set only the first time a banner page is built.
                if (owner.bannerPager.getHeight() == 0) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(owner.displayMetrics.widthPixels,
                            (int) (placeholder.getHeight() * scale));
                    owner.bannerPager.setLayoutParams(params);
                    // The pager sits in a list header, so the list is invalidated to pick up the
                    // new header height.
                    owner.hallListView.invalidate();
                }
            }
            // The placeholder drawable shows while banner.picUrl loads; the callback is given the
            // activity, not this adapter.
            AppStorage.loadImage(owner.context, banner.picUrl, imageView, R.drawable.xbp_gc_scroll_bg, new BannerImageCallback(owner));
            ((ViewPager)container).addView(imageView);
        }

        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No page state is saved, and restoreState ignores what it is given.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
}

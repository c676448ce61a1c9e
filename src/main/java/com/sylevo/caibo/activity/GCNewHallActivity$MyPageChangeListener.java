/*
 * Reacts to banner page changes in GCNewHallActivity: it cancels pending auto-scroll messages when
 * the user drags and on every selection, reschedules one while remainingBannerCount is not
 * negative, maps the selected position to a banner index, and updates the close button and
 * indicator dots through the activity's package-private fields.
 */
package com.sylevo.caibo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zentarex.logging.FileLogger;

public class GCNewHallActivity$MyPageChangeListener implements ViewPager.OnPageChangeListener {
    final GCNewHallActivity activity;

    public GCNewHallActivity$MyPageChangeListener(GCNewHallActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 1 is ViewPager's dragging state; a null token clears every queued message, so
        // auto-scroll pauses while the finger moves and resumes at the next selection.
        if(state == 1) {
            this.activity.scrollHandler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Clearing first keeps at most one auto-scroll message queued.
        this.activity.scrollHandler.removeCallbacksAndMessages(null);
        // The check runs before the decrement below, e.g. with 3 banners the count goes 3, 2, 1,
        // 0, -1, so four selections reschedule and from the fifth on auto-scroll stops.
        if(this.activity.remainingBannerCount >= 0) {
            this.activity.scrollHandler.sendEmptyMessageDelayed(GCNewHallActivity.MESSAGE_AUTO_SCROLL, ((long)this.activity.scrollIntervalMs));
        }

        FileLogger.logDebug("pageChangeListener", "---position : " + position);
        // Returning on an empty adapter also keeps the modulo below from dividing by zero.
        if(this.activity.imageAdapter.getCount() == 0) {
            return;
        }

        if(this.activity.remainingBannerCount >= 0) {
            this.activity.remainingBannerCount--;
        }

        // Folds the pager position onto the banner list, e.g. position 7 with 3 banners selects
        // index 1.
        int realIndex = position % this.activity.imageAdapter.getCount();
        if(this.activity.imageAdapter != null && this.activity.imageAdapter.banners.size() > 0) {
            // In the magic-ball hall, index 0 is the magic page, which hides the close button;
            // every banner page shows it.
            if(this.activity.hallType == 1) {
                if(realIndex == 0) {
                    this.activity.closeButton.setVisibility(View.GONE);
                }
                else {
                    this.activity.closeButton.setVisibility(View.VISIBLE);
                }
            }

            this.activity.selectPoint(realIndex);
        }

        this.activity.bannerPager.getAdapter().notifyDataSetChanged();
    }
}

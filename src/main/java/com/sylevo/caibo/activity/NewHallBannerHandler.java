/*
 * Drives banner auto-scroll, re-posting MESSAGE_AUTO_SCROLL after each step with the activity's
 * scrollIntervalMs delay.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class NewHallBannerHandler extends Handler
{
    final GCNewHallActivity activity;

    NewHallBannerHandler(GCNewHallActivity gcnewhallactivity)
    {
        activity = gcnewhallactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
        case GCNewHallActivity.MESSAGE_AUTO_SCROLL:
            // Move the banner one page on and schedule the next step
            if (activity.remainingBannerCount >= 0)
            {
                int i = activity.bannerPager.getCurrentItem();
                // With 5 items, position 4 moves to 4 % 5 + 1 = 5 and position 5 wraps to 1, so
                // the index never reaches 0 here.
                activity.bannerPager.setCurrentItem(i % activity.imageAdapter.getCount() + 1);
                System.out.println((new StringBuilder("position")).append(i).toString());
                System.out.println((new StringBuilder("imageAdapter")).append(activity.imageAdapter.getCount()).toString());
                System.out.println((new StringBuilder("viewpager position")).append(i % activity.imageAdapter.getCount() + 1).toString());
                sendEmptyMessageDelayed(GCNewHallActivity.MESSAGE_AUTO_SCROLL, activity.scrollIntervalMs);
            }
            break;

        default:
            break;
        }
    }
}

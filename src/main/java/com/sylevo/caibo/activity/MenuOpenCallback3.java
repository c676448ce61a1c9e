/*
 * Event callback that tracks which row has its menu open. It scrolls the previously recorded row
 * back, records this row in activity.rowHolder, and switches its menu button to the open-state
 * background for the play type.
 */
package com.sylevo.caibo.activity;

import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.LotteryUtils;

final class MenuOpenCallback3 implements EventCallback {
        
        MenuOpenCallback3(final JingcaiZuQiuNewAcitivity a, final ItemViewHolder h) {
            activity = a;
            holder = h;
        }

        @Override
        public final void onEvent(int eventId, Object... args) {
            // The previous row is scrolled back only when one is recorded and it is a different
            // row. On the first open rowHolder is null, and reopening the same row leaves it in
            // place.
            if ((activity.rowHolder != null) && (activity.rowHolder != holder)) {
                activity.rowHolder.scrollView.scrollBackward();
            }
            activity.rowHolder = holder;
            if (LotteryUtils.abs(activity.playType) == 16) {
                holder.openMenu.setBackgroundResource(R.drawable.updowndouble_item_menu_open);
            } else if ((LotteryUtils.abs(activity.playType) == 17) || (LotteryUtils.abs(activity.playType) == 1) || (LotteryUtils.abs(activity.playType) == -1)) {
                // Play types other than 16, 17, 1 and -1 after abs keep the current background,
                // although the row is still recorded.
                holder.openMenu.setBackgroundResource(R.drawable.winlonse_item_menu_open);
            }
        }
        final JingcaiZuQiuNewAcitivity activity;
        final ItemViewHolder holder;
    }

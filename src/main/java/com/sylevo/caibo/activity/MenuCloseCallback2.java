/*
 * Event callback that sets a row's open-menu button back to a normal-state background for any
 * event id. The drawable is picked from the activity's play type passed through LotteryUtils.abs.
 */
package com.sylevo.caibo.activity;

import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.LotteryUtils;

final class MenuCloseCallback2 implements EventCallback {
        
        MenuCloseCallback2(final JingcaiZuQiuNewAcitivity a, final ItemViewHolder h) {
            activity = a;
            holder = h;
        }

        @Override
        public final void onEvent(int eventId, Object... args) {
            if (LotteryUtils.abs(activity.playType) == 16) {
                holder.openMenu.setBackgroundResource(R.drawable.updowndouble_item_menu_normal);
            } else if ((LotteryUtils.abs(activity.playType) == 17) || (LotteryUtils.abs(activity.playType) == 1) || (LotteryUtils.abs(activity.playType) == -1)) {
                holder.openMenu.setBackgroundResource(R.drawable.winlonse_item_menu_normal);
            }
        }
        final JingcaiZuQiuNewAcitivity activity;
        final ItemViewHolder holder;
    }

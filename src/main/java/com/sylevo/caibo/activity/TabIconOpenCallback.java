/*
 * Marks a football row's menu as open. It first scrolls any other open row back and records this
 * row as the activity's rowHolder. It then sets the open drawable by play type: 2 or -2, 19, and
 * 3, -3, 4 or -4 each get their own image, and other types leave it unchanged.
 */
package com.sylevo.caibo.activity;

import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.LotteryUtils;

final class TabIconOpenCallback implements EventCallback {
    final JingcaiZuQiuNewAcitivity       activity;
    final ItemViewHolder itemViewHolder;

    TabIconOpenCallback(JingcaiZuQiuNewAcitivity activity,
            ItemViewHolder itemViewHolder) {
        this.activity = activity;
        this.itemViewHolder = itemViewHolder;
    }

    @Override
    public final void onEvent(int type, Object... arg) {
        // The previous row must be collapsed before rowHolder is overwritten, since only this row
        // is reachable afterwards; tapping the same row again skips the collapse.
        if ((this.activity.rowHolder != null) && (this.activity.rowHolder != this.itemViewHolder))
            this.activity.rowHolder.scrollView.scrollBackward();

        this.activity.rowHolder = this.itemViewHolder;
        String playType = String.valueOf(this.activity.playType);

        if ( LotteryUtils.parseDigitsToInt(playType) != 2 && 
             LotteryUtils.parseDigitsToInt(playType) != -2) {
            playType = String.valueOf(this.activity.playType);
            if (LotteryUtils.parseDigitsToInt(playType) == 19) {
                this.itemViewHolder.openMenu.setBackgroundResource(R.drawable.winlonse_item_menu_open);
                return;
            }

            playType = String.valueOf(this.activity.playType);

            if ( LotteryUtils.parseDigitsToInt(playType) != 3  && 
                 LotteryUtils.parseDigitsToInt(playType) != -3 &&
                 LotteryUtils.parseDigitsToInt(playType) != 4  &&
                 LotteryUtils.parseDigitsToInt(playType) != -4 )
                return;

            // Goals play types use a selected drawable where the other groups use an open one.
            this.itemViewHolder.openMenu.setBackgroundResource(R.drawable.beidangoals_item_menu_selected);

            return;
        }
        this.itemViewHolder.openMenu.setBackgroundResource(R.drawable.updowndouble_item_menu_open);
    }
}

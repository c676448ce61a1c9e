/*
 * Resets a football row's menu button to its closed drawable, chosen by the activity's play type.
 * Play type 2 or -2 uses the up-down double drawable, 19 uses the win-lose one, and 3, -3, 4 or -4
 * use the goals one. Any other play type leaves the background as it is. TabIconOpenCallback makes
 * the same choice for the open state.
 */
package com.sylevo.caibo.activity;

import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.LotteryUtils;

final class TabIconNormalCallback implements EventCallback {
    final JingcaiZuQiuNewAcitivity       activity;
    final ItemViewHolder itemViewHolder;

    TabIconNormalCallback(JingcaiZuQiuNewAcitivity activity,
            ItemViewHolder itemViewHolder) {
        this.activity = activity;
        this.itemViewHolder = itemViewHolder;
    }

    @Override
    public final void onEvent(int type, Object... arg) {
        // playType is turned into text and parsed back before each test, so the choice always
        // follows the current value.
        String playType = String.valueOf(this.activity.playType);
        if ( LotteryUtils.parseDigitsToInt(playType) != 2 && 
             LotteryUtils.parseDigitsToInt(playType) != -2) {
            playType = String.valueOf(this.activity.playType);
            if (LotteryUtils.parseDigitsToInt(playType) == 19) {
                this.itemViewHolder.openMenu.setBackgroundResource(R.drawable.winlonse_item_menu_normal);
                return;
            }

            playType = String.valueOf(this.activity.playType);

            if ( LotteryUtils.parseDigitsToInt(playType) != 3  && 
                 LotteryUtils.parseDigitsToInt(playType) != -3 &&
                 LotteryUtils.parseDigitsToInt(playType) != 4  && 
                 LotteryUtils.parseDigitsToInt(playType) != -4 )
                return;

            this.itemViewHolder.openMenu.setBackgroundResource(R.drawable.beidangoals_item_menu_normal); 
            return;
        }
        this.itemViewHolder.openMenu.setBackgroundResource(R.drawable.updowndouble_item_menu_normal);
    }
}

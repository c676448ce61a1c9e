/*
 * Resets a row's money text to its normal background when the row's menu event fires; the drawable
 * is picked by the absolute play type, and the event code and arguments are ignored.
 */
package com.sylevo.caibo.activity;

import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.transaction.EventCallback;

final class BeiDanNormalCallback
    implements EventCallback
{

    BeiDanNormalCallback(BeiDanAdapter beidanadapter, BeiDanViewsHolder beidanviewsholder)
    {
        super();
        holder = beidanadapter;
        row = beidanviewsholder;
    }

    @Override
    public final void onEvent(int i, Object aobj[])
    {
        // Types 5 and 10 share one drawable, 6 and 7 each have their own; any other type leaves
        // the background unchanged.
        if(LotteryUtils.abs(holder.activity.playType) == 6)
            row.moneyText.setBackgroundResource(R.drawable.updowndouble_item_menu_normal);
        else
        if(LotteryUtils.abs(holder.activity.playType) == 5)
            row.moneyText.setBackgroundResource(R.drawable.winlonse_item_menu_normal);
        else
        if(LotteryUtils.abs(holder.activity.playType) == 7)
            row.moneyText.setBackgroundResource(R.drawable.beidangoals_item_menu_normal);
        else
        if(LotteryUtils.abs(holder.activity.playType) == 10)
            row.moneyText.setBackgroundResource(R.drawable.winlonse_item_menu_normal);
    }

    final BeiDanAdapter holder;
    final BeiDanViewsHolder row;
}

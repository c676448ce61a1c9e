/*
 * Marks a row as the one with an open menu: the previously open row, if it is another, is scrolled
 * back, the row is stored in menuHolder, and its money text gets the open drawable for the
 * absolute play type.
 */
package com.sylevo.caibo.activity;

import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.transaction.EventCallback;

final class BeiDanSelectedCallback
    implements EventCallback
{

    BeiDanSelectedCallback(BeiDanAdapter beidanadapter, BeiDanViewsHolder beidanviewsholder)
    {
        super();
        holder = beidanadapter;
        row = beidanviewsholder;
    }

    @Override
    public final void onEvent(int i, Object aobj[])
    {
        if(holder.menuHolder != null && holder.menuHolder != row)
            holder.menuHolder.scrollView.scrollBackward();
        holder.menuHolder = row;
        // Only types 5, 6 and 7 have open drawables; type 10 and others keep the current
        // background.
        if(LotteryUtils.abs(holder.activity.playType) == 6)
            row.moneyText.setBackgroundResource(R.drawable.updowndouble_item_menu_open);
        else
        if(LotteryUtils.abs(holder.activity.playType) == 5)
            row.moneyText.setBackgroundResource(R.drawable.winlonse_item_menu_open);
        else
        if(LotteryUtils.abs(holder.activity.playType) == 7)
            row.moneyText.setBackgroundResource(R.drawable.beidangoals_item_menu_selected);
    }

    final BeiDanAdapter holder;
    final BeiDanViewsHolder row;
}

/*
 * Toggles whether a row's ticket is chosen. Turning it on is refused with a toast when the ticket
 * has no hit for the current play type, and silently when the activity's maximum check fails;
 * turning it off always goes through.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;

final class BeiDanOptionClickListener
    implements android.view.View.OnClickListener
{

    BeiDanOptionClickListener(BeiDanAdapter beidanadapter, BeiDanBaseHolder beidanbaseholder, BetTicket betticket, int i)
    {
        super();
        holder = beidanadapter;
        row = beidanbaseholder;
        ticket = betticket;
        index = i;
    }

    @Override
    public final void onClick(View view)
    {
        row.scrollView.scrollBackward();
        boolean flag = !ticket.valid;
        if(flag)
        {
            if(!ScoreRules.hasHit(ticket, (int)LotteryUtils.abs(holder.activity.playType)))
            {
                holder.activity.showLongToast("\u60A8\u5FC5\u987B\u5148\u9009\u62E9\u4E00\u4E2A\u5F69\u679C");
                return;
            }
            if(!holder.activity.checkMaxSelection())
                return;
        }
        // The flag is written only after the checks pass, then the row is redrawn, the options
        // refreshed and the group index updated, in that order.
        ticket.valid = flag;
        holder.bindItemState(row, ticket);
        holder.activity.refreshOptions();
        holder.activity.updateGroupSelection(index);
    }

    final BeiDanAdapter holder;
    final int index;
    final BeiDanBaseHolder row;
    final BetTicket ticket;
}

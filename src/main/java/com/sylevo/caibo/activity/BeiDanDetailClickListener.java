/*
 * Closes the row's slide-out menu and opens the match details screen for the row's ticket, passing
 * the logged-in user id, the ticket summary, the fixed codes "201" and "1" and the formatted
 * ticket time.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.View;

import com.sylevo.app.ticket.BetTicket;

final class BeiDanDetailClickListener
    implements android.view.View.OnClickListener
{

    BeiDanDetailClickListener(BeiDanAdapter beidanadapter, BeiDanBaseHolder beidanbaseholder, BetTicket betticket)
    {
        super();
        holder = beidanadapter;
        row = beidanbaseholder;
        ticket = betticket;
    }

    @Override
    public final void onClick(View view)
    {
        // The menu is scrolled back before the new screen starts.
        row.scrollView.scrollBackward();
        BeiDanActivity beidanactivity = holder.activity;
        Context context = holder.activity.context;
        beidanactivity.startActivity(MatchDetailsActivity.createIntent(context, BeiDanActivity.getLoginUserId(), ticket.summary, "201", ticket.formatTime("yyyy-mm-dd"), "1"));
    }

    final BeiDanAdapter holder;
    final BeiDanBaseHolder row;
    final BetTicket ticket;
}

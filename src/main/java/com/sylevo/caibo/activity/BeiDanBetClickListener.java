/*
 * Handles a tap on a bet row: closes the row's slide-out menu, then either shows an inline
 * forecast built from the row's score and odds text or opens the forecast screen for the ticket.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

final class BeiDanBetClickListener
    implements android.view.View.OnClickListener
{

    BeiDanBetClickListener(BeiDanAdapter beidanadapter, BeiDanBaseHolder beidanbaseholder, BetTicket betticket)
    {
        super();
        holder = beidanadapter;
        row = beidanbaseholder;
        ticket = betticket;
    }

    @Override
    public final void onClick(View view)
    {
        row.scrollView.scrollBackward();
        // The inline path is taken only for play type 10 with exactly this channel string; any
        // other case passes singleMode and playType on.
        if(holder.activity.playType == 10 && ticket.channel.equals("\u7BEE\u7403"))
            holder.activity.showMatchForecast(row.scoreText.getText().toString(), row.oddsText.getText().toString(), ticket);
        else
            holder.activity.startForecastActivity(ticket, holder.activity.singleMode, holder.activity.playType);
    }

    final BeiDanAdapter holder;
    final BeiDanBaseHolder row;
    final BetTicket ticket;
}

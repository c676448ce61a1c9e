/*
 * Click handler bound to one HuntouHolder and one bet ticket. It first scrolls the holder's scroll
 * view back, then starts the forecast screen with the ticket, its hot value and the activity's
 * current play type.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

final class ScrollBackClickListener implements View.OnClickListener {
    final JingcaiZuQiuAdapter adapter;
    final HuntouHolder holder;
    final BetTicket item;

    ScrollBackClickListener(final JingcaiZuQiuAdapter adapter,
            final HuntouHolder holder, final BetTicket item) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.holder.scrollView.scrollBackward();

        this.adapter.activity.startForecastActivity(this.item, this.item.hot,
                this.adapter.activity.playType);
    }
}

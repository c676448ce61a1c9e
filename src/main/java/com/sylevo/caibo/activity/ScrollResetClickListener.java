/*
 * Click listener that calls scrollBackward on the scrollView of the BeiDanBaseHolder it was built
 * with. That scrollView must be set before a click arrives.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

final class ScrollResetClickListener implements View.OnClickListener {
    final BeiDanAdapter host;

    final BeiDanBaseHolder holder;

    final BetTicket bet;

    ScrollResetClickListener(BeiDanAdapter host, BeiDanBaseHolder holder, BetTicket bet) {
        this.host = host;
        this.holder = holder;
        this.bet = bet;
    }

    @Override
    public final void onClick(View v) {
        this.holder.scrollView.scrollBackward();
        BeiDanAdapter host = this.host;
        BeiDanBaseHolder holder = this.holder;
        BetTicket bet = this.bet;
    }
}

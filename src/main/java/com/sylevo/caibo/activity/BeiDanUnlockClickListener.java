package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

/**
 * Passes clicks on BeiDanRowHolderA rows to onOptionClick in single mode only. In any other mode the
 * click is ignored.
 */
final class BeiDanUnlockClickListener implements View.OnClickListener {
    final BeiDanAdapter host;

    final BeiDanRowHolderA holder;

    final BetTicket bet;

    final int index;

    BeiDanUnlockClickListener(BeiDanAdapter host, BeiDanRowHolderA holder, BetTicket bet, int index) {
        this.host = host;
        this.holder = holder;
        this.bet = bet;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        if (host.activity.singleMode) {
            host.onOptionClick(v.getId(), holder, bet, index);
        }
    }
}

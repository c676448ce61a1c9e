/*
 * Event callback bound to one list item of a BeiDanViewHolderC. For any event type and arguments,
 * it rebinds that item's state, then has the activity refresh its options and update the bet count
 * for the item's index.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.BetTicket;
import com.zentarex.transaction.EventCallback;

final class BeiDanBetCallback implements EventCallback {
    final BeiDanAdapter host;

    final BeiDanViewHolderC holder;

    final BetTicket bet;

    final int index;

    BeiDanBetCallback(BeiDanAdapter host, BeiDanViewHolderC holder, BetTicket bet, int index) {
        this.host = host;
        this.holder = holder;
        this.bet = bet;
        this.index = index;
    }

    @Override
    public final void onEvent(int type, Object... args) {
        host.bindItemState(holder, bet);
        host.activity.refreshOptions();
        host.activity.updateBetCount(index);
    }
}

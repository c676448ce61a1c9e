/*
 * Event callback that runs the same steps for any event id. It rebinds the score row holder to its
 * ticket, rebuilds the selection list and applies the selection from the stored index. As a last
 * step it asks the activity to recompute the bet amount.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.BetTicket;
import com.zentarex.transaction.EventCallback;

final class ItemBetCloseCallback implements EventCallback {
        
        ItemBetCloseCallback(final JingcaiZuQiuNewAcitivity a, final ScoreRowsHolder yb, final BetTicket s, final int i) {
            activity = a;
            itemRow = yb;
            matchData = s;
            idx = i;
        }

        @Override
        public final void onEvent(int eventId, Object... args) {
            activity.bindViewHolder(itemRow, matchData);
            activity.refreshSelectionList();
            JingcaiZuQiuNewAcitivity.applySelectionFrom(activity, idx);
            activity.sumBetAmount();
        }
        final JingcaiZuQiuNewAcitivity activity;
        final int idx;
        final ScoreRowsHolder itemRow;
        final BetTicket matchData;
    }

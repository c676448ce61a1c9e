/*
 * Event callback that runs the same three steps for any event id and ignores its arguments. It
 * rebinds the score row holder to its ticket, rebuilds the activity's selection list, and then
 * applies the selection starting from the stored index.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.BetTicket;
import com.zentarex.transaction.EventCallback;

final class ItemBetCallback implements EventCallback {
        
        ItemBetCallback(final JingcaiZuQiuNewAcitivity a, final ScoreRowsHolder yb, final BetTicket s, final int i) {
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
        }
        final JingcaiZuQiuNewAcitivity activity;
        final int idx;
        final ScoreRowsHolder itemRow;
        final BetTicket matchData;
    }

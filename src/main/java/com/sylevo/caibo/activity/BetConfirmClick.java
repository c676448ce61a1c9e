/*
 * Click listener that scrolls the card's horizontal scroll view back to its start. It then asks
 * the activity to show the result arrows for that card and its ticket.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

final class BetConfirmClick implements View.OnClickListener {
        
        BetConfirmClick(final JingcaiZuQiuNewAcitivity a, final MatchCardHolder h, final BetTicket s) {
            activity = a;
            holder = h;
            matchData = s;
        }

        @Override
        public final void onClick(View view) {
            holder.scrollView.scrollBackward();
            activity.showResultArrows(holder, matchData);
        }
        final JingcaiZuQiuNewAcitivity activity;
        final MatchCardHolder holder;
        final BetTicket matchData;
    }

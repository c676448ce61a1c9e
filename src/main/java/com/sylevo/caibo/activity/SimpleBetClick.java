/*
 * Click listener that returns the card's scroll view to its start position, then has the activity
 * display result arrows for this card and its ticket.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

final class SimpleBetClick implements View.OnClickListener {
        
        SimpleBetClick(final JingcaiZuQiuNewAcitivity a, final MatchCardHolder h, final BetTicket s) {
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

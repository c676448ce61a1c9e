/*
 * Click listener that scrolls the card back and starts the match-details screen for its ticket. It
 * always passes "201" as the play code, whatever the activity's play type.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sylevo.app.ticket.BetTicket;

final class MatchDetailFixedClick implements View.OnClickListener {
        
        MatchDetailFixedClick(final JingcaiZuQiuNewAcitivity a, final MatchCardHolder h, final BetTicket s) {
            activity = a;
            holder = h;
            matchData = s;
        }

        @Override
        public final void onClick(View view) {
            holder.scrollView.scrollBackward();
            JingcaiZuQiuNewAcitivity zuQiuActivity = activity;
            Context context = activity.context;
            String str = JingcaiZuQiuNewAcitivity.getLoginUserId();
            // Arguments in order are context, login user id, ticket summary, fixed code "201",
            // time formatted with the given pattern, and "1".
            Intent intent = MatchDetailsActivity.createIntent(context, str, matchData.summary, "201", matchData.formatTime("yyyy-mm-dd"), "1");
            zuQiuActivity.startActivity(intent);
        }
        final JingcaiZuQiuNewAcitivity activity;
        final MatchCardHolder holder;
        final BetTicket matchData;
    }

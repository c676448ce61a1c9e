/*
 * Click listener that scrolls the card back and opens the match-details screen for its ticket. It
 * passes the login user id, the ticket summary, a play code, the ticket's time formatted with the
 * pattern shown, and "1".
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sylevo.app.ticket.BetTicket;
import com.zentarex.util.LotteryUtils;

final class MatchDetailClick implements View.OnClickListener {
        
        MatchDetailClick(final JingcaiZuQiuNewAcitivity a, final MatchCardHolder h, final BetTicket s) {
            activity = a;
            holder = h;
            matchData = s;
        }

        @Override
        public final void onClick(View view) {
            holder.scrollView.scrollBackward();
            String str = "201";
            // The play code is "202" when the absolute play type is 16, and "201" for every other
            // play type.
            if (LotteryUtils.abs(activity.playType) == 16) {
                str = "202";
            }
            JingcaiZuQiuNewAcitivity zuQiuActivity = activity;
            Context context = activity.context;
            String str2 = JingcaiZuQiuNewAcitivity.getLoginUserId();
            String str3 = matchData.summary;
            String str4 = matchData.formatTime("yyyy-mm-dd");
            // Argument order is context, user id, summary, play code, date text, then the constant
            // "1".
            Intent intent = MatchDetailsActivity.createIntent(context, str2, str3, str, str4, "1");
            zuQiuActivity.startActivity(intent);
        }
        final JingcaiZuQiuNewAcitivity activity;
        final MatchCardHolder holder;
        final BetTicket matchData;
    }

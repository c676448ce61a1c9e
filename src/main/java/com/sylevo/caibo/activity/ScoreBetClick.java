/*
 * Click listener that scrolls the card back and then picks a forecast path. For play type 10 with
 * the ticket's channel equal to the string literal tested, it shows the in-place forecast using
 * the card's home and away texts. In every other case it starts the forecast activity with the
 * ticket's hot flag and the play type.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

final class ScoreBetClick implements View.OnClickListener {
        
        ScoreBetClick(final JingcaiZuQiuNewAcitivity a, final MatchCardHolder h, final BetTicket s) {
            activity = a;
            holder = h;
            matchData = s;
        }

        @Override
        public final void onClick(View view) {
            holder.scrollView.scrollBackward();
            // equals is called on channel, so a null channel throws NullPointerException when the
            // play type is 10.
            if ((activity.playType == 10) && (matchData.channel.equals("篮球"))) {
                activity.showMatchForecast(holder.homeView.getText().toString(), holder.awayView.getText().toString(), matchData);
                return;
            }
            activity.startForecastActivity(matchData, matchData.hot, activity.playType);
        }
        final JingcaiZuQiuNewAcitivity activity;
        final MatchCardHolder holder;
        final BetTicket matchData;
    }

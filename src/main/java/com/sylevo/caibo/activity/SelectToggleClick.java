/*
 * Click listener that flips a ticket's valid flag and then refreshes the card view, the selection
 * list and the selection from idx. Turning the flag on has two checks: ScoreRules.hasHit must pass
 * for the absolute play type, and checkBetLimit must pass. Turning it off has no checks.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;
import com.zentarex.util.ScoreRules;
import com.zentarex.util.LotteryUtils;

final class SelectToggleClick implements View.OnClickListener {
        
        SelectToggleClick(final JingcaiZuQiuNewAcitivity a, final MatchCardHolder h, final BetTicket s, final int i) {
            activity = a;
            holder = h;
            matchData = s;
            idx = i;
        }

        @Override
        public final void onClick(View view) {
            holder.scrollView.scrollBackward();
            // canBet is the inverse of the current flag, so each click that passes the checks
            // toggles it exactly once.
            boolean canBet;
            if (!matchData.valid) {
                canBet = true;
            } else {
                canBet = false;
            }
            if (canBet) {
                if (!ScoreRules.hasHit(matchData, (int) LotteryUtils.abs(activity.playType))) {
                    // Without a hit for this play type, a toast is shown and the method returns
                    // before the flag or any view changes.
                    activity.showLongToast("您必须先选择一个彩果");
                    return;
                }
                // A false result from checkBetLimit aborts in the same way, with no flag change
                // and no refresh.
                if (!activity.checkBetLimit()) {
                    return;
                }
            }
            matchData.valid = canBet;
            activity.updateItemSelectionView(holder, matchData);
            activity.refreshSelectionList();
            JingcaiZuQiuNewAcitivity.applySelectionFrom(activity, idx);
        }
        final JingcaiZuQiuNewAcitivity activity;
        final MatchCardHolder holder;
        final int idx;
        final BetTicket matchData;
    }

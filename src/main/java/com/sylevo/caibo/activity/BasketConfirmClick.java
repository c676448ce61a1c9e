/*
 * Confirm handler for a dialog with three option buttons. It copies each button's selected state
 * into the ticket's type-19 option list and rebuilds the ticket's home-team text from the chosen
 * buttons. It then sets the activity's confirm button. If the ticket's five text fields are all
 * empty, the button follows startIdleTimer. Otherwise isSelectionValid must pass, and a failure
 * undoes the selections and the text. A ticket whose hot flag is false skips all of this and only
 * dismisses the dialog and fires the callback.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.text.StringUtils;

import java.util.ArrayList;

final class BasketConfirmClick implements View.OnClickListener {
        /**
         * The three options are the dialog's own button states. The ticket receives them only in
         * onClick, and only when its hot flag is set.
         */
        BasketConfirmClick(final JingcaiZuQiuNewAcitivity a, final BetTicket s, final BetOption bo1, final BetOption bo2, final BetOption bo3, final Dialog d, final EventCallback c) {
            activity = a;
            matchData = s;
            option1 = bo1;
            option2 = bo2;
            option3 = bo3;
            dialog = d;
            callback = c;
        }

        @Override
        public final void onClick(View view) {
            if (matchData.hot) {
                ArrayList<BetOption> lp = matchData.loadOptions(19);
                // Options are addressed by button id through indexFor, so each id must map to
                // an index inside the type-19 list.
                int i = JingcaiZuQiuNewAcitivity.indexFor(R.id.jc_basket_huntou_btn_sheng);
                lp.get(i).setSelected(option1.isSelected());
                lp = matchData.loadOptions(19);
                i = JingcaiZuQiuNewAcitivity.indexFor(R.id.jc_basket_huntou_btn_ping);
                lp.get(i).setSelected(option2.isSelected());
                lp = matchData.loadOptions(19);
                i = JingcaiZuQiuNewAcitivity.indexFor(R.id.jc_basket_huntou_btn_fu);
                lp.get(i).setSelected(option3.isSelected());

                StringBuffer sb = new StringBuffer();

                // Each button's text from optionTextFor goes through splitFieldsTo with a comma
                // separator. The trailing comma is then dropped.
                StringUtils.splitFieldsTo(sb, JingcaiZuQiuNewAcitivity.optionTextFor(R.id.jc_basket_huntou_btn_sheng, matchData), ",");
                StringUtils.splitFieldsTo(sb, JingcaiZuQiuNewAcitivity.optionTextFor(R.id.jc_basket_huntou_btn_ping, matchData), ",");
                StringUtils.splitFieldsTo(sb, JingcaiZuQiuNewAcitivity.optionTextFor(R.id.jc_basket_huntou_btn_fu, matchData), ",");

                StringUtils.removeTrailing(sb, ",");
                matchData.setHomeTeam(sb.toString());
                // This branch runs only when home team, away team, league, match time and handicap
                // all read as empty. That includes the home-team text rebuilt just above.
                if ((!(matchData.getHomeTeam().length() > 0)) && (!(matchData.getAwayTeam().length() > 0)) && (!(matchData.getLeague().length() > 0)) && (!(matchData.getMatchTime().length() > 0)) && (!(matchData.getHandicap().length() > 0)))  {
                  // With nothing selected, the confirm button is enabled only when startIdleTimer
                  // returns a positive value. Zero or a negative value disables it.
                  if (activity.startIdleTimer() <= 0) {
                        activity.confirmButton.setEnabled(false);
                    } else {
                        activity.confirmButton.setEnabled(true);
                    }
                } else {
                    // A failed check shows the 15-match limit toast and rolls back. The home-team
                    // text is cleared and all three type-19 entries are deselected.
                    if (!activity.isSelectionValid()) {
                        activity.showLongToast("最多只能选择15场比赛");
                        matchData.setHomeTeam("");
                        ArrayList<BetOption> lst = matchData.loadOptions(19);
                        int i1 = JingcaiZuQiuNewAcitivity.indexFor(R.id.jc_basket_huntou_btn_sheng);
                        lst.get(i1).setSelected(false);
                        lst = matchData.loadOptions(19);
                        i1 = JingcaiZuQiuNewAcitivity.indexFor(R.id.jc_basket_huntou_btn_ping);
                        lst.get(i1).setSelected(false);
                        lst = matchData.loadOptions(19);
                        i1 = JingcaiZuQiuNewAcitivity.indexFor(R.id.jc_basket_huntou_btn_fu);
                        lst.get(i1).setSelected(false);
                        // The rollback path dismisses the dialog and returns early, so the
                        // callback is not notified of the rejected change.
                        dialog.dismiss();
                        return;
                    }
                    activity.confirmButton.setEnabled(true);
                }
            }
            // This is reached on success, or when the ticket is not hot. The callback then always
            // gets event 0 with the string "0".
            dialog.dismiss();
            callback.onEvent(0, "0");
        }
        final JingcaiZuQiuNewAcitivity activity;
        final EventCallback callback;
        final Dialog dialog;
        final BetOption option1;
        final BetOption option2;
        final BetOption option3;
        final BetTicket matchData;
    }

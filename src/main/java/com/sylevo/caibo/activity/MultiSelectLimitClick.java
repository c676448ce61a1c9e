/*
 * Confirm handler for a dialog whose three option adapters edit a slice of the ticket's type-19
 * option list. It copies each adapter's flags onto consecutive type-19 entries and stores the
 * labels of the selected ones, comma-joined, as the ticket's match time. A ticket with text in any
 * of its five fields must then pass isSelectionValid; a failure clears the text and deselects
 * entries 14 to 44. With all fields empty the confirm button follows startIdleTimer. A ticket
 * whose hot flag is false only dismisses the dialog.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.ScoreOptionAdapter;

final class MultiSelectLimitClick implements View.OnClickListener {
        MultiSelectLimitClick(final JingcaiZuQiuNewAcitivity a, final BetTicket s, final Dialog d, final ScoreOptionAdapter f, final ScoreOptionAdapter ef, final ScoreOptionAdapter ef2, final EventCallback c) {
            activity = a;
            matchData = s;
            dialog = d;
            firstList = f;
            secondList = ef;
            thirdList = ef2;
            callback = c;
        }

        @Override
        public final void onClick(View view) {
            if (!matchData.hot) {
                dialog.dismiss();
            } else {
                StringBuffer sb = new StringBuffer();
                // i1 walks the current adapter and restarts for each one, while i counts across
                // all three, so the target is always i + 14. With adapters of 3, 3 and 4 options,
                // the targets are 14-16, 17-19 and 20-23.
                int i1 = 0;
                int i = 0;
                // the options edited in this dialog start at index 14
                while (i1 < this.firstList.getOptions().size()) {
                    BetOption source = this.firstList.getOptions().get(i1);
                    BetOption target = matchData.loadOptions(19).get(i + 14);
                    boolean bool = source.isSelected();
                    target.setSelected(bool);
                    if (source.isSelected()) {
                        // The label is read from the ticket's own option, not the adapter's.
                        // Labels are appended in list order, each followed by a comma.
                        sb.append(matchData.loadOptions(19).get(i + 14).getLabel());
                        sb.append(",");
                    }
                    i1 += 1;
                    i += 1;
                }

                i1 = 0;
                while (i1 < this.secondList.getOptions().size()) {
                    BetOption source = this.secondList.getOptions().get(i1);
                    BetOption target = matchData.loadOptions(19).get(i + 14);
                    boolean bool = source.isSelected();
                    target.setSelected(bool);
                    if (source.isSelected()) {
                        sb.append(matchData.loadOptions(19).get(i + 14).getLabel());
                        sb.append(",");
                    }
                    // i is not reset here, so the second adapter continues where the first one
                    // ended.
                    i += 1;
                    i1++;
                }

                i1 = 0;
                while (i1 < this.thirdList.getOptions().size()) {
                    BetOption source = this.thirdList.getOptions().get(i1);
                    BetOption target = matchData.loadOptions(19).get(i + 14);
                    boolean bool = source.isSelected();
                    target.setSelected(bool);
                    if (source.isSelected()) {
                        sb.append(matchData.loadOptions(19).get(i + 14).getLabel());
                        sb.append(",");
                    }
                    i1 += 1;
                    i++;
                }

                // For example, if entries labelled A and C are selected, the buffer holds "A,C,",
                // which becomes "A,C". With no selection the match time becomes an empty string.
                StringUtils.removeTrailing(sb, ",");
                matchData.setMatchTime(sb.toString());
                // The match time set just above counts among the five fields tested here,
                // alongside home team, away team, league and handicap.
                if ((matchData.getHomeTeam().length() > 0) || (matchData.getAwayTeam().length() > 0) || (matchData.getLeague().length() > 0) || (matchData.getMatchTime().length() > 0) || (matchData.getHandicap().length() > 0))
                  {
                    boolean isValide = activity.isSelectionValid();
                    if (!isValide) {
                        // On failure the 15-match toast is shown and the dialog closes before the
                        // rollback runs.
                        activity.showLongToast("最多只能选择15场比赛");
                        matchData.setMatchTime("");
                        dialog.dismiss();
                        // The rollback clears entries 14 through 44 however many the adapters
                        // filled, so the type-19 list must hold at least 45 entries. It returns
                        // without notifying the callback.
                        i1 = 14;
                        while (i1 < 45) {
                            matchData.loadOptions(19).get(i1).setSelected(false);
                            i1 += 1;
                        }
                        return;
                    }
                    activity.confirmButton.setEnabled(true);
                } else {
                    // When all five fields are empty, a positive startIdleTimer result enables the
                    // confirm button. Zero or a negative result disables it.
                    if (activity.startIdleTimer() > 0) {
                        activity.confirmButton.setEnabled(true);
                    } else {
                        activity.confirmButton.setEnabled(false);
                    }
                }

                // The callback receives event 1 only on the paths that keep the change, and it is
                // called before the dialog is dismissed.
                callback.onEvent(1, "");
                dialog.dismiss();
            }
        }
        final JingcaiZuQiuNewAcitivity activity;
        final EventCallback callback;
        final Dialog dialog;
        final ScoreOptionAdapter firstList;
        final BetTicket matchData;
        final ScoreOptionAdapter secondList;
        final ScoreOptionAdapter thirdList;
    }

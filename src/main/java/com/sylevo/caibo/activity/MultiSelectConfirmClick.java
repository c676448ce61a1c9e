/*
 * Confirm handler for a dialog with three option adapters. It copies each adapter's selection
 * flags, in order, onto the ticket's type-2 option list, then notifies the callback and sets the
 * confirm button. The three adapters are laid end to end in that list, so one running index
 * carries on from one adapter into the next. A ticket whose hot flag is false only closes the
 * dialog, with no copying and no callback.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.ScoreOptionAdapter;

final class MultiSelectConfirmClick implements View.OnClickListener {
        MultiSelectConfirmClick(final JingcaiZuQiuNewAcitivity a, final BetTicket s, final Dialog d, final ScoreOptionAdapter f, final ScoreOptionAdapter ef, final ScoreOptionAdapter ef2, final EventCallback c) {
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
                // i1 is the position in the type-2 list and is never reset, while i restarts for
                // each adapter. With adapters of 3, 4 and 5 options, the targets are 0-2, 3-6 and
                // 7-11.
                int i1 = 0;

                int i = 0;
                while (i < this.firstList.getOptions().size()) {
                    BetOption source = this.firstList.getOptions().get(i);
                    // The type-2 list needs at least as many entries as the three adapters hold
                    // together. Otherwise get(i1) throws IndexOutOfBoundsException partway through
                    // copying.
                    BetOption target = matchData.loadOptions(2).get(i1);
                    boolean bool = source.isSelected();
                    target.setSelected(bool);
                    i += 1;
                    i1 += 1;
                }

                i = 0;
                while (i < this.secondList.getOptions().size()) {
                    BetOption source = this.secondList.getOptions().get(i);
                    BetOption target = matchData.loadOptions(2).get(i1);
                    boolean bool = source.isSelected();
                    target.setSelected(bool);
                    i += 1;
                    i1 += 1;
                }

                i = 0;
                while (i < this.thirdList.getOptions().size()) {
                    BetOption source = this.thirdList.getOptions().get(i);
                    BetOption target = matchData.loadOptions(2).get(i1);
                    boolean bool = source.isSelected();
                    target.setSelected(bool);
                    i += 1;
                    i1 += 1;
                }

                // Event 1 with an empty string is sent before the dialog closes.
                callback.onEvent(1, "");
                dialog.dismiss();
                // The confirm button is then enabled only when startIdleTimer returns a positive
                // value. No selection-limit check is made on this path.
                if (activity.startIdleTimer() <= 0) {
                    activity.confirmButton.setEnabled(false);
                } else {
                    activity.confirmButton.setEnabled(true);
                }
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

/*
 * Confirms the score-option dialog. In single mode it copies the selected state of three option
 * panels, in order, onto the ticket's option list loaded with 9, then fires event 1 on the stored
 * callback and dismisses; otherwise it only dismisses.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.ScoreOptionAdapter;

final class BeiDanConfirmClickListener
    implements android.view.View.OnClickListener
{

    BeiDanConfirmClickListener(BeiDanActivity beidanactivity, Dialog dialog1, ScoreOptionAdapter panel1, BetTicket betticket, ScoreOptionAdapter panel2, ScoreOptionAdapter panel3, EventCallback eventcallback)
    {
        super();
        activity = beidanactivity;
        dialog = dialog1;
        firstPanel = panel1;
        ticket = betticket;
        secondPanel = panel2;
        thirdPanel = panel3;
        listener = eventcallback;
    }

    @Override
    public final void onClick(View view)
    {
        // Outside single mode the panels' choices are dropped and the ticket is left as it was.
        if(!activity.singleMode)
        {
            dialog.dismiss();
        } else
        {
            int i = 0;
            // j keeps counting across all three panels, so the ticket list is filled end to end:
            // with panels of 13, 5 and 13 options, ticket indices 0-12, 13-17 and 18-30 are set.
            // The ticket list must hold at least the panels' total.
            int j = 0;
            for(; i < firstPanel.getOptions().size(); i++)
            {
                BetOption betoption = firstPanel.getOptions().get(i);
                ticket.loadOptions(9).get(j).setSelected(betoption.isSelected());
                j++;
            }

            for(int k = 0; k < secondPanel.getOptions().size(); k++)
            {
                BetOption betoption1 = secondPanel.getOptions().get(k);
                ticket.loadOptions(9).get(j).setSelected(betoption1.isSelected());
                j++;
            }

            for(int l = 0; l < thirdPanel.getOptions().size(); l++)
            {
                BetOption betoption2 = thirdPanel.getOptions().get(l);
                ticket.loadOptions(9).get(j).setSelected(betoption2.isSelected());
                j++;
            }

            // The callback runs only after every selection is written, so it sees the updated
            // ticket.
            listener.onEvent(1, new Object[] {
                ""
            });
            dialog.dismiss();
        }
    }

    final BeiDanActivity activity;
    final Dialog dialog;
    final ScoreOptionAdapter firstPanel;
    final EventCallback listener;
    final BetTicket ticket;
    final ScoreOptionAdapter secondPanel;
    final ScoreOptionAdapter thirdPanel;
}

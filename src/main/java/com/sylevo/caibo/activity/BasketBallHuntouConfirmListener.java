/*
 * Confirms the mixed-play dialog for a basketball ticket. If the ticket is marked hot, it rebuilds
 * the ticket's issue string from the dialog's buttons and two option panels. It then dismisses the
 * dialog, fires event 0 on the supplied callback, and enables the OK button only when at least one
 * match is selected.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.app.ticket.BetTicket;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.MatchOptionAdapter;

final class BasketBallHuntouConfirmListener
    implements android.view.View.OnClickListener
{

    final JingcaiBasketBallActivity activity;
    final Dialog dialog;
    final MatchOptionAdapter firstPanel;
    final BetTicket huntouSlip;
    final EventCallback callback;
    final MatchOptionAdapter secondPanel;

    BasketBallHuntouConfirmListener(JingcaiBasketBallActivity activity, BetTicket ticket, MatchOptionAdapter firstAdapter, MatchOptionAdapter secondAdapter, Dialog dialog1, EventCallback eventCallback)
    {
        this.activity = activity;
        huntouSlip = ticket;
        firstPanel = firstAdapter;
        secondPanel = secondAdapter;
        dialog = dialog1;
        callback = eventCallback;
    }

    @Override
    public final void onClick(View view)
    {
        // When hot is false the ticket is left unchanged, and only the dismiss, callback and
        // button steps run.
        if(huntouSlip.hot)
        {
            // The string has four segments joined by "_". They are the fu and sheng buttons, the
            // rangfu and rangsheng buttons, the big and small buttons, and then the selections of
            // both panels. Items within a segment are separated by commas.
            StringBuffer stringbuffer = new StringBuffer();
            StringUtils.appendText(stringbuffer, JingcaiBasketBallActivity.selectedLabelForButton(activity, R.id.jc_basket_huntou_btn_fu), ",");
            StringUtils.appendText(stringbuffer, JingcaiBasketBallActivity.selectedLabelForButton(activity, R.id.jc_basket_huntou_btn_sheng), ",");
            // A trailing comma left by the appends is trimmed before each "_", so separators do
            // not pile up at segment ends.
            StringUtils.removeTrailing(stringbuffer, ",");
            stringbuffer.append("_");
            StringUtils.appendText(stringbuffer, JingcaiBasketBallActivity.selectedLabelForButton(activity, R.id.jc_basket_huntou_btn_rangfu), ",");
            StringUtils.appendText(stringbuffer, JingcaiBasketBallActivity.selectedLabelForButton(activity, R.id.jc_basket_huntou_btn_rangsheng), ",");
            StringUtils.removeTrailing(stringbuffer, ",");
            stringbuffer.append("_");
            StringUtils.appendText(stringbuffer, JingcaiBasketBallActivity.selectedLabelForButton(activity, R.id.jc_basket_huntou_btn_big), ",");
            StringUtils.appendText(stringbuffer, JingcaiBasketBallActivity.selectedLabelForButton(activity, R.id.jc_basket_huntou_btn_small), ",");
            StringUtils.removeTrailing(stringbuffer, ",");
            stringbuffer.append("_");
            // A missing panel leaves its part of the last segment out, but the three "_"
            // separators are still written, so the segment layout stays fixed.
            if(firstPanel != null)
                StringUtils.appendText(stringbuffer, firstPanel.joinSelected(""), ",");
            if(secondPanel != null)
                StringUtils.appendText(stringbuffer, secondPanel.joinSelected(""), ",");
            StringUtils.removeTrailing(stringbuffer, ",");
            huntouSlip.setIssue(stringbuffer.toString());
        }
        dialog.dismiss();
        callback.onEvent(0, new Object[] {
            ""
        });
        // Counting happens after the callback has returned, so the button reflects the selection
        // as it stands at that point.
        if(activity.countSelectedMatches() <= 0) 
            activity.okButton.setEnabled(false);
        else
            activity.okButton.setEnabled(true);
    }
}

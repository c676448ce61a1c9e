/*
 * Dialog button listener that sends a request built from the dialog's message and the match's
 * identifiers, then shows a cancelable progress dialog.
 */
package com.sylevo.caibo.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sylevo.caibo.service.RequestSender;

final class MatchDetailsCancelGoalDialogListener implements android.content.DialogInterface.OnClickListener {
    final String message;
    final MatchDetailsActivity activity;

    MatchDetailsCancelGoalDialogListener(MatchDetailsActivity matchdetailsactivity, String s)
    {
        activity = matchdetailsactivity;
        message = s;
    }

    public final void onClick( DialogInterface dialoginterface, int i )
    {
        // The reply handler closes the dialog.
        RequestSender.getInstance().sendAction(message, activity.matchId, activity.lotteryId, activity.issue, activity.listener);
        // Held in progressDialog5; setCancelable lets the user close it with the back key before
        // any reply arrives.
        activity.progressDialog5 = ProgressDialog.show( activity, null, "\u6B63\u5728\u53D6\u6D88\u8FDB\u7403\u901A\u77E5....." );
        activity.progressDialog5.setCancelable( true );
    }
}

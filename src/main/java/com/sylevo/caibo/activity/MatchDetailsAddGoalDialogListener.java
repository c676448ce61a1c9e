/*
 * Dialog button listener that sends a goal-notice request for the match shown in
 * MatchDetailsActivity, then shows a cancelable progress dialog while the reply is pending.
 */
package com.sylevo.caibo.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sylevo.caibo.service.RequestSender;

final class MatchDetailsAddGoalDialogListener implements android.content.DialogInterface.OnClickListener {
    final String message;
    final MatchDetailsActivity activity;

    MatchDetailsAddGoalDialogListener(MatchDetailsActivity matchdetailsactivity, String s)
    {
        activity = matchdetailsactivity;
        message = s;
    }

    public final void onClick( DialogInterface dialoginterface, int i )
    {
        // The button index is ignored; the request uses the activity's current matchId, lotteryId
        // and issue, and its reply goes to activity.listener.
        RequestSender.getInstance().sendAddGoalNotice(message, activity.matchId, activity.lotteryId, activity.issue, activity.listener);
        // Stored in progressDialog5, the field the MatchDetails reply handlers dismiss and clear.
        activity.progressDialog5 = ProgressDialog.show( activity, null, "\u6B63\u5728\u6DFB\u52A0\u8FDB\u7403\u901A\u77E5....." );
        activity.progressDialog5.setCancelable( true );
    }
}

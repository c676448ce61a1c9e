/*
 * Click handler that copies a bet plan into JingcaiQRActivity. The issue number, schemes, numbers,
 * play type and play mode given at construction are passed to the activity, but only when the plan
 * belongs to the current issue. Otherwise a toast says that plans from other issues cannot be
 * copied.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sylevo.app.ticket.BetTicket;

import java.util.ArrayList;

final class JingcaiCopyClickListener implements View.OnClickListener {
    String issueNo;
    String playType;
    ArrayList<BetTicket> schemes;
    byte playMode;
    ArrayList<String> numbers;
    boolean isCurrentIssue;

    final ShowBetInfoDialog owner;

    @SuppressWarnings("unchecked")
    public JingcaiCopyClickListener(ShowBetInfoDialog showBetInfoDialog, String issueNo,
                                    ArrayList schemes, ArrayList numbers, String playType,
                                    byte playMode, boolean isCurrentIssue) {
        owner = showBetInfoDialog;
        this.issueNo = issueNo;
        this.schemes = schemes;
        this.playType = playType;
        this.playMode = playMode;
        this.isCurrentIssue = isCurrentIssue;
        this.numbers = numbers;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        // isCurrentIssue is fixed at construction, so the check reflects the issue state when the
        // listener was created, not when it is clicked.
        if (isCurrentIssue) {
            // issueNo must parse as an int, or parseInt throws NumberFormatException before any
            // activity starts.
            intent = com.sylevo.caibo.activity.JingcaiQRActivity
                    .createIntent(owner.context, Integer
                            .parseInt(issueNo), schemes, numbers,
                            playType, playMode, true, false);
            owner.context.startActivity(intent);
        } else {
            Toast.makeText(
                    owner.context, "对不起,非当前期预测方案不能抄单",
                    Toast.LENGTH_SHORT).show();
        }
    }
}

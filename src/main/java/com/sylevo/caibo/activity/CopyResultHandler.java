/*
 * Handles the reply to an issue check made before copying a bet. A what of 0 carries an
 * IssueCheckReply: a returnVal of "1" starts the stored intent, and anything else shows a toast
 * that only current-issue plans can be copied. Any other what is treated as an error code mapped
 * to a string resource.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.lottery.bet.IssueCheckReply;

final class CopyResultHandler extends BaseMessageCallback {
    final ShowBetInfoDialog owner;
    Intent startIntent;

    public CopyResultHandler(ShowBetInfoDialog showBetInfoDialog, Intent startIntent) {
        owner = showBetInfoDialog;
        this.startIntent = startIntent;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        int arg1 = message.arg1;
        if (what == 0) {
            if (((IssueCheckReply) message.obj)
                    .returnVal.equals("1")) {
                owner.context
                        .startActivity(startIntent);
            } else {
                Toast.makeText(
                        owner.getContext(),
                        "对不起，非当前期预测方案不能抄单！", Toast.LENGTH_SHORT).show();
            }
        } else {
            int errorRes = ErrorMessageMapper
                    .getErrorMessageRes(what);
            // A resource id of 0 means the code has no message, so nothing is shown.
            if (errorRes != 0) {
                Toast.makeText(
                        owner.context, errorRes,
                        Toast.LENGTH_LONG)
                        .show();
            }
        }
    }
}

/*
 * Handles upload replies for the bank card screen and drops every message once the activity's
 * created flag is false. A success for command 788 counts one more picture and uploads the
 * returned file name with that count. When the sixth arrives while pendingFlag4 is set, the
 * progress is completed, a success dialog is shown and the controls are restored. An error with a
 * mapped message resource shows a toast and restores the controls without touching the counter.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.os.Message;
import android.widget.Toast;

final class BankCardMessageHandler extends BaseMessageCallback {

    final SelfService_BankCard activity;

    BankCardMessageHandler(SelfService_BankCard activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, int command, int totalResults, Object obj) {
        super.onResult(resultCode, command, totalResults, obj);
    }

    @SuppressLint("NewApi")
    @Override
    public void handleMessage(Message msg) {
        if (!this.activity.created) {
            return;
        }
        int resultCode = msg.what;
        int command = msg.arg1;
        if (resultCode == 0) {
            this.activity.hideLogoWait();
            switch (command) {
                case 788: {
                    // Incremented before the upload call, so the first reply passes 1 and the
                    // sixth passes 6, matching the completion check below.
                    this.activity.progressCounter++;
                    String finalFileName = msg.obj.toString();
                    SelfService_BankCard.uploadPicture(this.activity, finalFileName, this.activity.progressCounter);
                    // An exact match on 6. This handler never resets progressCounter, so a seventh
                    // reply skips completion, and with pendingFlag4 false nothing completes.
                    if (this.activity.progressCounter == 6 && this.activity.pendingFlag4) {
                        SelfService_BankCard.completeProgress(this.activity);
                        SelfService_BankCard.showSuccessDialog(this.activity);
                        SelfService_BankCard.enableDeleteButtons(this.activity);
                        SelfService_BankCard.hideProgressViews(this.activity);
                        this.activity.enableCommit();
                    }
                    break;
                }
            }
        } else {
            int resId = ErrorMessageMapper.getErrorMessageRes(resultCode);
            // A result code with no mapped resource (0) leaves the delete buttons, progress views
            // and commit as they are.
            if (resId != 0) {
                Toast.makeText(this.activity, resId, Toast.LENGTH_LONG).show();
                SelfService_BankCard.enableDeleteButtons(this.activity);
                SelfService_BankCard.hideProgressViews(this.activity);
                this.activity.enableCommit();
            }
        }
    }
}

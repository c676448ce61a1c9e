/*
 * Handles upload replies for the change-info screen and ignores them once created is false. Each
 * success for command 788 raises stepIndex and submits the returned file name with that index. The
 * fourth success, with enabledFlag set, completes the progress, shows the wait dialog and restores
 * the delete buttons and submit. Errors that map to a message resource are shown as a toast and
 * restore the same controls.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.os.Message;
import android.widget.Toast;

final class ChangeInfoMessageHandler extends BaseMessageCallback {

    final SelfService_ChangeInfo activity;

    ChangeInfoMessageHandler(SelfService_ChangeInfo activity) {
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
                    // Raised before submitCardImage, so the first reply is submitted with 1 and
                    // the fourth with 4.
                    this.activity.stepIndex++;
                    String finalFileName = msg.obj.toString();
                    SelfService_ChangeInfo.submitCardImage(this.activity, finalFileName, this.activity.stepIndex);
                    // An exact match on 4. Later replies raise the index past it and skip this
                    // block, and with enabledFlag false nothing completes.
                    if (this.activity.stepIndex == 4 && this.activity.enabledFlag) {
                        SelfService_ChangeInfo.completeProgress(this.activity);
                        SelfService_ChangeInfo.showWaitDialog(this.activity);
                        SelfService_ChangeInfo.enableDeleteButtons(this.activity);
                        SelfService_ChangeInfo.hideProgressViews(this.activity);
                        this.activity.enableSubmitButton();
                    }
                    break;
                }
            }
        } else {
            int resId = ErrorMessageMapper.getErrorMessageRes(resultCode);
            // A zero resource id means no mapped message, and the controls stay as they were.
            if (resId != 0) {
                Toast.makeText(this.activity, resId, Toast.LENGTH_LONG).show();
                SelfService_ChangeInfo.enableDeleteButtons(this.activity);
                SelfService_ChangeInfo.hideProgressViews(this.activity);
                this.activity.enableSubmitButton();
            }
        }
    }
}

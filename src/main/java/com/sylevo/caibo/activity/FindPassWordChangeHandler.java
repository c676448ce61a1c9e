/*
 * Handles the result of the password-change request. It first hides the waiting view. A success
 * for event type 771 shows a toast and closes the screen. A failure (-1) shows a toast, clears
 * both password fields and puts focus back on the new-password field.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

final class FindPassWordChangeHandler extends BaseMessageCallback {
    final FindPassWordChange activity;

    FindPassWordChangeHandler(FindPassWordChange activity) {
        this.activity = activity;
    }

    /**
     * onResult and onAlert only pass their arguments through to the base class.
     */
    @Override
    public final void onResult(int errorCode, int eventType, int startIndex, Object data) {
        super.onResult(errorCode, eventType, startIndex, data);
    }

    @Override
    public final void onAlert(int errorCode, int eventType, int startIndex, Object data) {
        super.onAlert(errorCode, eventType, startIndex, data);
    }

    @Override
    public final void handleMessage(Message msg) {
        boolean isChangeReply = true;
        this.activity.hideLogoWait();
        // what carries the status code and arg1 carries the event type.
        int errorCode = msg.what;
        int eventType = msg.arg1;
        // A success for any other event type does nothing beyond hiding the wait view.
        if (errorCode == 0) {
            if (eventType != 771) {
                isChangeReply = false;
            }
            if (isChangeReply) {
                this.activity.showLongToast("修改成功");
                this.activity.finish();
            }
        } else if (errorCode == -1) {
            this.activity.showLongToast("修改失败");
            // Both fields are cleared so that the pair is typed again from scratch.
            this.activity.newPasswordView.clearText();
            this.activity.confirmPasswordView.clearText();
            this.activity.newPasswordView.focusInput();
        }
    }
}

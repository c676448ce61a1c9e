/*
 * Handles replies to MyIdentityInfoActivity's SMS code request. A what of 0 with arg1 7 confirms
 * the code was sent. A what of -1 or 1539 stops the countdown through updateCountdown(-1000), sets
 * countdownCancelled and shows the error from message.obj. Any other what is ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

final class IdentitySmsHandler extends BaseMessageCallback {
    IdentitySmsHandler(MyIdentityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        int arg1 = message.arg1;
        int arg2 = message.arg2;
        if (what != 0) {
            if (what != -1) {
                if (what != 1539) {
                    return;
                }

                // The text defaults to "" when obj is null, while a non-String obj throws
                // ClassCastException.
                String networkError = "";
                if (message.obj != null) {
                    networkError = (String) message.obj;
                }

                // Both failure paths pass -1000 to updateCountdown and set countdownCancelled
                // before the error is shown.
                this.activity.updateCountdown(-1000);
                this.activity.countdownCancelled = true;
                this.activity.showLongToast(networkError);
                return;
            }

            String serverError = "";
            if (message.obj != null) {
                serverError = (String) message.obj;
            }

            this.activity.updateCountdown(-1000);
            this.activity.countdownCancelled = true;
            // For server errors, arg2 2 shows a dialog and also passes 2 as its first argument.
            // Other arg2 values show a toast.
            if (arg2 == 2) {
                this.activity.showMessageDialog(arg2, serverError, false, "提示");
                return;
            }

            this.activity.showLongToast(serverError);
            return;
        }

        // Success replies with any other arg1 are ignored.
        if (arg1 != 7) {
            return;
        }

        this.activity.showLongToast("验证短信已发送,请注意查收");
    }

    final MyIdentityInfoActivity activity;
}

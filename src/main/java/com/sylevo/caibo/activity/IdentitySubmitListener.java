/*
 * Acts on MyIdentityInfoActivity's mode when the dialog is confirmed. MODE_ID_ONLY and MODE_FULL
 * call startIdleTimer. MODE_PHONE_ONLY and MODE_REWARD send the entered code with userId for a
 * bind-mobile check, with the reply going to codeCallback.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

import com.sylevo.caibo.service.RequestSender;

final class IdentitySubmitListener implements DialogInterface.OnClickListener {
    IdentitySubmitListener(MyIdentityInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // which is not checked, so every dialog button triggers the action. A mode outside these
        // four does nothing.
        if (this.activity.mode == MyIdentityInfoActivity.MODE_ID_ONLY) {
            this.activity.startIdleTimer();
        } else if ((this.activity.mode == MyIdentityInfoActivity.MODE_PHONE_ONLY) ||
                (this.activity.mode == MyIdentityInfoActivity.MODE_REWARD)) {
            String code = this.activity.codeEdit.getText().toString();
            // The code is sent as typed, even when empty.
            RequestSender.getInstance().sendBindMobileCodeCheck(code, this.activity.userId, this.activity.codeCallback);
        } else if (this.activity.mode == MyIdentityInfoActivity.MODE_FULL) {
            this.activity.startIdleTimer();
        }
    }

    final MyIdentityInfoActivity activity;
}

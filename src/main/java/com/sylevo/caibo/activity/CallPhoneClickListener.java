/*
 * Dialog click handler for MyIdentityInfoActivity: choosing the first option (which == 0) places a
 * call to the activity's serviceNumber, and every choice then dismisses the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class CallPhoneClickListener implements DialogInterface.OnClickListener {
    CallPhoneClickListener(MyIdentityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            new Intent();
            // ACTION_CALL dials at once rather than opening the dialer, and the number is appended
            // to "tel:" as stored.
            activity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + activity.serviceNumber)));
        }
        dialog.dismiss();
    }

    final MyIdentityInfoActivity activity;
}

/*
 * Handles clicks in a dialog opened from AboutUsActivity: picking the first item (which 0) starts
 * a phone call to the activity's servicePhone, and every click then closes the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class AboutUsCallDialogListener implements DialogInterface.OnClickListener {
    final AboutUsActivity activity;

    AboutUsCallDialogListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent();
            // The number is read from the activity at click time, and the CALL action places the
            // call directly rather than opening the dialer.
            intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.activity.servicePhone));
            this.activity.startActivity(intent);
        }
        dialog.dismiss();
    }
}

/*
 * Handles the service call dialog: the first item (which 0) starts a direct call to the fixed
 * service number, and any choice closes the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class CallServiceDialogListener implements DialogInterface.OnClickListener {
    final TimelineAdapter adapter;

    CallServiceDialogListener(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if(which == 0) {
            new Intent();
            // ACTION_CALL places the call without showing the dialer first, and it needs the
            // CALL_PHONE permission.
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:4000000000"));
            this.adapter.context.startActivity(intent);
        }

        dialog.dismiss();
    }
}

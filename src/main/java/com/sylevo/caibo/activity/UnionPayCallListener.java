/*
 * Dialog click handler for the activity's service-phone prompt: a click at index 0 calls
 * activity.servicePhone, and every click closes the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UnionPayCallListener implements
        android.content.DialogInterface.OnClickListener {

    final Recharge_UnionPayActivity activity;

    UnionPayCallListener(Recharge_UnionPayActivity recharge_unionpayactivity) {
        activity = recharge_unionpayactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // which is 0 for the first list item, while button constants are negative, so no button
        // dials. ACTION_CALL needs the CALL_PHONE permission.
        if (i == 0) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.CALL");
            intent.setData(Uri.parse((new StringBuilder()).append("tel:")
                    .append(activity.servicePhone).toString()));
            activity.startActivity(intent);
        }
        dialoginterface.dismiss();
    }
}

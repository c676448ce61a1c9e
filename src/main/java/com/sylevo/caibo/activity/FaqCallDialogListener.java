/*
 * Dialog click listener that starts a call intent to the activity's hotlineNumber when choice 0 is
 * picked; every click, whatever the choice, then dismisses the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class FaqCallDialogListener implements DialogInterface.OnClickListener {
    final FAQHelpActivity activity;

    FaqCallDialogListener(FAQHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (which == 0) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.CALL");
            // For example, a hotline of "123" gives the intent data "tel:123".
            intent.setData(Uri.parse("tel:" + this.activity.hotlineNumber));
            this.activity.startActivity(intent);
        }
        dialogInterface.dismiss();
    }
}

/*
 * Closes the stored dialog on any click without touching the activity or the dialog's content.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

final class BeiDanDismissClickListener
    implements android.view.View.OnClickListener
{

    BeiDanDismissClickListener(BeiDanActivity beidanactivity, Dialog dialog1)
    {
        super();
        activity = beidanactivity;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }

    final BeiDanActivity activity;
    final Dialog dialog;
}

package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.view.View;

/**
 * As a view click listener it closes MoreItemsActivity's network dialog; as a dialog button
 * listener (ShiYiXuanWuActivity) it closes the dialog whichever button was pressed.
 */
final class DismissDialogListener implements View.OnClickListener, DialogInterface.OnClickListener {

    final MoreItemsActivity activity;
    final ShiYiXuanWuActivity shiYiXuanWuActivity;
    DismissDialogListener(MoreItemsActivity base) {
        activity = base;
        shiYiXuanWuActivity = null;
    }

    DismissDialogListener(final ShiYiXuanWuActivity activity) {
        this.activity = null;
        this.shiYiXuanWuActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        // networkDialog must already exist when this click arrives.
        activity.networkDialog.dismiss();
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }
}

package com.sylevo.caibo.activity;

import android.content.DialogInterface;

/**
 * Closes the dialog whichever button was pressed.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
    DismissDialogListener(final ShiYiXuanWuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }

    final ShiYiXuanWuActivity activity;
}

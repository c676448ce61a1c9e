package com.sylevo.caibo.activity;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener{

    final MoreItemsActivity activity;
    DismissDialogListener(MoreItemsActivity base) {
        activity = base;
    }

    @Override
    public final void onClick(View v) {
        // networkDialog must already exist when this click arrives.
        activity.networkDialog.dismiss();
    }
}

package com.sylevo.caibo.activity;

import android.view.View;

/**
 * The network dialog's copy button: copies the detection result; nothing is deleted here.
 */
final class ClearCacheClickListener implements View.OnClickListener {

    final MoreItemsActivity activity;
    ClearCacheClickListener(MoreItemsActivity base) {
        activity = base;
    }
    @Override
    public final void onClick(View v) {
        MoreItemsActivity.copyNetworkInfo(activity);
    }
}

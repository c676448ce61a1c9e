package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Only opens the dialog; nothing is deleted here.
 */
final class ClearCacheClickListener implements View.OnClickListener {

    final MoreItemsActivity activity;
    ClearCacheClickListener(MoreItemsActivity base) {
        activity = base;
    }
    @Override
    public final void onClick(View v) {
        activity.showCacheClearDialog();
    }
}

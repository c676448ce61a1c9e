/*
 * Stores the input panel's laid-out height in panelOffset and then hides the panel. The height is
 * read first, while the panel still has its measured size.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BaseZuCaiLayoutRunnable implements Runnable {

    final BaseZuCaiActivity activity;

    BaseZuCaiLayoutRunnable(BaseZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.panelOffset = activity.inputNumLayout.getHeight();
        activity.inputNumLayout.setVisibility(View.GONE);
    }
}

/*
 * Records the input panel's laid-out height as slideDistance, then hides the panel. It must run
 * after layout, or the height it reads is 0.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class PostLayoutRunnable implements Runnable {
    PostLayoutRunnable(final ShuzicaiConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.slideDistance = this.activity.inputNumLayout.getHeight();
        this.activity.inputNumLayout.setVisibility(View.GONE);
    }

    final ShuzicaiConfirmActivity activity;
}

/*
 * Halves the zoom, notifies observers with true, then sets the buttons: zoom-in is always enabled,
 * and zoom-out is disabled once the zoom is 1 or lower.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class PreviewZoomOutListener implements android.view.View.OnClickListener {

    final PreviewActivity activity;

    PreviewZoomOutListener(PreviewActivity previewactivity) {
        activity = previewactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.zoomState.setZoom(0.5F * activity.zoomState.getZoom());
        Boolean boolean1 = Boolean.valueOf(true);
        activity.zoomState.notifyObservers(boolean1);
        // Example: from 8 the steps are 4, 2 and 1, and zoom-out switches off at 1; from 3, 1.5
        // keeps it on and 0.75 switches it off.
        if (activity.zoomState.getZoom() <= 1.0F) {
            activity.zoomControls.setIsZoomOutEnabled(!boolean1.booleanValue());
            activity.zoomControls.setIsZoomInEnabled(boolean1.booleanValue());
        } else {
            activity.zoomControls.setIsZoomOutEnabled(boolean1.booleanValue());
            activity.zoomControls.setIsZoomInEnabled(boolean1.booleanValue());
        }
    }
}

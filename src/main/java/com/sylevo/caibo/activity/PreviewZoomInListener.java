/*
 * Doubles the zoom, notifies the zoom state's observers with true, then updates the buttons:
 * zoom-out is always enabled, and zoom-in is disabled once the zoom reaches 6.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class PreviewZoomInListener implements android.view.View.OnClickListener {

    final PreviewActivity activity;

    PreviewZoomInListener(PreviewActivity previewactivity) {
        activity = previewactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.zoomState.setZoom(2.0F * activity.zoomState.getZoom());
        Boolean boolean1 = Boolean.valueOf(true);
        activity.zoomState.notifyObservers(boolean1);
        // Example: from 1 the steps are 2, 4 and 8, so zoom-in switches off at 8; from 1.5 it
        // switches off at 6.
        if (activity.zoomState.getZoom() >= 6F) {
            activity.zoomControls.setIsZoomInEnabled(!boolean1.booleanValue());
            activity.zoomControls.setIsZoomOutEnabled(boolean1.booleanValue());
        } else {
            activity.zoomControls.setIsZoomOutEnabled(boolean1.booleanValue());
            activity.zoomControls.setIsZoomInEnabled(boolean1.booleanValue());
        }
    }
}

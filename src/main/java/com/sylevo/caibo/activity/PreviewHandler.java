/*
 * Handler that receives message 100 from PreviewRefreshTask and hides the activity's controls,
 * then passes every message on to Handler's default handling.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class PreviewHandler extends Handler {

    final PreviewActivity activity;


    PreviewHandler(PreviewActivity previewactivity) {
        activity = previewactivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        default:
            break;

        case 100:
            activity.setControlsVisible(false);
            break;
        }
        super.handleMessage(message);
    }
}

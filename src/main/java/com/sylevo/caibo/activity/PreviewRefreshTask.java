/*
 * Timer task that runs on the timer's thread and posts message 100, so the controls are hidden on
 * the handler's thread.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

final class PreviewRefreshTask extends TimerTask {

    final PreviewActivity activity;

    PreviewRefreshTask(PreviewActivity previewactivity) {
        activity = previewactivity;
    }

    @Override
    public final void run() {
        activity.handler.sendEmptyMessage(100);
    }
}

/*
 * Holds a reference to the AppUpdater but passes every message straight to the base Handler, so no
 * message triggers any action.
 */
package com.sylevo.caibo.service;

import android.os.Handler;
import android.os.Message;

final class EmptyMessageHandler extends Handler {

    final AppUpdater downloader;

    EmptyMessageHandler(AppUpdater downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}

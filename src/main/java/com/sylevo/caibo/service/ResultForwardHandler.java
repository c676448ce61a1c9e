/*
 * Relays results to the updater's callbackHandler. A message with what 1 and a Boolean in obj is
 * reposted with what 2 and the same value, and every other message is dropped.
 */
package com.sylevo.caibo.service;

import android.os.Handler;
import android.os.Message;

final class ResultForwardHandler extends Handler {

    final AppUpdater downloader;

    ResultForwardHandler(AppUpdater downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // obj must be a non-null Boolean here, or the cast and unboxing throw.
                boolean succ = (Boolean) msg.obj;
                Message m = downloader.callbackHandler.obtainMessage(2, Boolean.valueOf(succ));
                downloader.callbackHandler.sendMessage(m);
                break;
            default:
                break;
        }
    }
}

/*
 * Handler that refreshes the football match list on any message, ignoring its content, then clears
 * hasPendingScroll once the refresh has run.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

final class RefreshListHandler extends Handler {
    final JingcaiZuQiuNewAcitivity activity;
    final ArrayList matches;

    RefreshListHandler(JingcaiZuQiuNewAcitivity activity,
            ArrayList list) {
        this.activity = activity;
        this.matches = list;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.activity.refreshMatchList();
        this.activity.hasPendingScroll = false;
    }
}

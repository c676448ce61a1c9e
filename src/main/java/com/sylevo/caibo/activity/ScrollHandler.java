/*
 * On any message, shows the realtime info strip and starts its scroll animation from the
 * activity's stateShow step. This happens only when online info exists and holds at least one
 * message; otherwise the message changes nothing.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ScrollHandler extends Handler {
    final ShiShiCaiActivity activity;

    ScrollHandler(ShiShiCaiActivity activity) {
        super();
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (activity.onlineInfo != null && activity.onlineInfo.messages != null
                && activity.onlineInfo.messages.size() != 0) {
            activity.realtimeInfoView.setVisibility(View.VISIBLE);
            ShiShiCaiActivity.playScrollAnimation(activity, activity.stateShow);
        }
    }
}

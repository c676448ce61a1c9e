/*
 * Confirm handler for unbinding a share account: event 0 sets isUnbinding and sends a delete
 * request for the pending platform, with the activity's data callback receiving the reply.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.control.BetCallback;

final class ShareSettingsCallback implements BetCallback {
    ShareSettingsCallback(ShareSettingsActivity activity) {
        this.activity = activity;
    }

    public final boolean onAction(int eventType, Object... args) {
        if (eventType == 0) {
            activity.isUnbinding = true;
            RequestSender sender = RequestSender.getInstance();
            sender.sendDeleteUnionUserShare(ShareSettingsActivity.getLoginUserId(), activity.pendingPlatform, activity.getDataCallback());
        }
        // Returns true for all events, including the ones it ignores.
        return true;
    }

    final ShareSettingsActivity activity;
}

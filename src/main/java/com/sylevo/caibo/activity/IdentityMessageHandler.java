package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Forwards each message's what code to MyIdentityInfoActivity.updateCountdown on this handler's
 * thread.
 */
final class IdentityMessageHandler extends Handler {
    IdentityMessageHandler(MyIdentityInfoActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        this.activity.updateCountdown(message.what);
    }

    final MyIdentityInfoActivity activity;
}

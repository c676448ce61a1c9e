/*
 * Delivers timer ticks on the handler's thread: the message's what value, which is the tick count,
 * becomes the owning CountTimer's callback event type.
 */
package com.zentarex.widget;

import android.os.Handler;
import android.os.Message;

final class CallbackHandler extends Handler {

    final CountTimer owner;

    CallbackHandler(CountTimer timer) {
        owner = timer;
    }

    @Override
    public final void handleMessage(Message msg) {
        owner.callback.onEvent(msg.what, "");
    }

}

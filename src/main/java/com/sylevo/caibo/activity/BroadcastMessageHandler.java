/*
 * Message callback bound to a MyBroadcastReceiver; its handleMessage is empty, so each message is
 * dropped.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

final class BroadcastMessageHandler extends BaseMessageCallback {

    BroadcastMessageHandler(MyBroadcastReceiver base) {
        receiver = base;
    }

    final MyBroadcastReceiver receiver;

    @Override
    public final void handleMessage(Message msg) {

    }

}

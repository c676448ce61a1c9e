/*
 * Passes action 0 from the bet control to resultHandler as message 4 with its first argument,
 * which must be an Integer. Other actions are ignored, and false is always returned.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.zentarex.control.BetCallback;

final class PockerEventCallback implements BetCallback {
    final HappyPockerActivity activity;

    PockerEventCallback(HappyPockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int i, Object... args) {
        if (i == 0) {
            Integer Ismooth = (Integer) args[0];
            Message smessage = activity.resultHandler.obtainMessage(4, Ismooth);
            activity.resultHandler.sendMessage(smessage);
        }
        return false;
    }
}

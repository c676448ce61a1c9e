/*
 * Ends a roll on message 1. It sets selectedIndex to -1, unlike the 0 set when the finger lifts,
 * then resets the magic ball and shows the random result.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class MoFaScrollHandler extends Handler {

    final MoFaActivity activity;

    /**
     * the constructor of MoFaScrollHandler.
     * 
     * @param activity
     *            the reference to parameter {@link MoFaActivity}.
     */
    MoFaScrollHandler(MoFaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.selectedIndex = -1;
            MoFaActivity.resetMagicBall(activity);
            MoFaActivity.showRandomResult(activity);
        }

    }

}

package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class MoFaRefreshHandler extends Handler {

    final MoFaActivity activity;

    /**
     * the constructor of MoFaRefreshHandler.
     * 
     * @param activity
     *            the reference to parameter {@link MoFaActivity}.
     */
    MoFaRefreshHandler(MoFaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Only message 1 acts. The magic ball is reset (its loop sound paused) before the random result is shown.
        if (msg.what == 1) {
            MoFaActivity.resetMagicBall(activity);
            MoFaActivity.showRandomResult(activity);
        }
    }
}

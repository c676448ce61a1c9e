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
        // Only message 1 acts: each tick of the roll flickers the dots and scatters the small balls.
        if (msg.what == 1) {
            MoFaActivity.showRandomDots(activity);
            MoFaActivity.scatterSmallBalls(activity);
        }
    }
}

package com.sylevo.caibo.activity;

import android.os.Message;

import java.util.TimerTask;

final class MoFaScrollTask extends TimerTask {

    final MoFaActivity activity;

    /**
     * the constructor of MoFaScrollTask.
     * 
     * @param activity
     *            the reference to parameter {@link MoFaActivity}.
     */
    MoFaScrollTask(MoFaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Runs on the Timer thread every 150 ms. It only sends message 1 to dataHandler, which
        // does the view work.
        Message msg = Message.obtain();
        msg.what = 1;
        activity.dataHandler.sendMessage(msg);
    }

}

package com.sylevo.caibo.activity;

final class MoFaScrollRunnable implements Runnable {

    final MoFaActivity activity;

    /**
     * the constructor of MoFaScrollRunnable.
     * 
     * @param activity
     *            the reference to parameter {@link MoFaActivity}.
     */
    MoFaScrollRunnable(MoFaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Sends message 1 to stopHandler, which runs the stop work.
        activity.stopHandler.sendEmptyMessage(1);
    }

}

/*
 * Runnable that asks the home activity to send its activity-message request each time it runs.
 */
package com.sylevo.caibo.activity;

final class HomeUpdateRunnable implements Runnable {
    final Cp365HomeActivity homeActivity;

    HomeUpdateRunnable(Cp365HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public final void run() {
        this.homeActivity.sendActiveMsgRequest();
    }
}

package com.sylevo.caibo.activity;

import java.util.TimerTask;

/**
 * 定时器刷新
 */
final class KuaiSanRefreshTask extends TimerTask {
    final KuaiSanActivity activity;
    
    KuaiSanRefreshTask(KuaiSanActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        // Once draw data has arrived (hasResult) with a timer present, this cancels the timer instead of reporting, and no
        // later ticks run. Otherwise every tick calls reportBet(1, 1).
        if (activity.hasResult && activity.countdownTimer != null) {
        	activity.countdownTimer.cancel();
        } else {
        	activity.reportBet(1, 1);
        }
    }
}

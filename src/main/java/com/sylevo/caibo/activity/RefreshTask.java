/*
 * Timer task that calls reportBet(1, 1) on each run until data has loaded. Once loadedFlag is set
 * and pollTask exists, it cancels pollTask instead.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

/**
 * 刷新数据
 * 
 */
final class RefreshTask extends TimerTask {
	final HappyTenActivity activity;

	RefreshTask(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.loadedFlag && activity.pollTask != null) {
			activity.pollTask.cancel();
		} else {
			activity.reportBet(1, 1);
		}
	}
}

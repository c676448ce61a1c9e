/*
 * Each timer run calls reportBet(1, 1) until the activity has records, then cancels timer2
 * instead. If timer2 is null, it keeps reporting.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

final class ChongQingRefreshTask extends TimerTask {
	final ChongQingShiShiCaiActivity activity;

	ChongQingRefreshTask(ChongQingShiShiCaiActivity shishicaiactivity) {
		this.activity = shishicaiactivity;
	}

	@Override
	public final void run() {
		if (activity.hasRecords && activity.timer2 != null) {
			activity.timer2.cancel();
			return;
		} else {
			activity.reportBet(1, 1);
			return;
		}
	}
}

package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

final class RefreshStartHandler extends Handler {
	final ChongQingShiShiCaiActivity activity;

	RefreshStartHandler(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// Requests data at once, then every 30 s after a first 30 s delay. The task goes on
			// timer2, so cancelling timer2 stops it.
			if (activity.timer2 != null) activity.timer2.cancel();
			activity.reportBet(1, 1);
			activity.timer2 = new Timer();
			ChongQingRefreshTask refreshTask = new ChongQingRefreshTask(activity);
			activity.timer2.schedule(refreshTask, 30000L, 30000L);
		}
	}
}

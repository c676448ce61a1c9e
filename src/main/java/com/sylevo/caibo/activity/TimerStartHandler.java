/*
 * On message 1, restarts polling: any running timer is cancelled, reportBet(1, 1) runs at once,
 * and a new Timer runs RefreshTask every 30 seconds after a 30-second delay.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

final class TimerStartHandler extends Handler {
	final HappyTenActivity activity;

	TimerStartHandler(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		if (message.what == 1) {
			// Cancelling first keeps only one timer alive across repeated messages.
			if (this.activity.pollTask != null) this.activity.pollTask.cancel();
			this.activity.reportBet(1, 1);
			this.activity.pollTask = new Timer();
			this.activity.pollTask.schedule(new RefreshTask(
					this.activity), 30000L, 30000L);
		}
	}
}

/*
 * Stores the count carried in arg1 on the activity as comboCount, logs it and passes it to
 * updateBetSummary. what and obj are not read.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

final class ChongQingMessageHandler extends BaseMessageCallback {
	final ChongQingShiShiCaiActivity activity;

	ChongQingMessageHandler(ChongQingShiShiCaiActivity shishicaiactivity) {
		this.activity = shishicaiactivity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		activity.comboCount = message.arg1;
		activity.logDebug((new StringBuilder()).append(
				activity.comboCount).toString());
		activity.updateBetSummary(activity.comboCount);
	}
}

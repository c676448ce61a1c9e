/*
 * Sets lastWinText to the waiting-for-draw text on any message, ignoring what and all message
 * contents.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class WaitingForDrawHandler extends Handler {
	final ChongQingShiShiCaiActivity activity;

	WaitingForDrawHandler(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
			activity.lastWinText.setText("上期等待开奖...");
	}
}

package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class WaitingForDrawHandler extends Handler {
	final ChongQingShiShiCaiActivity activity;

	WaitingForDrawHandler(ChongQingShiShiCaiActivity paramChongQingShiShiCaiActivity) {
		this.activity = paramChongQingShiShiCaiActivity;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
			// Any message, whatever its what value, shows the waiting-for-last-draw text.
			activity.lastWinText.setText("上期等待开奖...");
	}
}

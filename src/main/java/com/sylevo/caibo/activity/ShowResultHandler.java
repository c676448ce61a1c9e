/*
 * Does nothing unless drawInfo has at least one item. Otherwise it shows realtimeInfoText and
 * starts the info animation from stateSpin.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ShowResultHandler extends Handler {
	final ChongQingShiShiCaiActivity activity;

	ShowResultHandler(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activity.drawInfo == null)
			return;
		if (activity.drawInfo.items == null)
			return;
		if (activity.drawInfo.items.size() == 0)
			return;
		activity.realtimeInfoText.setVisibility(View.VISIBLE);
		activity.playInfoAnimation(activity.stateSpin);
	}
}

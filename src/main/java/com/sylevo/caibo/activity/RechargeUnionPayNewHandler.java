/*
 * Handler that asks the activity to refresh its balance on every message, ignoring what, arg and
 * obj values.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class RechargeUnionPayNewHandler extends Handler {

	final Recharge_UnionPay_NewActivity activity;

	RechargeUnionPayNewHandler(Recharge_UnionPay_NewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		this.activity.refreshBalance();
	}

}

/*
 * Payment callback for Recharge_baidupay that logs each result and passes its description to the
 * activity's static showPayResult.
 */
package com.sylevo.caibo.activity;

import android.util.Log;

import com.baidu.android.pay.PayCallBack;

final class RechargeBaiduPayCallback implements PayCallBack {

	final Recharge_baidupay activity;

	RechargeBaiduPayCallback(Recharge_baidupay recharge_baidupay) {
		this.activity = recharge_baidupay;
	}

	/**
	 * Always reports false when asked whether to hide the loading dialog.
	 */
	@Override
	public boolean isHideLoadingDialog() {
		return false;
	}

	@Override
	public void onPayResult(int result, String desc) {
		// The activity's pendingText serves as the log tag, with the result code and description
		// in the message.
		Log.d(this.activity.pendingText, "rsult=" + result + "#desc=" + desc);
		Recharge_baidupay.showPayResult(this.activity, desc);
	}
}

/*
 * Payment result listener that shows payinfo as a long toast and ignores the transaction id, pay
 * code and status.
 */
package com.sylevo.caibo.activity;

import android.widget.Toast;

import com.unicom.dcLoader.Utils;

/**
 * Wo支付回调接口
 *
 */
public final class RechargeWowPayResultListener implements Utils.UnipayPayResultListener {

	final Recharge_Wow activity;

	public RechargeWowPayResultListener(Recharge_Wow wow) {
		this.activity = wow;
	}

	@Override
	public void PayResult(String transactionId, int paycode, int status, String payinfo) {
		Toast.makeText(this.activity, payinfo, Toast.LENGTH_LONG).show();
	}
}

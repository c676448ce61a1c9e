package com.umpay.quickpay;

import android.app.Activity;

/**
 * Stand-in for the UMPay quick-pay SDK's entry (outside code, not shipped here). It opens no pay
 * screen and makes no payment, so the order stays unpaid; the last order asked for is kept for
 * tests.
 */
public class UmpayQuickPay {
	static String lastOrderId;

	public static void requestPayWithBind(Activity activity, String orderId, String merCustId, String payType,
			String cardType, UmpPayInfoBean info, int requestCode) {
		lastOrderId = orderId;
	}

	/** For tests: the order of the last requestPayWithBind call, or null. */
	public static String lastOrderIdForTest() {
		return lastOrderId;
	}
}

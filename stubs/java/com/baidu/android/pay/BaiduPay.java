package com.baidu.android.pay;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the Baidu wallet SDK's entry (outside code, not shipped here). No payment is made:
 * init completes at once, and doPay answers "cancelled" (statecode 2) with the order number the
 * order info names, unless a test set another state code with setStateCodeForTest.
 */
public class BaiduPay {
	private static final BaiduPay INSTANCE = new BaiduPay();
	private static int nextStateCode = 2;

	public static BaiduPay getInstance() {
		return INSTANCE;
	}

	public void init(Context context, Map<String, Object> properties, InitCallBack callback) {
		if (callback != null)
			callback.onComplete(true);
	}

	public void setOrientation(Activity activity, int orientation) {
	}

	public void doPay(Activity activity, String orderInfo, PayCallBack callback, Map<String, String> options) {
		String orderNo = "";
		for (String part : orderInfo.split("&")) {
			if (part.startsWith("order_no="))
				orderNo = part.substring("order_no=".length());
		}
		// The callback runs at once, inside doPay; the real SDK answers only after its wallet
		// screens close.
		callback.onPayResult(nextStateCode, "statecode={" + nextStateCode + "};order_no={" + orderNo + "};notify={}");
	}

	/** For tests only: the state code later doPay calls answer (2 is "cancelled"). */
	public static void setStateCodeForTest(int stateCode) {
		nextStateCode = stateCode;
	}
}

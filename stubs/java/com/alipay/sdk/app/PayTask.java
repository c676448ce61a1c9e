package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay payment SDK's PayTask (outside code, not shipped here). No payment is
 * made: pay answers that the user cancelled (resultStatus 6001), unless a test set another
 * answer with setResultForTest.
 */
public class PayTask {
	static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";
	private static String nextResult = CANCELLED;

	public PayTask(Activity activity) {
	}

	/** Blocks in the real SDK; here it returns at once. */
	public String pay(String orderInfo) {
		// orderInfo is ignored here; the real SDK submits it to Alipay for payment.
		return nextResult;
	}

	/** For tests only: the answer later pay calls give (null restores "cancelled"). */
	public static void setResultForTest(String result) {
		nextResult = result == null ? CANCELLED : result;
	}
}

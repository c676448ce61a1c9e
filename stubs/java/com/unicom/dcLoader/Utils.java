package com.unicom.dcLoader;

import android.content.Context;

/**
 * Stand-in for the China Unicom Wo-pay SDK's entry (outside code, not shipped here). No payment
 * is made: pay answers "cancelled" (status 3) to its listener, unless a test set another status
 * with setStatusForTest.
 */
public class Utils {
	public enum VacMode {
		single
	}

	public interface UnipayPayResultListener {
		void PayResult(String transactionId, int paycode, int status, String payinfo);
	}

	private static final Utils INSTANCE = new Utils();
	private static int nextStatus = 3;

	public static Utils getInstances() {
		return INSTANCE;
	}

	public void init(Context context, String merchantId, String appId, String channelId, String company,
			String hotline, String appName, UnipayPayResultListener listener) {
	}

	public void setBaseInfo(Context context, boolean a, boolean b, String notifyUrl) {
	}

	public void pay(Context context, String productCode, String customCode, String productName, String amount,
			String orderId, String userId, VacMode mode, UnipayPayResultListener listener) {
		listener.PayResult(orderId, 0, nextStatus, nextStatus == 3 ? "支付取消" : "支付结果:" + nextStatus);
	}

	public void exit(Context context) {
	}

	/** For tests only: the status later pay calls answer (3 is "cancelled"). */
	public static void setStatusForTest(int status) {
		nextStatus = status;
	}
}

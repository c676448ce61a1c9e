package com.sylevo.caibo.llytutil;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * Stand-in for the LianLian secure-pay SDK's entry (outside code): no payment is made. pay hands
 * the caller's handler the SDK's "user cancelled" answer (ret_code 1006) as message what, unless
 * a test set another answer with setResultForTest.
 */
public class MobileSecurePayer {
	static final String CANCELLED = "{\"ret_code\":\"1006\",\"ret_msg\":\"用户中途取消支付\"}";
	private static String nextResult = CANCELLED;

	public boolean pay(String content, Handler callback, int what, Activity activity) {
		Message msg = callback.obtainMessage(what, nextResult);
		callback.sendMessage(msg);
		return true;
	}

	/** For tests only: the answer later pay calls give (null restores "cancelled"). */
	public static void setResultForTest(String result) {
		nextResult = result == null ? CANCELLED : result;
	}
}

/*
 * Runs the Alipay payment for one order string off the calling thread, then hands the SDK's result
 * string to the activity's payResultHandler as message 1.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

final class AlipayPayThread extends Thread{
	final String orderInfo;
	final AlipayActivity activity;
	
	AlipayPayThread(AlipayActivity alipayActivity, String info){
		activity=alipayActivity;
		orderInfo=info;
	}
	
	@Override
	public void run() {
		String result = new PayTask(activity).pay(orderInfo);
		
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.payResultHandler.sendMessage(msg);
	}
	
}

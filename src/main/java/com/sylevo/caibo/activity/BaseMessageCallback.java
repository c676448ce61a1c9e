/*
 * Forwards action results to the thread that owns this Handler: both callbacks pack their four
 * values into one Message, which subclasses decode in handleMessage.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.transaction.RequestGroup;

public class BaseMessageCallback extends Handler implements ActionListener {

	@Override
	public void onResult(int taskId, int requestCode, int resultCode, Object result) {
		// Layout read by subclasses: what is taskId, arg1 is requestCode, arg2 is resultCode and
		// obj is result.
		Message message = Message.obtain(this, taskId, requestCode, resultCode, result);
		sendMessage(message);
	}

	@Override
	public void onAlert(int taskId, int requestCode, int resultCode, Object result) {
		Message message = Message.obtain(this, taskId, requestCode, resultCode, result);
		sendMessage(message);
	}

	@Override
	public void handleMessage(Message msg) {
		
	}

}

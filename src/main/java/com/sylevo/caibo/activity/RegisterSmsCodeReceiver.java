/*
 * Broadcast receiver that takes the code extra from the received intent and starts a
 * WeixinAccessTokenTask with it; that task exchanges the code and reports through the activity's
 * data callback.
 */
package com.sylevo.caibo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收授权码并获取 access_token
 *
 */
final class RegisterSmsCodeReceiver extends BroadcastReceiver{

	final RegisterAcitivity activity;
	
	RegisterSmsCodeReceiver(RegisterAcitivity acitivity){
		this.activity = acitivity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String code = intent.getStringExtra("code");
		WeixinAccessTokenTask task=new WeixinAccessTokenTask(this.activity);
		task.execute(new String[]{code});
	}
}

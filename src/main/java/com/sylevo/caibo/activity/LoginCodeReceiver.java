/*
 * Takes the "code" extra from a received broadcast and starts a new WeChatLoginTask with it, which
 * trades the code for a token off the main thread.
 */
package com.sylevo.caibo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 获取微信返回的授权码
 */
final class LoginCodeReceiver extends BroadcastReceiver
{
	final LoginActivity activity;
	
	LoginCodeReceiver(LoginActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		String code = intent.getStringExtra("code");
		WeChatLoginTask task = new WeChatLoginTask(activity);
		task.execute(new String[] { code });
	}
}

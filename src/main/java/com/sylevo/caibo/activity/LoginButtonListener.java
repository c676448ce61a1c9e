/*
 * Click handler that passes the tap straight to LoginActivity.requestWechatLogin and keeps no
 * state of its own.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 点击后请求微信登录
 */
final class LoginButtonListener implements View.OnClickListener
{
	final LoginActivity activity;
	
	LoginButtonListener(LoginActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		activity.requestWechatLogin();
	}
}

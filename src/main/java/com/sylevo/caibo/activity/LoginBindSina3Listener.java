/*
 * Opens BindSinaActivity with key_loginsource "3", then shows the login layout again and dismisses
 * the third-party login dialog. It differs from the source 1 and 2 listeners only in that value.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

/**
 * 第三方登录对话框中打开绑定页面（登录来源3）
 */
final class LoginBindSina3Listener implements View.OnClickListener
{
	final LoginActivity activity;
	
	LoginBindSina3Listener(LoginActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent();
		intent.setClass(activity, BindSinaActivity.class);
		intent.putExtra("key_loginsource", "3");
		activity.startActivity(intent);
		activity.loginIncludeLayout.setVisibility(View.VISIBLE);
		activity.otherLoginDialog.dismiss();
	}
}

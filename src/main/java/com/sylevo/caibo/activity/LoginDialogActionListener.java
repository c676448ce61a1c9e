/*
 * Click handler that calls LoginActivity.openSinaBind, then shows the login layout again and
 * dismisses the third-party login dialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 第三方登录对话框响应
 */
final class LoginDialogActionListener implements View.OnClickListener
{
	final LoginActivity activity;
	
	LoginDialogActionListener(LoginActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		activity.openSinaBind();
		activity.loginIncludeLayout.setVisibility(View.VISIBLE);
		activity.otherLoginDialog.dismiss();
	}
}

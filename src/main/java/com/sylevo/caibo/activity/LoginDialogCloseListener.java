/*
 * Closes the third-party login dialog and shows the login layout again, which the dialog's other
 * handlers also do when they finish.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 第三方登录对话框关闭响应
 */
final class LoginDialogCloseListener implements View.OnClickListener
{
	final LoginActivity activity;
	
	LoginDialogCloseListener(LoginActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		activity.loginIncludeLayout.setVisibility(View.VISIBLE);
		activity.otherLoginDialog.dismiss();
	}
}

/*
 * Handles login results on the thread that creates it; only message 0 is acted on.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * 登录结果处理
 */
final class LoginResultHandler extends Handler
{
	final LoginActivity activity;
	
	LoginResultHandler(LoginActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// Success: the result is set to OK before finishing. A toast asks for a password change
		// when isNumeric accepts the password or isSameText accepts the username and password
		// pair.
		case 0:
			activity.setResult(Activity.RESULT_OK);
			if (LoginActivity.isNumeric(activity.passwordEdit.getText().toString()) || 
					LoginActivity.isSameText(activity.userNameEdit.getText().toString(), activity.passwordEdit.getText().toString()))
			{
				activity.showLongToast("需要修改密码");
			}
			activity.finish();
			break;
		}
	}
}

/*
 * Key listener for the third-party login dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

/**
 * 第三方登录对话框响应返回键
 */
final class LoginBackKeyListener implements DialogInterface.OnKeyListener
{
	final LoginActivity activity;
	
	LoginBackKeyListener(LoginActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		// Reads the event's own key code. Back shows the login layout and dismisses the dialog,
		// and because true is always returned, every other key is swallowed while the dialog is
		// up.
		switch (event.getKeyCode())
		{
		case KeyEvent.KEYCODE_BACK:
			activity.loginIncludeLayout.setVisibility(View.VISIBLE);
			activity.otherLoginDialog.dismiss();
			break;
		}
		return true;
	}
}

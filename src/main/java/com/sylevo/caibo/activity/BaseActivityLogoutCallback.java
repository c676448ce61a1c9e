/*
 * Callback run after a logout request; only errCode 0 logs out, finishes every tracked activity
 * and opens a fresh Cp365HomeActivity. It always reports the action as handled.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.zentarex.control.BetCallback;

final class BaseActivityLogoutCallback implements BetCallback
{
	final BaseActivity activity;
	
	BaseActivityLogoutCallback(BaseActivity baseActivity)
	{
		activity = baseActivity;
	}

	@Override
	public final boolean onAction(int errCode, Object... obj)
	{
		if (errCode == 0)
		{
			activity.logout();
			ActivityStack.getInstance().finishAll();
			Intent intent = new Intent(activity.context, Cp365HomeActivity.class);
			activity.startActivity(intent);
		}
		return true;
	}
}

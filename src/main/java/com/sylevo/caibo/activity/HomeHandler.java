/*
 * Handles only message 2: it shows a badge count of 1 or 0 on the settings button, taken from the
 * Boolean in obj.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class HomeHandler extends Handler
{
	final Cp365HomeActivity activity;

	HomeHandler(Cp365HomeActivity cp365homeactivity)
	{
		this.activity = cp365homeactivity;
	}

	@Override
	public final void handleMessage(Message message)
	{
		super.handleMessage(message);
		if (message.what == 2)
		{
			activity.btnSetting.setBadgeCount(((Boolean)message.obj).booleanValue() ? 1 : 0);
			return;
		}
	}
}

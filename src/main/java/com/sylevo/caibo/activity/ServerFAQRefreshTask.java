/*
 * Timer task that calls requestUserInfo on the chat activity each time it fires, on the Timer's
 * background thread.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

final class ServerFAQRefreshTask extends TimerTask
{
	final ServerFAQActivity activity;

	ServerFAQRefreshTask(ServerFAQActivity a)
	{
		activity = a;
	}

	@Override
	public final void run()
	{
		activity.requestUserInfo();
	}
}

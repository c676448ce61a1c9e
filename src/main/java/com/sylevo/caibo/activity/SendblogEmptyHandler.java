/*
 * Handler bound to the compose activity whose handleMessage drops every message without calling
 * the superclass.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class SendblogEmptyHandler extends Handler
{
	final SendblogActivity activity;

	SendblogEmptyHandler(SendblogActivity a)
	{
		activity = a;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg)
	{
	}
}

/*
 * Records keyboard state from message codes. Code 20 clears keyboardShown and 21 sets it, and
 * other codes leave it unchanged.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class ServerFAQScrollHandler extends Handler
{
	final ServerFAQActivity activity;

	ServerFAQScrollHandler(ServerFAQActivity a)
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
		switch(msg.what)
		{
		case 20:
            activity.keyboardShown = false;
			break;
			
		case 21:
			activity.keyboardShown = true;
			break;
		}
		
		super.handleMessage(msg);
	}
}

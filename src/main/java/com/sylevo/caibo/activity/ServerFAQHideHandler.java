/*
 * Hides the chat screen's noticenewtext view when message code 22 arrives; other codes are
 * ignored, and the superclass handler is not called.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ServerFAQHideHandler extends Handler
{
	final ServerFAQActivity activity;

	ServerFAQHideHandler(ServerFAQActivity a)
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
		case 22:
			activity.noticenewtext.setVisibility(View.GONE);
			break;
		}
	}
}

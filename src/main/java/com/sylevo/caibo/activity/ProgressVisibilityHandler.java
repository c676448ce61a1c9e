/*
 * Shows or hides the compose activity's downArea from message codes. Code 20 shows it only while
 * keyboardVisible is set, 21 always hides it, and other codes change nothing here.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ProgressVisibilityHandler extends Handler
{
	final SendblogActivity activity;

	ProgressVisibilityHandler(SendblogActivity a)
	{
		activity = a;
	}
	
    @Override
    public final void handleMessage(Message msg)
    {
        switch(msg.what)
        {
        case 20:
            if(activity.keyboardVisible)
                activity.downArea.setVisibility(View.VISIBLE);
            break;
            
        case 21:
            activity.downArea.setVisibility(View.GONE);
            break;
        }
        super.handleMessage(msg);
    }
}

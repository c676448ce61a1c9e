/*
 * Turns each range change into message 20 or 21 for the activity's messageHandler. It sends 21
 * when currentY is larger than lastY, and otherwise 20, including equal values. For example, 100
 * to 250 sends 21.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.zentarex.widget.RangeListener;

final class ScrollPositionListener implements RangeListener
{
	final SendblogActivity activity;

	ScrollPositionListener(SendblogActivity a)
	{
		activity = a;
	}

	/*
	 * (non-Javadoc)
	 * @see com.zentarex.widget.RangeListener#onRangeChanged(int, int)
	 */
	@Override
	public final void onRangeChanged(int lastY, int currentY)
	{
        int type = 20;
        if(lastY < currentY)
            type = 21;
        
        Message msg = new Message();
        msg.what = type;
        activity.messageHandler.sendMessage(msg);
	}
}

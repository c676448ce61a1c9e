/*
 * Handler that addFloatButton registers with the app; each message sets the tip count from arg2.
 */
package com.zentarex.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class TipsMessageHandler extends Handler
{
	
	final FloatButtonController	owner;
	ShowTipsCenterImgView		tipsView;
	
	
	public TipsMessageHandler(FloatButtonController controller, ShowTipsCenterImgView tipsView)
	{
		owner = controller;
		this.tipsView = tipsView;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		tipsView.setTipCount(msg.arg2);
		// A positive count shows the button and restarts the fade. Removing 17 first leaves only
		// one pending fade, so the 10000 ms wait starts over.
		if (msg.arg2 > 0)
		{
			owner.handler.removeMessages(17);
			owner.tipsView.setVisibility(View.VISIBLE);
			owner.handler.sendEmptyMessageDelayed(17, 10000);
		}
	}
	
}

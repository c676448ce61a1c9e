/*
 * Maps share toggles to shareBlogType. The share_sina ID sets "1", share_qq_weibo sets "2", and
 * any event whose first parameter reads as false resets it to "0". Check changes pass their
 * boolean on as that first parameter, so onEvent needs at least one non-null argument.
 */
package com.sylevo.caibo.activity;

import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.event.CheckChangeListener;

final class ShareTypeListener implements EventCallback, CheckChangeListener
{
	final SendblogActivity activity;

	ShareTypeListener(SendblogActivity a)
	{
		activity = a;
	}
	@Override
	public final void onCheckChanged(int id, boolean checked)
	{
		onEvent(id, checked);
	}

	@Override
	public final void onEvent(int event, Object... params)
	{
		if(event == R.id.share_sina)
			activity.shareBlogType = "1";
		else if(event == R.id.share_qq_weibo)
			activity.shareBlogType = "2";
		
		if(!Boolean.parseBoolean(params[0].toString())){
			activity.shareBlogType = "0";
		}
	}
}

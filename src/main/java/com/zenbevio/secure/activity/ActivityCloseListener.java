/*
 * Click handler that dismisses the bound activity's cancelDialog through StringUtils.dismiss on
 * every click.
 */
package com.zenbevio.secure.activity;

import android.view.View;

import com.zenbevio.secure.util.StringUtils;

final class ActivityCloseListener
	implements android.view.View.OnClickListener
{

	ActivityCloseListener(BaseActivity baseactivity)
	{
        activity = baseactivity;
	}

	@Override
	public final void onClick(View v)
	{
		// Only dismisses cancelDialog; the activity stays open.
		StringUtils.dismiss(activity.cancelDialog);
	}

	/**
	 * Read on each click, so whichever dialog cancelDialog holds at that moment is the one
	 * dismissed.
	 */
	final BaseActivity activity;
}

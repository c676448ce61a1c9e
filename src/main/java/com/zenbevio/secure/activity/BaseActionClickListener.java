/*
 * Click handler that cancels and closes the bound activity through finishWithCancel on every
 * click.
 */
package com.zenbevio.secure.activity;

import android.view.View;

final class BaseActionClickListener
	implements android.view.View.OnClickListener
{

	BaseActionClickListener(BaseActivity baseactivity)
	{
        activity = baseactivity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.finishWithCancel();
	}

	final BaseActivity activity;
}

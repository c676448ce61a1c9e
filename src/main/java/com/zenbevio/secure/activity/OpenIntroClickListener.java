/*
 * Click handler that opens the PayIntro screen from the bound activity, starting a new one on each
 * click.
 */
package com.zenbevio.secure.activity;

import android.content.Intent;
import android.view.View;

final class OpenIntroClickListener
	implements android.view.View.OnClickListener
{

	OpenIntroClickListener(BaseActivity baseactivity)
	{
        activity = baseactivity;
	}

	@Override
	public final void onClick(View v)
	{
        activity.startActivity(new Intent(activity, PayIntro.class));
	}

	final BaseActivity activity;
}

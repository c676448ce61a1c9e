package com.sylevo.caibo.activity;

import com.zentarex.widget.ResultCallback;

final class ForcastCallbackListener implements ResultCallback
{
	final ForcastActivity activity;

	ForcastCallbackListener(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResult(Object... params)
	{
		// params[0] must be a String (the picked menu item). An empty array or another type throws.
		final String name = (String) params[0];
		ForcastActivity.onMenuItemSelected(activity, name);
	}
}

package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class ForcastFlagVListener implements CompoundButton.OnCheckedChangeListener
{
	final ForcastActivity activity;

	ForcastFlagVListener(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		// Stores the checked state directly in sfcBean.loseSelected, and nothing else reacts here.
		activity.sfcBean.loseSelected = isChecked;
	}
}

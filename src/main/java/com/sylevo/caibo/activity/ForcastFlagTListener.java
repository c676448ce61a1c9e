package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class ForcastFlagTListener implements CompoundButton.OnCheckedChangeListener
{
	final ForcastActivity activity;

	ForcastFlagTListener(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		// Stores the checked state directly in sfcBean.winSelected, and nothing else reacts here.
		activity.sfcBean.winSelected = isChecked;
	}
}

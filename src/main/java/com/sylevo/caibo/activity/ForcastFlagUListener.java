package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class ForcastFlagUListener implements CompoundButton.OnCheckedChangeListener
{
	final ForcastActivity activity;

	ForcastFlagUListener(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		// Stores the checked state directly in sfcBean.drawSelected, and nothing else reacts here.
		activity.sfcBean.drawSelected = isChecked;
	}
}

package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class ForcastSwitchEListener implements CompoundButton.OnCheckedChangeListener
{
	final ForcastActivity activity;

	ForcastSwitchEListener(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		// Writes each toggle straight into switches, so option E tracks the box.
		activity.switches.setOptionE(isChecked);
	}
}

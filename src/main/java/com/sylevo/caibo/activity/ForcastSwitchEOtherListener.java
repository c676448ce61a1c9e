package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class ForcastSwitchEOtherListener implements CompoundButton.OnCheckedChangeListener
{
	final ForcastActivity activity;

	ForcastSwitchEOtherListener(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		// Same effect as ForcastSwitchEListener: both write option E of switches.
		activity.switches.setOptionE(isChecked);
	}
}

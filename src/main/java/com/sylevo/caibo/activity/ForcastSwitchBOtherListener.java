package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class ForcastSwitchBOtherListener implements CompoundButton.OnCheckedChangeListener
{
	final ForcastActivity activity;

	ForcastSwitchBOtherListener(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		// Same effect as ForcastSwitchBListener: both write the ticket's passSingle flag.
		activity.betTicket.setPassSingle(isChecked);
	}
}

package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class ForcastSwitchBListener implements CompoundButton.OnCheckedChangeListener
{
	final ForcastActivity activity;

	ForcastSwitchBListener(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		// Writes each toggle straight into the ticket, so passSingle tracks the box.
		activity.betTicket.setPassSingle(isChecked);
	}
}

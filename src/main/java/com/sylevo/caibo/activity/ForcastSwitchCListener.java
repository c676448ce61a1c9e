package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class ForcastSwitchCListener implements CompoundButton.OnCheckedChangeListener
{
	final ForcastActivity activity;

	ForcastSwitchCListener(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		// Writes each toggle straight into the ticket, so passDouble tracks the box.
		activity.betTicket.setPassDouble(isChecked);
	}
}

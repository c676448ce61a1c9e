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
		// Writes each toggle straight into the ticket, so betSingle tracks the box.
		activity.betTicket.setBetSingle(isChecked);
	}
}

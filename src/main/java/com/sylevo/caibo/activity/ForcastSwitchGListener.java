package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class ForcastSwitchGListener implements CompoundButton.OnCheckedChangeListener
{
	final ForcastActivity activity;

	ForcastSwitchGListener(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		// Writes each toggle straight into the ticket, so betTriple tracks the box.
		activity.betTicket.setBetTriple(isChecked);
	}
}

package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class ForcastSwitchDListener implements CompoundButton.OnCheckedChangeListener
{
	final ForcastActivity activity;

	ForcastSwitchDListener(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		// Writes each toggle straight into the ticket, so passTriple tracks the box.
		activity.betTicket.setPassTriple(isChecked);
	}
}

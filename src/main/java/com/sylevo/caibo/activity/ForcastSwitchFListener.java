package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class ForcastSwitchFListener implements CompoundButton.OnCheckedChangeListener
{
	final ForcastActivity activity;

	ForcastSwitchFListener(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		// Writes each toggle straight into the ticket, so betDouble tracks the box.
		activity.betTicket.setBetDouble(isChecked);
	}
}

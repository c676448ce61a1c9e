package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class ForcastSwitchGOtherListener implements CompoundButton.OnCheckedChangeListener
{
	final ForcastActivity activity;

	ForcastSwitchGOtherListener(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		// Same effect as ForcastSwitchGListener: both write the ticket's betTriple flag.
		activity.betTicket.setBetTriple(isChecked);
	}
}

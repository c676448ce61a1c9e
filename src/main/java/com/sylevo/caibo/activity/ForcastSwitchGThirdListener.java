package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class ForcastSwitchGThirdListener implements CompoundButton.OnCheckedChangeListener
{
	final ForcastActivity activity;

	ForcastSwitchGThirdListener(final ForcastActivity activity)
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

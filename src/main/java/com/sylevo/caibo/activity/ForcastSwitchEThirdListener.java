package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class ForcastSwitchEThirdListener implements CompoundButton.OnCheckedChangeListener
{
	final ForcastActivity activity;

	ForcastSwitchEThirdListener(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		// Same effect as ForcastSwitchEListener: both write the ticket's betSingle flag.
		activity.betTicket.setBetSingle(isChecked);
	}
}

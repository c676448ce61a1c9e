package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class ForcastSwitchFOtherListener implements CompoundButton.OnCheckedChangeListener
{
	final ForcastActivity activity;

	ForcastSwitchFOtherListener(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		// Same effect as ForcastSwitchFListener: both write the ticket's betDouble flag.
		activity.betTicket.setBetDouble(isChecked);
	}
}

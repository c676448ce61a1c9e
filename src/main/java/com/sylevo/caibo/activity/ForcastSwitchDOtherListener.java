package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class ForcastSwitchDOtherListener implements CompoundButton.OnCheckedChangeListener
{
	final ForcastActivity activity;

	ForcastSwitchDOtherListener(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		// Same effect as ForcastSwitchDListener: both write the ticket's passTriple flag.
		activity.betTicket.setPassTriple(isChecked);
	}
}

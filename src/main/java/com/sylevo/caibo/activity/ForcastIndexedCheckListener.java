/*
 * Mirrors a check box into the bet ticket. Toggling the box sets the selected flag of the option
 * at this listener's index, in the option list loaded for play type 8.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

import com.sylevo.app.ticket.BetOption;

final class ForcastIndexedCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final ForcastActivity activity;
	final int index;

	ForcastIndexedCheckListener(final ForcastActivity activity, final int index)
	{
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		activity.betTicket.loadOptions(8).get(index).setSelected(isChecked);
	}
}

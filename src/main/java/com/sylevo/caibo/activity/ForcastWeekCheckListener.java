/*
 * Mirrors a check box into the bet ticket's option at this listener's index. The option list is
 * chosen by LotteryUtils.abs of the activity's current play type.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

import com.sylevo.app.ticket.BetOption;
import com.zentarex.util.LotteryUtils;

final class ForcastWeekCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final ForcastActivity activity;
	final int index;

	ForcastWeekCheckListener(final ForcastActivity activity, final int index)
	{
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		// playType is read on every change, so after the play type changes, the same box toggles
		// an option in a different list.
		activity.betTicket.loadOptions(LotteryUtils.abs(activity.playType)).get(index).setSelected(isChecked);
	}
}

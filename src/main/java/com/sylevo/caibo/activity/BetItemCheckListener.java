/*
 * Copies one check box's state onto the option at index i of the ticket's play type 6 option list,
 * so each box needs its own index.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

import com.sylevo.app.ticket.BetOption;

final class BetItemCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ForcastActivity activity;
	final int i;

	BetItemCheckListener(ForcastActivity activity, int i) {
		this.activity = activity;
		this.i = i;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		final BetOption option = activity.betTicket.loadOptions(6).get(i);
		option.setSelected(isChecked);
	}
}

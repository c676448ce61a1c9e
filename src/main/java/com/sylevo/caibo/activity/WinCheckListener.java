/*
 * Writes a check box's state into the ticket's betSingle flag; the play type 10 panel attaches it
 * to its win box.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class WinCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ForcastActivity activity;

	WinCheckListener(ForcastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.betTicket.setBetSingle(isChecked);
	}
}

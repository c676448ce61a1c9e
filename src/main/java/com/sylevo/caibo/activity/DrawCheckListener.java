/*
 * Writes a check box's state into the ticket's betTriple flag; the play type 10 panel attaches it
 * to its lose box.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class DrawCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ForcastActivity activity;

	DrawCheckListener(ForcastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.betTicket.setBetTriple(isChecked);
	}
}

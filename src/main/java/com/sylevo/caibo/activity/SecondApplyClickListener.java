/*
 * On click, opens the activity's half-full dialog for the stored ticket with a SecondApplyCallback
 * bound to this listener. That callback reads this listener's activity and index when its event
 * arrives.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

public final class SecondApplyClickListener implements View.OnClickListener {
	final JingcaiZuQiuNewAcitivity activity;
	BetTicket selection;
	/**
	 * This is read when the callback fires rather than at click time, so a later change to it is
	 * picked up.
	 */
	int index;
	
	public SecondApplyClickListener(JingcaiZuQiuNewAcitivity activity, BetTicket selection, int index) {
		this.activity = activity;
		this.selection = selection;
		this.index = index;
	}
	
	@Override
	public final void onClick(View v) {
		JingcaiZuQiuNewAcitivity.showHalfFullDialog(activity, new SecondApplyCallback(this), selection);
	}
}

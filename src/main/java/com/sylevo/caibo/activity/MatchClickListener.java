/*
 * On click, opens the activity's win/draw/lose dialog for this ticket. The RefreshCallback2 handed
 * to the dialog refreshes the selection list and re-applies the selection from this listener's
 * position when it fires.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;
import com.zentarex.transaction.EventCallback;

public final class MatchClickListener implements android.view.View.OnClickListener {
	final JingcaiZuQiuNewAcitivity activity;
	BetTicket match;
	int position;
	
	public MatchClickListener(JingcaiZuQiuNewAcitivity activity, BetTicket match, int position){
		this.activity = activity;
		this.match = match;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		EventCallback callback = new RefreshCallback2(this);
		JingcaiZuQiuNewAcitivity.showWinDrawLoseDialog(activity, callback, match);
	}
}

/*
 * Click handler that starts the activity's forecast screen for its ticket, passing the ticket's
 * hot flag and the current play type, with no checks.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

final class ItemDetailClickListener implements View.OnClickListener {
	final JingcaiZuQiuAdapter adapter;
	final BetTicket match;

	ItemDetailClickListener(JingcaiZuQiuAdapter adapter, BetTicket match){
		this.adapter = adapter;
		this.match = match;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.startForecastActivity(match, match.hot, adapter.activity.playType);
	}
}

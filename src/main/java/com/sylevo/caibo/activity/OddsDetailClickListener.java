/*
 * Starts the forecast screen for this ticket through the adapter's activity, passing its hot flag
 * and the current play type, whether or not the ticket is hot.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

final class OddsDetailClickListener implements View.OnClickListener {
	final BetTicket match;
	final JingcaiZuQiuAdapter adapter;

	OddsDetailClickListener(JingcaiZuQiuAdapter adapter, BetTicket match) {
		this.adapter = adapter;
		this.match = match;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.startForecastActivity(match, match.hot, adapter.activity.playType);
	}
}

/*
 * Click handler that JingcaiZuQiuAdapter attaches fresh on each bind with that row's holder and
 * ticket, so a click acts on the match the row last showed.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

/**
 * Detail button of a mixed-bet row: closes the row's menu and opens the match detail with the
 * match's hot flag and the current play type.
 */
final class HuntouDetailClickListener implements View.OnClickListener {
	final JingcaiZuQiuAdapter adapter;
	final HuntouHolder holder;
	final BetTicket match;

	HuntouDetailClickListener(JingcaiZuQiuAdapter adapter, HuntouHolder holder, BetTicket match) {
		this.adapter = adapter;
		this.holder = holder;
		this.match = match;
	}

	@Override
	public void onClick(View v) {
		// The row is scrolled back before the detail screen starts, so the row is already closed
		// when the user returns.
		holder.scrollView.scrollBackward();
		adapter.activity.startForecastActivity(match, match.hot, adapter.activity.playType);
	}
}

/*
 * Ignores the action code and its arguments. Any call starts the forecast page for the ticket's
 * summary, using the activity's context, and returns true.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.BetTicket;
import com.zentarex.control.BetCallback;

/**
 * OK of the match notice shown before the analysis of a match with a negative handicap: opens
 * the same analysis page that the other matches open directly.
 */
final class ZucaiForecastListener implements BetCallback {
	final ZucaiLotteryActivity activity;
	final BetTicket ticket;

	ZucaiForecastListener(ZucaiLotteryActivity activity, BetTicket ticket) {
		this.activity = activity;
		this.ticket = ticket;
	}

	@Override
	public boolean onAction(int what, Object... args) {
		activity.startActivity(BasketballForcastActivity.newIntent(activity.context, ticket.summary));
		return true;
	}
}

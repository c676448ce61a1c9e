/*
 * Unpacks a params array by fixed position: the first five entries are stored on the activity for
 * later use, and the last four only feed views.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

import com.zentarex.transaction.EventCallback;

/**
 * Fills the match header views with the loaded match information.
 */
final class MatchInfoCallback implements EventCallback {
	final ForcastActivity activity;

	MatchInfoCallback(ForcastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent(int type, Object... params) {
		// params must hold at least nine Strings in this order; fewer throw
		// ArrayIndexOutOfBoundsException, and a non-String throws ClassCastException.
		activity.leagueId = (String) params[0];
		activity.seasonId = (String) params[1];
		activity.hostName = (String) params[2];
		activity.guestName = (String) params[3];
		activity.matchTime = (String) params[4];
		final String winOrder = (String) params[5];
		final String drawOrder = (String) params[6];
		final String lostOrder = (String) params[7];
		final String leagueName = (String) params[8];
		activity.hostTeamView.setText(activity.hostName);
		activity.guestTeamView.setText(activity.guestName);
		TextView timeView = activity.timeWeatherView;
		// The title combines matchTime with the first order string, while the other two go through
		// extractSecondPart before filling the team order views.
		timeView.setText(ForcastActivity.formatTitle(activity.matchTime, winOrder));
		TextView hostView = activity.hostOrderView;
		hostView.setText(ForcastActivity.extractSecondPart(drawOrder));
		TextView guestView = activity.guestOrderView;
		guestView.setText(ForcastActivity.extractSecondPart(lostOrder));
		activity.leagueButton.setText(leagueName);
	}

}

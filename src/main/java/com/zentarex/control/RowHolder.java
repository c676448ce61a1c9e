/*
 * Plain view holder with no logic: the adapter fills these TextViews when it inflates a row and
 * reads them back from the tag when it reuses that row.
 */
package com.zentarex.control;

import android.widget.TextView;

/**
 * Views of one standings row, kept as the row view's tag: a league table row (LeagueRankAdapter)
 * or a host/guest pair row (MatchRankAdapter).
 */
final class RowHolder {

	final StandingsDialog owner;
	TextView num;
	TextView teamName;
	TextView sai;
	TextView win;
	TextView same;
	TextView lost;
	TextView score;
	TextView hostNum;
	TextView hostName;
	TextView guestNum;
	TextView guestName;

	RowHolder(StandingsDialog owner) {
		this.owner = owner;
	}
}

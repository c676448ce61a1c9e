/*
 * Orders BetTicket objects by their bonusLimit field, smallest first when ascending is true and
 * largest first otherwise; equal limits compare as 0.
 */
package com.zentarex.util;

import com.sylevo.app.ticket.BetTicket;

import java.util.Comparator;

final class RankComparator implements Comparator {
	final ScoreRules owner;
	final boolean ascending;

	RankComparator(ScoreRules owner, boolean ascending) {
		this.owner = owner;
		this.ascending = ascending;
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		// Raw Comparator, so any argument that is not a BetTicket fails here with
		// ClassCastException.
		BetTicket ticket1 = (BetTicket) lhs;
		BetTicket ticket2 = (BetTicket) rhs;
		if (ticket1.bonusLimit > ticket2.bonusLimit) {
			return this.ascending ? 1 : -1;
		} else if (ticket1.bonusLimit == ticket2.bonusLimit) {
			return 0;
		} else {
			return this.ascending ? -1 : 1;
		}
	}
}

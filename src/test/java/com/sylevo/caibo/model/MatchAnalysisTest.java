/*
 * Parses a match analysis JSON whose history section holds one match row followed by a totals row.
 * Only the match row must become a HistoryMatch, while the totals row must fill historyWin and
 * historyRate. A section that does not parse must leave its list empty.
 */
package com.sylevo.caibo.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Match data: in the history and recent sections the last row carries the totals, not a match. */
public class MatchAnalysisTest {

	@Test
	public void lastHistoryRowGivesTotals() {
		String json = "{\"host_name\":\"A\",\"guest_name\":\"B\",\"analysis\":{\"history\":[{\"data\":["
				+ "{\"match_time\":\"2026-12-01 20:00\",\"host_name\":\"A\",\"guest_name\":\"B\",\"host_score\":\"98\",\"guest_score\":\"90\",\"handicap\":\"-3.5\",\"result\":\"赢\"},"
				+ "{\"win\":\"1\",\"lost\":\"0\",\"rate\":\"100%\"}]}]}}";
		MatchAnalysis m = MatchAnalysis.parseAnalysis(json);
		// Two rows came in, but the totals row must not count as a match.
		assertEquals(1, m.historyMatches.size());
		HistoryMatch h = m.historyMatches.get(0);
		// The match time is expected shortened: a two-digit year and no clock time.
		assertEquals("26-12-01", h.matchTime);
		assertEquals("-3.5", h.handicap);
		assertEquals("1", m.historyWin);
		assertEquals("100%", m.historyRate);
		// a section that fails leaves its lists empty, not null
		assertEquals(0, m.hostOrders.size());
	}
}

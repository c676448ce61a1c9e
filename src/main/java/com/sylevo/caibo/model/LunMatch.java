/*
 * Ten public String fields, with no logic or defaults, for one match row; each stays null until
 * the parser fills it.
 */
package com.sylevo.caibo.model;

/** One match of a league round: time, teams, goals, round-position code, odds and result. */
public final class LunMatch {
	public String matchTime;
	public String hostTeam;
	public String guestTeam;
	public String homeScore;
	public String awayScore;
	public String iconCode;
	public String winOdds;
	public String drawOdds;
	public String lostOdds;
	public String result;
}

/*
 * A plain holder whose field names do not match what they carry; readers have to follow the
 * mapping given above, not the names.
 */
package com.sylevo.caibo.model;

/**
 * One entry of the draw notice list (request 385) as the forecast screens read it: score holds
 * the lottery code, homeTeam the issue, matchId the lottery name and guestTeam the status.
 */
public final class MatchInfo {
	public String score;
	public String homeTeam;
	public String guestTeam;
	public String matchId;
}

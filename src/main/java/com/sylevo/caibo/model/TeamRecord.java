/*
 * Reads one standings row from a JSON object whose keys have the same names as the fields. Every
 * field gets "" when its key is missing, so the adapter can show any row without null checks.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonObject;

/**
 * 积分榜的一行 (LotteryTask 415, LeagueRankAdapter)：球队、胜负场次、胜差、胜率.
 */
public final class TeamRecord {
	public String teamId;
	public String teamName;
	public String winCount;
	public String lostCount;
	public String winPoor;
	public String winRate;

	public static TeamRecord parse(JsonObject json) {
		TeamRecord team = new TeamRecord();
		team.teamId = json.optString("teamId", "");
		team.teamName = json.optString("teamName", "");
		team.winCount = json.optString("winCount", "");
		team.lostCount = json.optString("lostCount", "");
		team.winPoor = json.optString("winPoor", "");
		team.winRate = json.optString("winRate", "");
		return team;
	}
}

/*
 * Two groups of public String fields with no logic. The first seventeen, from matchNo to matchId,
 * are what RequestTask fills; the last eleven are only read by the adapters and
 * BetInfoMessageHandler. Every field is null until something assigns it.
 */
package com.sylevo.caibo.model;

/**
 * One match of a bet's content as the bet-info answer lists it (RequestTask puts these under
 * "betInfos"); ShowBetInfoDialog's adapters and BetInfoMessageHandler show them.
 */
public final class BetInfoItem {
	public String matchNo;
	public String bet;
	public String changCi;
	public String gameTime;
	public String betContent;
	public String score;
	public String finalSp;
	public String matchNumber;
	public String selectCount;
	public String letBall;
	public String matchStartTime;
	public String endTime;
	public String rate;
	public String prizeSp;
	public String gameVs;
	public String leagueName;
	public String matchId;

	// Read by the adapters and BetInfoMessageHandler; RequestTask does not set these.
	public String serialNo;
	public String matchup;
	public String versus;
	public String handicap;
	public String startTime;
	public String dan;
	public String isDan;
	public String index;
	public String result;
	public String status;
	public String matchCode;
}

/*
 * Holds one match row filled from JSON by parseMatch, which reads one of two disjoint key sets
 * chosen by the scoreUpdate flag. Only status is read in both modes. Every field the chosen mode
 * skips stays null, and the score display fields keep their "0" start value. The sp, extra and
 * event fields are never set by parseMatch.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonObject;

/**
 * 比赛数据实体.<BR>
 */
public final class MatchInfo2 {
	public String	position;
	public String	goalNotice;
	public String	lotteryNumber;
	public String	sequenceNo;
	
	public String	playId;
	public String	matchId;
	public String	matchStartTime;
	public String	leagueName;
	public String	leagueFullName;
	
	public String	hostName;
	public String	homeScore;
	public String	hostScore;
	public String	homeTeam;
	public String	hostRank;
	public String	hostFlag;
	public String	hostHalfScore;

	public String	guestName;
	public String	awayScore;
	public String	guestScore;
	public String	awayTeam;
	public String	guestRank;
	public String	guestFlag;
	public String	guestHalfScore;
	
	public String	scoreText;
	public String	guessResult;
	public String	lotteryId;
	public String	handicap;
	public String	matchTitle;
	public String	issue;
	public String	matchTime;
	public String	startTime;
	public String	state;
	public String	attentionFlag;
	public String	matchNo;
	public String	status;
	
	/**
	 * Start at "0" and are not written by parseMatch.
	 */
	public String	homeScoreDisplay	= "0";
	public String	awayScoreDisplay	= "0";
	
	/** 竞彩胜平负赔率 (set by the match details reply) */
	public String	spWin;
	public String	spEqual;
	public String	spLose;

	public String	extraA;
	public String	extraB;
	public String	extraC;
	public String	extraD;
	
	public MatchEvent[] hostEvents;
	public MatchEvent[] guestEvents;

	/**
	 * With scoreUpdate false, the listing keys are read; for example, home goes into homeTeam and
	 * scoreHost into homeScore. With scoreUpdate true, the score keys are read; for example,
	 * Hostscore goes into hostScore and bcbf into scoreText. Key lookup is case-sensitive, so
	 * scoreHost and Hostscore are separate entries. A missing key becomes "".
	 */
	public static MatchInfo2 parseMatch(JsonObject jsonMatch, boolean scoreUpdate){
		MatchInfo2 match = new MatchInfo2();
		match.status = jsonMatch.optString("status", "");
		if (!scoreUpdate) {
			match.homeTeam = jsonMatch.optString("home", "");
			match.awayTeam = jsonMatch.optString("away", "");
			match.handicap = jsonMatch.optString("rangqiu", "");
			match.matchTime = jsonMatch.optString("matchTime", "");
			match.leagueName = jsonMatch.optString("leagueName", "");
			match.homeScore = jsonMatch.optString("scoreHost", "");
			// awayScore is read from the key awayHost, not from a key named after awayScore.
			match.awayScore = jsonMatch.optString("awayHost", "");
			match.guessResult = jsonMatch.optString("caiguo", "");
			match.lotteryId = jsonMatch.optString("lotteryId", "");
			match.matchId = jsonMatch.optString("matchId", "");
			match.issue = jsonMatch.optString("issue", "");
			match.attentionFlag = jsonMatch.optString("isAttention", "");
			match.startTime = jsonMatch.optString("start", "");
			match.position = jsonMatch.optString("pos", "");
			match.goalNotice = jsonMatch.optString("isGoalNotice", "");
			match.lotteryNumber = jsonMatch.optString("lotteryNumber", "");
			match.sequenceNo = jsonMatch.optString("xh", "");
		}else{
			match.guestName = jsonMatch.optString("guestName", "");
			match.leagueFullName = jsonMatch.optString("liansainame", "");
			match.state = jsonMatch.optString("state", "");
			match.playId = jsonMatch.optString("playId", "");
			match.hostFlag = jsonMatch.optString("hostflg", "");
			match.matchStartTime = jsonMatch.optString("matchStartTime", "");
			match.matchNo = jsonMatch.optString("matchNo", "");
			match.hostScore = jsonMatch.optString("Hostscore", "");
			match.guestFlag = jsonMatch.optString("guestflg", "");
			match.guestScore = jsonMatch.optString("Guestscore", "");
			match.scoreText = jsonMatch.optString("bcbf", "");
			match.hostName = jsonMatch.optString("hostName", "");
		}
		return match;
	}

}

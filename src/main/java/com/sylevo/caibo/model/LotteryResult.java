/*
 * Holds everything the draw-detail reply carries about one issue. parse copies the scalar keys,
 * giving "" when a key is missing. It then builds four lists, each from its own array, through the
 * matching item parser: awards through AwardItem, ranking through RankingItem, matches through
 * MatchItem and themes through Tweet. parse returns this, so new LotteryResult().parse(json) can
 * be used directly.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 一期开奖详情（LotteryTask 353）：开奖号码、日期、奖池、销售额，奖项、本站中奖排名、足彩对阵和专家主题.
 * msg is "" when the draw was found; otherwise it holds the server's message.
 */
public final class LotteryResult {
	public String msg = "";
	public String lotteryId;
	public String issue;
	public String lotteryNumber;
	public String drawDate;
	public String weekday;
	public String prizePool;
	/** 胜负彩和任九销售额，以逗号分隔 */
	public String salesSfc;
	public Vector<AwardItem> awards;
	public ArrayList<RankingItem> rankings;
	public ArrayList<MatchItem> matches;
	public ArrayList<Tweet> themes;

	public LotteryResult parse(JsonObject json) throws JsonException {
		// msg is read first; a non-empty msg signals that no draw was found, while the other
		// fields are still read as given.
		msg = json.optString("msg", "");
		lotteryId = json.optString("lotteryId", "");
		issue = json.optString("issue", "");
		lotteryNumber = json.optString("number", "");
		drawDate = json.optString("date", "");
		weekday = json.optString("week", "");
		prizePool = json.optString("pool", "");
		salesSfc = json.optString("sales", "");
		// A list stays null when its key is missing, but becomes an empty list when the key holds
		// []. Callers can tell "not sent" from "none", and have to check for null.
		JsonArray list = json.optJsonArray("awards");
		if (list != null) {
			awards = new Vector<AwardItem>();
			// Each element is passed on as optJsonObject(i), one entry in the list per array
			// element, so the list length always equals the array length.
			for (int i = 0; i < list.length(); i++)
				awards.add(AwardItem.parse(list.optJsonObject(i)));
		}
		// The same variable is reused for each array in turn: "awards", "ranking", "matches" and
		// then "themes".
		list = json.optJsonArray("ranking");
		if (list != null) {
			rankings = new ArrayList<RankingItem>();
			for (int i = 0; i < list.length(); i++)
				rankings.add(RankingItem.parse(list.optJsonObject(i)));
		}
		list = json.optJsonArray("matches");
		if (list != null) {
			matches = new ArrayList<MatchItem>();
			for (int i = 0; i < list.length(); i++)
				matches.add(MatchItem.parse(list.optJsonObject(i)));
		}
		list = json.optJsonArray("themes");
		if (list != null) {
			themes = new ArrayList<Tweet>();
			for (int i = 0; i < list.length(); i++)
				themes.add(Tweet.parse(list.optJsonObject(i)));
		}
		return this;
	}
}

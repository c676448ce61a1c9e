/*
 * Turns one JSON text into a flat detail object. Top-level keys give the names, scores, flags and
 * state; the nested "action" object gives the quarter, overtime and total scores and the live
 * text; and three arrays fill the odds tables through readOdds. If the constructor at the top
 * throws, every text field stays null and every list stays empty. A failure later on keeps what
 * was already set. Either way the failure is only printed and the object is still returned, never
 * null.
 */
package com.sylevo.data.model;

import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.util.ArrayList;

/**
 * 篮球比赛详情 (ScoreLiveTask 326): the live score as MatchScore reads it (the same keys), the
 * teams' flags, and the European, Asian and big/small odds tables. Each odds entry gives the
 * company id ("cid") and the current, opening and change texts ("jishi", "cupan", "change").
 * A missing key gives "", a missing table an empty one.
 */
public final class BasketBallMatchDetail {
	public String hostName;
	public String guestName;
	public String hostScore;
	public String guestScore;
	public String hostFlag;
	public String guestFlag;
	/** "0" 未开赛 */
	public String matchState;
	public String statusText;
	public String oddsText;
	public String startTime;
	/** 文字直播 */
	public String liveText;
	public String quarter1;
	public String quarter2;
	public String quarter3;
	public String quarter4;
	public String overtime1;
	public String overtime2;
	public String overtime3;
	public String scoreDiff;
	public String totalScore;
	public String presetTotal;

	/**
	 * Each company list runs parallel to its odds list, so index i of one matches index i of the
	 * other, because readOdds appends to both together.
	 */
	public ArrayList<String> europCompanies = new ArrayList<String>();
	public ArrayList<String[]> europOdds = new ArrayList<String[]>();
	public ArrayList<String> asiaCompanies = new ArrayList<String>();
	public ArrayList<String[]> asiaOdds = new ArrayList<String[]>();
	public ArrayList<String> bigSmallCompanies = new ArrayList<String>();
	public ArrayList<String[]> bigSmallOdds = new ArrayList<String[]>();

	public static BasketBallMatchDetail parse(String text) {
		BasketBallMatchDetail d = new BasketBallMatchDetail();
		try {
			JsonObject json = new JsonObject(text);
			d.hostName = json.optString("hostName", "");
			d.guestName = json.optString("guestName", "");
			d.hostScore = json.optString("Hostscore", "");
			d.guestScore = json.optString("Guestscore", "");
			d.hostFlag = json.optString("hostflg", "");
			d.guestFlag = json.optString("guestflg", "");
			d.matchState = json.optString("state", "");
			d.statusText = json.optString("status", "");
			d.oddsText = json.optString("oupei", "");
			d.startTime = json.optString("matchStartTime", "");
			// A missing or non-object "action" is replaced by an empty object, so the action
			// fields below still fall back to "" instead of failing on null.
			JsonObject action = json.optJSONObject("action");
			if (action == null)
				action = new JsonObject();
			d.quarter1 = action.optString("firstscore", "");
			d.quarter2 = action.optString("secondscore", "");
			d.quarter3 = action.optString("thirdscore", "");
			d.quarter4 = action.optString("fourthscore", "");
			d.overtime1 = action.optString("addtimescore1", "");
			d.overtime2 = action.optString("addtimescore2", "");
			d.overtime3 = action.optString("addtimescore3", "");
			d.scoreDiff = action.optString("fencha", "");
			d.totalScore = action.optString("zongfen", "");
			d.presetTotal = action.optString("yszf", "");
			d.liveText = action.optString("actiontxt", "");
			readOdds(json.optJSONArray("europ"), d.europCompanies, d.europOdds);
			readOdds(json.optJSONArray("asia"), d.asiaCompanies, d.asiaOdds);
			readOdds(json.optJSONArray("bigsmall"), d.bigSmallCompanies, d.bigSmallOdds);
		} catch (JsonException e) {
			e.printStackTrace();
		}
		return d;
	}

	/**
	 * Appends one company id and one three-text row {current, opening, change} for each object
	 * element. Elements that are not objects are skipped in both lists, which keeps the two lists
	 * aligned.
	 */
	private static void readOdds(JsonArray array, ArrayList<String> companies, ArrayList<String[]> odds) {
		if (array == null)
			return;
		for (int i = 0; i < array.length(); i++) {
			JsonObject o = array.optJSONObject(i);
			if (o != null) {
				companies.add(o.optString("cid", ""));
				odds.add(new String[] { o.optString("jishi", ""), o.optString("cupan", ""), o.optString("change", "") });
			}
		}
	}
}

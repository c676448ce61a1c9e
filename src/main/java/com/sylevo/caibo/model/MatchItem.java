/*
 * Reads one match row of a football-pool draw detail. codeDesc comes from "name", number from
 * "result" and zcm from "type", each "" when missing. parse is package-private and is called for
 * each entry of LotteryResult's "matches" array.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonObject;

/**
 * 足彩开奖详情中的一场对阵：对阵名、彩果、玩法标记，半全场的半场和全场彩果.
 */
public final class MatchItem {
	public String codeDesc;
	public String number;
	public String zcm;
	public String numberA;
	public String numberB;

	static MatchItem parse(JsonObject json) {
		MatchItem item = new MatchItem();
		item.codeDesc = json.optString("name", "");
		item.number = json.optString("result", "");
		item.zcm = json.optString("type", "");
		// Unlike the other fields, half and full default to null, so a row without them can be
		// told apart from one with an empty result.
		item.numberA = json.optString("half", null);
		item.numberB = json.optString("full", null);
		return item;
	}
}

/*
 * Reads one past draw from a JSON object; the field names differ from the keys, with numbers taken
 * from "number" and drawTime from "date". parse is public and static and is used by LotteryPage.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonObject;

/**
 * 一个彩种往期开奖列表中的一期: issue, numbers and draw date; a missing key gives "".
 */
public final class LotteryPageItem {
	public String issue;
	public String numbers;
	public String drawTime;

	public static LotteryPageItem parse(JsonObject json) {
		LotteryPageItem item = new LotteryPageItem();
		item.issue = json.optString("issue", "");
		item.numbers = json.optString("number", "");
		item.drawTime = json.optString("date", "");
		return item;
	}
}

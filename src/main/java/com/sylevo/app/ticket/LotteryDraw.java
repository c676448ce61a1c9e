/*
 * Holds one lottery's latest draw and builds it from one JSON entry of the reply.
 */
package com.sylevo.app.ticket;

import com.zentarex.util.text.json.JsonObject;

/**
 * 开奖大厅里一个彩种的一期开奖.<BR>
 * Filled from one entry of a "list" of the newest-draws reply (LotteryTask 352); a missing key
 * gives "".
 */
public final class LotteryDraw {
	public String lotteryCode;
	public String lotteryName;
	public String issue;
	/** 开奖号码 */
	public String drawResult;
	public String drawTime;
	/** 试机号 */
	public String shijihao;

	/**
	 * Several JSON keys differ from the field names: "lotteryId" fills lotteryCode, "number" fills
	 * drawResult and "date" fills drawTime, while the other keys match their fields.
	 */
	public static LotteryDraw parse(JsonObject json) {
		LotteryDraw draw = new LotteryDraw();
		draw.lotteryCode = json.optString("lotteryId", "");
		draw.lotteryName = json.optString("lotteryName", "");
		draw.issue = json.optString("issue", "");
		draw.drawResult = json.optString("number", "");
		draw.drawTime = json.optString("date", "");
		draw.shijihao = json.optString("shijihao", "");
		return draw;
	}
}

/*
 * Reads one award entry out of a draw-detail JSON object. Each field comes from a differently
 * named key: awards from "name", winningNote from "count" and singleNoteBonus from "money". parse
 * is package-private and is called once for each entry of LotteryResult's "awards" array.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonObject;

/**
 * 开奖详情中的一个奖项：奖项名、中奖注数、单注奖金; a missing key gives "".
 */
public final class AwardItem {
	public String awards;
	public String winningNote;
	public String singleNoteBonus;

	static AwardItem parse(JsonObject json) {
		AwardItem item = new AwardItem();
		item.awards = json.optString("name", "");
		item.winningNote = json.optString("count", "");
		item.singleNoteBonus = json.optString("money", "");
		return item;
	}
}

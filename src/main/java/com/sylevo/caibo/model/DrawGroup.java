/*
 * Groups the draws of one lottery for the draw hall. parseIssues is static and fills neither field
 * itself. The caller sets lotteryName and stores the returned vector in draws, and
 * LotteryDraw.parse builds each element.
 */
package com.sylevo.caibo.model;

import com.sylevo.app.ticket.LotteryDraw;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonObject;

import java.util.Vector;

/**
 * 开奖大厅的一组开奖: one "lotteryType" entry of the newest-draws reply (LotteryTask 352) with
 * the draws of its "list".
 */
public final class DrawGroup {
	public String lotteryName;
	public Vector<LotteryDraw> draws;

	/** A null array gives an empty vector; entries that are not objects are skipped. */
	public static Vector<LotteryDraw> parseIssues(JsonArray array) {
		Vector<LotteryDraw> draws = new Vector<LotteryDraw>();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JsonObject json = array.optJSONObject(i);
				// Entries that are not objects are skipped. Example: [{...}, 5, {...}] gives a
				// vector of two draws.
				if (json != null) {
					draws.add(LotteryDraw.parse(json));
				}
			}
		}
		return draws;
	}
}

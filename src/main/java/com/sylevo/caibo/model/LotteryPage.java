/*
 * Collects the draws of one page of a lottery's history. parse appends the items built by
 * LotteryPageItem.parse to items and returns this, so new LotteryPage().parse(json) reads as one
 * expression. A reply without a "list" key leaves items empty, never null.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.util.Vector;

/**
 * 一个彩种往期开奖的一页 (LotteryTask 354): the draws of the reply's "list", newest first.
 */
public final class LotteryPage {
	public Vector<LotteryPageItem> items = new Vector<LotteryPageItem>();

	public final LotteryPage parse(JsonObject json) throws JsonException {
		JsonArray list = json.optJSONArray("list");
		// The list is not cleared first, so calling parse twice on the same object appends the
		// second page after the first.
		if (list != null) {
			for (int i = 0; i < list.length(); i++) {
				JsonObject item = list.optJSONObject(i);
				// Elements that are not objects are skipped, so items can hold fewer entries than
				// the array's length.
				if (item != null) {
					items.add(LotteryPageItem.parse(item));
				}
			}
		}
		return this;
	}
}

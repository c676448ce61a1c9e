/*
 * Reads one entry of the site's winner ranking from a draw detail. nickname comes from "nickName",
 * username from "userName", fee from "money" and recordId from "orderId", each "" when missing.
 * parse is package-private and is called for each entry of LotteryResult's "ranking" array.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonObject;

/**
 * 开奖详情中本站中奖排名的一项：中奖用户、奖金、方案保密类型（"4" 隐藏）和方案编号.
 */
public final class RankingItem {
	public String nickname;
	public String username;
	public String userId;
	public String fee;
	public String privacy;
	public String recordId;

	static RankingItem parse(JsonObject json) {
		RankingItem item = new RankingItem();
		item.nickname = json.optString("nickName", "");
		item.username = json.optString("userName", "");
		item.userId = json.optString("userId", "");
		item.fee = json.optString("money", "");
		item.privacy = json.optString("privacy", "");
		item.recordId = json.optString("orderId", "");
		return item;
	}
}

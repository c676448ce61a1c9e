/*
 * Builds a bet record from a JSON object by copying twelve fields by key. Integer fields use -1 as
 * the missing marker, so an absent key or a real -1 leaves the field at 0. An absent string key
 * leaves its field null. Any exception, including one from a null json argument, is caught, and
 * the order filled so far is returned.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonObject;

/**
 * 投注数据实体.<BR>
 */
public final class BetOrder {

	public int	betCount;
	public String	betNumber;
	public String	orderId;
	public String	nickName;
	public String	issue;
	public int	rightBetCount;
	public int	rightMatchCount;
	public String	awardMoney;
	public String	betTime;
	public String	userId;
	public String	midImage;
	public String	userName;

	public static BetOrder parse(JsonObject json){
		BetOrder order = new BetOrder();
		try {
			// Each key is looked up twice, once for the check and once for the value. Both lookups
			// use the same default.
			if (json.optInt("betCount", -1) != -1) {
				order.betCount = json.optInt("betCount", -1);
			}
			if(json.optString("betNumber", null) != null){
				order.betNumber = json.optString("betNumber", null);
			}
			if(json.optString("orderId", null) != null){
				order.orderId = json.optString("orderId", null);
			}
			if(json.optString("nickName", null) != null){
				order.nickName = json.optString("nickName", null);
			}
			if(json.optString("issue", null) != null){
				order.issue = json.optString("issue", null);
			}
			if (json.optInt("rightBetCount", -1) != -1) {
				order.rightBetCount = json.optInt("rightBetCount", -1);
			}
			if (json.optInt("rightMatchCount", -1) != -1) {
				order.rightMatchCount = json.optInt("rightMatchCount", -1);
			}
			if(json.optString("awardMoney", null) != null){
				order.awardMoney = json.optString("awardMoney", null);
			}
			if(json.optString("betTime", null) != null){
				order.betTime = json.optString("betTime", null);
			}
			if(json.optString("userId", null) != null){
				order.userId = json.optString("userId", null);
			}
			if(json.optString("midImage", null) != null){
				order.midImage = json.optString("midImage", null);
			}
			if(json.optString("userName", null) != null){
				order.userName = json.optString("userName", null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return order;
	}
}

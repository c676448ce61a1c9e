/*
 * Holds a bank card with every field defaulting to a non-null string, so fields can be compared or
 * sent without null checks. fromJson fills only the fields the server sends for bound cards.
 * userName, idNo and cvv2 keep their empty defaults there.
 */
package com.zenbevio.secure.model;

import org.json.JSONObject;

/**
 * 银行卡：用户新输入的卡，或服务端返回的已绑定卡。
 */
public class BankCard {
	/** 已绑定卡的记录号 */
	public String id = "";
	/** 签约协议号，解绑及绑定卡支付时上送 */
	public String bindId = "";
	public String bankCode = "";
	public String bankName = "";
	/** "1" 信用卡，其余为借记卡 */
	public String cardType = "0";
	public String cardNo = "";
	public String userName = "";
	public String idNo = "";
	public String phone = "";
	/** 信用卡有效期 YYMM */
	public String validDate = "";
	public String cvv2 = "";
	/** 用户身份证号（设置手势密码时上送） */
	public String accountId = "";
	/** 绑卡状态："1" 验证中 */
	public String status = "0";

	/** 按服务端报文字段解析已绑定卡 */
	public static BankCard fromJson(JSONObject json) {
		// Missing keys fall back to the same defaults as the field initialisers. For example, no
		// card_type gives "0", which reads as a debit card.
		BankCard card = new BankCard();
		card.id = json.optString("id", "");
		card.bindId = json.optString("no_agree", "");
		card.bankCode = json.optString("bank_code", "");
		card.bankName = json.optString("bank_name", "");
		card.cardType = json.optString("card_type", "0");
		card.cardNo = json.optString("card_no", "");
		// The phone comes from bind_mob, and accountId is filled from id_no.
		card.phone = json.optString("bind_mob", "");
		card.validDate = json.optString("vali_date", "");
		card.accountId = json.optString("id_no", "");
		card.status = json.optString("bind_status", "0");
		return card;
	}
}

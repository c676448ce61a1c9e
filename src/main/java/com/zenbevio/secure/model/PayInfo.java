/*
 * Parsed pay_init response. fromJson copies the plain fields with empty defaults and turns
 * bind_cards into BankCard objects. The optional card becomes card, and the credit and debit bank
 * arrays become BankItem lists.
 */
package com.zenbevio.secure.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付初始化（pay_init）返回的支付信息。
 */
public class PayInfo {
	/** 支付令牌，后续交易上送 */
	public String payToken = "";
	/** 支付方式："2"/"5" 认证支付，"4" 绑卡列表 */
	public String payType = "";
	/** "true" 时直接使用 card 支付 */
	public String cardInfo = "";
	public String servicePhone = "";
	/** 信用卡姓名、身份证提示 */
	public String tipText = "";
	/** 用户已绑定的银行卡 {@link BankCard} */
	public List bankCards = new ArrayList();
	/** 当前用户卡（设置/找回手势密码、认证用） */
	public BankCard card;
	/** 支持的信用卡银行 {@link BankItem} */
	public List bankTypes = new ArrayList();
	/** 支持的借记卡银行 {@link BankItem} */
	public List bankList = new ArrayList();

	public static PayInfo fromJson(JSONObject json) {
		PayInfo info = new PayInfo();
		info.payToken = json.optString("token", "");
		info.payType = json.optString("pay_type", "");
		info.cardInfo = json.optString("card_info", "");
		info.servicePhone = json.optString("service_phone", "");
		info.tipText = json.optString("tip_text", "");
		JSONArray cards = json.optJSONArray("bind_cards");
		// When the array is absent, the null check ends the loop at once and the list stays empty.
		for (int i = 0; cards != null && i < cards.length(); i++) {
			info.bankCards.add(BankCard.fromJson(cards.optJSONObject(i)));
		}
		JSONObject card = json.optJSONObject("card");
		if (card != null) {
			// card stays null when absent, which makes PayTask2 fall back to the picker.
			info.card = BankCard.fromJson(card);
		}
		// Credit banks go into bankTypes and debit banks into bankList.
		readBanks(json.optJSONArray("credit_banks"), info.bankTypes);
		readBanks(json.optJSONArray("debit_banks"), info.bankList);
		return info;
	}

	private static void readBanks(JSONArray array, List into) {
		for (int i = 0; array != null && i < array.length(); i++) {
			into.add(BankItem.fromJson(array.optJSONObject(i)));
		}
	}
}

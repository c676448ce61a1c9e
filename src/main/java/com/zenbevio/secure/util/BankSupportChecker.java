/*
 * Decides whether bank cards can be used by checking each card's bank code and card type against
 * the bank lists in PayInfo, against an order's comma-separated bank list, and against the card's
 * YYMM expiry. All PayInfo lookups go through findBank, which picks the list by card type and
 * returns the first bank with the same code.
 */
package com.zenbevio.secure.util;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;

import java.util.Calendar;
import java.util.List;

/**
 * 银行卡可用性判断：按支付信息里的支持银行、订单限定的银行、绑卡状态和有效期。
 */
public final class BankSupportChecker {

	/** 至少有一张卡未暂停且未过期 */
	public static boolean hasSupportedCard(PayInfo info, List cards) {
		// A null or empty list yields false; a null info never marks a card suspended, so only
		// expiry can exclude it then.
		for (int i = 0; cards != null && i < cards.size(); i++) {
			BankCard card = (BankCard) cards.get(i);
			if (!isSuspended(info, card) && !isExpired(card)) {
				return true;
			}
		}
		return false;
	}

	/** 该银行该卡种的需填写项标志；支付信息里没有这家银行时用 item 自带的 */
	public static String getFieldFlags(PayInfo info, BankItem item) {
		// item must be non-null on both branches; its own flags are used when info is null or no
		// bank matches.
		BankItem found = info == null ? null : findBank(info, item.bankCode, item.cardType);
		return found != null ? found.flags : item.flags;
	}

	/** 绑卡验证中 */
	public static boolean isVerifying(BankCard card) {
		return "1".equals(card.status);
	}

	/** 卡所在银行不在支持列表里，或该银行状态不是 "0"（暂停） */
	public static boolean isSuspended(PayInfo info, BankCard card) {
		if (info == null) {
			return false;
		}
		BankItem bank = findBank(info, card.bankCode, card.cardType);
		// A bank missing from the list counts as suspended, the same as any status other than "0".
		return bank == null || !"0".equals(bank.status);
	}

	/** 订单限定了银行（逗号分隔）且不包含这张卡的银行 */
	public static boolean isSuspended(String bankCodes, BankCard card) {
		if (StringUtils.isEmpty(bankCodes)) {
			return false;
		}
		// Codes are trimmed, so "01, 02" matches a card whose bankCode is "02"; the card's own
		// code is not trimmed.
		for (String code : bankCodes.split(",")) {
			if (code.trim().equals(card.bankCode)) {
				return false;
			}
		}
		return true;
	}

	/** 有效期 YYMM 早于当前年月 */
	public static boolean isExpired(BankCard card) {
		String date = card.validDate;
		// A null value, or anything that is not exactly four digits, is treated as not expired.
		if (date == null || !date.matches("[0-9]{4}")) {
			return false;
		}
		Calendar now = Calendar.getInstance();
		// Calendar.MONTH is zero-based, hence the +1: with YEAR % 100 equal to 25 and MONTH equal
		// to 2, current is 2503, so "2502" is expired and "2503" is not.
		int current = (now.get(Calendar.YEAR) % 100) * 100 + now.get(Calendar.MONTH) + 1;
		return Integer.parseInt(date) < current;
	}

	private static BankItem findBank(PayInfo info, String bankCode, String cardType) {
		// Card type "1" searches bankTypes and every other value searches bankList; a null list
		// gives null.
		List banks = "1".equals(cardType) ? info.bankTypes : info.bankList;
		for (int i = 0; banks != null && i < banks.size(); i++) {
			BankItem bank = (BankItem) banks.get(i);
			if (bank.bankCode.equals(bankCode)) {
				return bank;
			}
		}
		return null;
	}
}

/*
 * Checks BankSupportChecker's expiry rule for a card's yyMM valid date, whether a card belongs to
 * an active bank in the PayInfo bank list, and isSuspended against a comma-separated list of bank
 * codes.
 */
package com.zenbevio.secure.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

public class BankSupportCheckerTest {

	private static String yymm(Calendar cal) {
		// Calendar months start at 0, hence the +1: month index 2 in a year ending 07 gives
		// "0703".
		return String.format("%02d%02d", cal.get(Calendar.YEAR) % 100, cal.get(Calendar.MONTH) + 1);
	}

	@Test
	public void cardExpiresAfterItsValidMonth() {
		BankCard card = new BankCard();
		Calendar cal = Calendar.getInstance();
		card.validDate = yymm(cal);
		// A card valid through the current month is not yet expired; only a month already past
		// counts.
		assertFalse(BankSupportChecker.isExpired(card));
		cal.add(Calendar.MONTH, -1);
		card.validDate = yymm(cal);
		assertTrue(BankSupportChecker.isExpired(card));
	}

	@Test
	public void onlyCardsOfActiveSupportedBanksCount() {
		PayInfo info = new PayInfo();
		BankItem bank = new BankItem();
		bank.bankCode = "01020000";
		bank.cardType = "0";
		info.bankList.add(bank);
		BankCard card = new BankCard();
		card.bankCode = "01020000";
		assertTrue(BankSupportChecker.hasSupportedCard(info, Arrays.asList(card)));
		// Status "1" stops the same bank from counting, while an unset status left it usable.
		bank.status = "1";
		assertFalse(BankSupportChecker.hasSupportedCard(info, Arrays.asList(card)));
		// isSuspended returns true when the card's bank code is absent from the list and false
		// when the list contains it.
		assertTrue(BankSupportChecker.isSuspended("03080000,01050000", card));
		assertFalse(BankSupportChecker.isSuspended("03080000,01020000", card));
	}
}

/*
 * The code defaults to 0 until it is set, which by the rule above already reads as bound.
 */
package com.sylevo.response;

import java.io.Serializable;

/**
 * Reply to the bank-card binding check (command 1619) read by InternetBankDrawActivity: code 0
 * means a card is bound. AnswerReader has no reader for its reply id yet.
 */
public final class BankCardAddResult implements Serializable {
	public int code;
}

/*
 * Six public texts with no parsing of their own; all stay null until they are set.
 */
package com.sylevo.response;

/** One bound withdraw card of the card list answer. */
public final class BankCardItem {
	public String bankCode;
	public String province;
	public String city;
	public String branchName;
	public String cardNumber;
	public String bindingId;
}

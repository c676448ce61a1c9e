/*
 * Holds one cash-flow row as public strings with no logic. Every field stays null until a caller
 * fills it, so code that reads a row must allow for null.
 */
package com.sylevo.response;

import java.io.Serializable;

/**
 * One row of the cash flow list (现金流水) shown by CashInfoActivity: time "yyyy-MM-dd HH:mm...",
 * state the row's kind in words, kind "20" when the amount is altMoney, direction "1" in or "2"
 * out. Passed to CashInfoDetailActivity in an Intent, hence Serializable.
 */
public final class CashInfo implements Serializable {
	public String time;
	public String balance;
	public String state;
	public String kind;
	public String altMoney;
	public String money;
	public String direction;
	public String orderNumber;
	public String note;
	public String type;
}

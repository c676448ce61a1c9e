/*
 * Holds one page of cash-flow rows. The list starts empty, so callers can iterate it at once.
 */
package com.sylevo.response;

import java.util.ArrayList;
import java.util.List;

/** A page of the cash flow list: count is the number of rows in this page. */
public final class CashInfoResponse {
	public int count;
	public List<CashInfo> list = new ArrayList<CashInfo>();
}

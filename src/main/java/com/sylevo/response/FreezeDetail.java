/*
 * Plain holder for one frozen-money row. Its fields are null until filled and are all strings.
 */
package com.sylevo.response;

import java.io.Serializable;

/** One row of the frozen-money list (冻结详情) shown by CashInfoActivity. */
public final class FreezeDetail implements Serializable {
	public String time;
	public String money;
	public String state;
	public String status;
	public String orderNo;
}

/*
 * Four public string fields (code, value, name and remark) with no behaviour.
 */
package com.sylevo.app.ticket;

public final class ReportFields {
	public String code;
	public String value;
	public String name;
	public String remark;
}

/*
 * Plain data holder of five text fields on top of BaseBean, with no behaviour of its own.
 */
package com.sylevo.app.ticket;

import com.sylevo.caibo.model.BaseBean;

public final class DetailInfo extends BaseBean{

	public String title;
	public String subtitle;
	public String note;
	public String detail;
	public String extra;

}

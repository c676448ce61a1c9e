/*
 * Bean with title, subtitle and detail strings behind getters and setters. All three start null,
 * and nothing here checks them.
 */
package com.sylevo.app.ticket;

import com.sylevo.caibo.model.BaseBean;

public final class ListItemData extends BaseBean{
	// String properties
	String title;
	String subtitle;
	String detail;

	public final String getTitle() {
		return title;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final String getDetail() {
		return detail;
	}

	public final void setTitle(final String title) {
		this.title = title;
	}
	
	public final void setSubtitle(final String subtitle) {
		this.subtitle = subtitle;
	}
	
	public final void setDetail(final String detail) {
		this.detail = detail;
	}
}

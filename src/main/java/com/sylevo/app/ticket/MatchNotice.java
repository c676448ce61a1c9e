package com.sylevo.app.ticket;

import com.sylevo.caibo.model.BaseBean;

/**
 * 赛事公告
 * 
 */
public final class MatchNotice extends BaseBean {

	String title;

	String content;

	String link;

	public final String getTitle() {
		return title;
	}

	public final String getContent() {
		return content;
	}

	public final String getLink() {
		return link;
	}

	public final void setTitle(String data) {
		title = data;
	}

	public final void setContent(String data) {
		content = data;
	}

	public final void setLink(String data) {
		link = data;
	}

}

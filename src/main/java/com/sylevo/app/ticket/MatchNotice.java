/*
 * Holds a notice's title, content and link, plus a static helper that splits a date-time string at
 * its first space.
 */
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

	/**
	 * 时间串（如 "2014-05-06 19:35"）的一部分："yyyy-mm-dd" 取日期，其余取时分
	 */
	public static String formatDate(String pattern, String time) {
		// A null time becomes "". Unlike BetTicket.formatTime, the time part is not shortened, so
		// "X 19:35:00" keeps "19:35:00".
		time = time == null ? "" : time.trim();
		int space = time.indexOf(' ');
		if (pattern.startsWith("yyyy")) {
			return space == -1 ? time : time.substring(0, space);
		}
		return space == -1 ? time : time.substring(space + 1);
	}

}

/*
 * Four public String fields whose names do not match what they carry; readers have to follow the
 * mapping given above.
 */
package com.sylevo.caibo.model;

/**
 * A picture the login or start screen shows: its address (title), version (content), update flag
 * (url) and, for an advert, the link it opens (date).
 */
public class SimpleInfo {
	public String title;
	public String content;
	public String url;
	public String date;
}

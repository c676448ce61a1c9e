/*
 * A plain holder whose public fields are filled by the list parsers. hasData starts true and
 * closed starts false, and every String starts null. A placeholder item is told apart only by
 * hasData being false, so list code should check that flag before reading the other fields.
 */
package com.sylevo.caibo.model;

/**
 * One star (a user who wins often) of the hot-star lists, with his six level counts; the lists
 * with orders also carry one order of his.
 */
public final class HotStarItem {
	public String midImage;
	public String nickName;
	public String userId;
	public String awardMoney;
	public String userName;
	public String level1;
	public String level2;
	public String level3;
	public String level4;
	public String level5;
	public String level6;
	public String orderId;
	public String lotteryName;
	public String privacy;
	/** The group (list name) this item was listed under. */
	public String groupKey;
	/** False only for the placeholder added when a group has no items. */
	public boolean hasData = true;

	public boolean closed;
	public String lotteryId;
	public String issue;
	public String detailId;
}

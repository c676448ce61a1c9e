/*
 * A holder for the user page that extends BaseBean and has no logic of its own. The int fields
 * start at 0, so an unfilled attentionStatus reads as not followed and relationStatus as not
 * blacklisted. fans, attention and favoriteSize are typed Object, so they keep the answer's value
 * in whatever JSON type it arrived, and readers have to convert them themselves.
 */
package com.sylevo.caibo.model;

/**
 * 用户资料页的数据（UserTask2 从应答中填入）：基本资料 profile，签名、简介、地址，粉丝数、话题数、
 * 关注数、收藏数（原样保存应答中的值），是否已关注、是否在黑名单，以及活动相关的状态和时间。
 */
public class UserInfo2 extends BaseBean {

	public UserProfile profile;
	public String signatures;
	public String instruction;
	public String address;
	public Object fans;
	public int topicSize;
	public Object attention;
	public Object favoriteSize;
	public int themeSize;
	public int blackSize;
	public int province;
	public int city;
	/** 关注状态：0、2 未关注，1、3 已关注 */
	public int attentionStatus;
	/** 关系：2、3 在黑名单 */
	public int relationStatus;
	public int flag;
	public int needFlag;
	public int cupType;
	public int userActiveStatus;
	public String isOpen;
	public String activeEndTime;
	public String activeStartTime;
	public String sysTime;
}

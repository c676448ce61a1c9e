/*
 * A Serializable holder for one stored account, so a whole account can travel as one extra; the
 * fields are public and have no logic, and savePassword starts false.
 */
package com.sylevo.caibo.model;

import java.io.Serializable;

/**
 * 登录账号：userId 用户编号，nickName 昵称，userName 登录名，password 保存的密码，
 * savePassword 是否保存密码（数据库 savepwd 为0时为真），headMenu 头像（数据库 headmenu）。
 */
public class LotteryInfo implements Serializable {

	public String userId;

	public String nickName;

	public String userName;

	public String password;

	public boolean savePassword;

	public String headMenu;
}

/*
 * Reads one follow-list user from a binary stream as six strings in fixed order: nickname, user
 * name, amount, shares, time and remark. FollowList calls it once per user on the shared stream,
 * so the read order must match the sender's layout exactly. A null stream gives null; a read error
 * is printed, leaves the remaining fields null, and the record is still returned.
 */
package com.sylevo.caibo.model;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamUtil;

import java.io.DataInputStream;
import java.io.Serializable;

/**
 * 跟单用户数据模型
 * 
 */
public final class FollowUser implements Serializable {
	/** 用户昵称 */
	public String nickName;
	/** 用户名称 */
	public String userName;
	/** 参与金额 */
	public String canyuMoney;
	/** 参与分数 */
	public String canyuShares;
	/** 参与时间 */
	public String canyuTime;
	/** 备注 */
	public String remark;

	/**
	 * 根据缓存解析跟单消息
	 *
	 * @param is
	 *            缓存
	 * @return 跟单信息FollowUser
	 */
	public static FollowUser parseFromStream(DataInputStream is) {
		if (is == null) {
			return null;
		}
		FollowUser user = new FollowUser();
		try {
			// Each read advances the shared stream; reordering these lines would shift every later
			// field and every following user.
			user.nickName = StreamUtil.readString(is);
			FileLogger.logDebug("gendanuser", "nickname:" + user.nickName);
			user.userName = StreamUtil.readString(is);
			FileLogger.logDebug("gendanuser", "username:" + user.userName);
			user.canyuMoney = StreamUtil.readString(is);
			FileLogger.logDebug("gendanuser", "canyumoney:" + user.canyuMoney);
			user.canyuShares = StreamUtil.readString(is);
			FileLogger.logDebug("gendanuser", "canyufenshu:" + user.canyuShares);
			user.canyuTime = StreamUtil.readString(is);
			FileLogger.logDebug("gendanuser", "canyutime:" + user.canyuTime);
			user.remark = StreamUtil.readString(is);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return user;
	}
}

/*
 * Parses a binary follow-list reply into a total, a user count and a list of FollowUser records
 * read from the same stream. A leading time string is read first and only logged. For type 2556,
 * three bytes follow (total, one skipped byte, user count), then that many user records in order.
 * Errors are printed and the partly filled object is still returned; a null stream gives null.
 */
package com.sylevo.caibo.model;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamUtil;

import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 跟单列表数据模型
 * 
 */
public final class FollowList implements Serializable {
	/** 用户总数 */
	public int userCount = 0;
	/** 跟单总数 */
	public int totalNum = 0;
	/** 用户列表 */
	public List<FollowUser> users = new ArrayList<FollowUser>();

	/**
	 * 根据缓存解析跟单列表信息
	 *
	 * @param is
	 *            缓存
	 * @param type
	 *            协议
	 * @return 跟单信息FollowList
	 */
	public static FollowList parseFromStream(DataInputStream is, short type) {
		if (is == null) {
			return null;
		}
		FollowList info = new FollowList();
		try {
			String systemTime = StreamUtil.readString(is);
			FileLogger.logDebug("gendanuser", "systemTime:" + systemTime);
			// Any other type consumes only the time string and returns zero counts with an empty
			// user list.
			if (type == 2556) {
				// readByte is signed, so each count lies in -128..127; a byte of 0x80 or more
				// gives a negative count and the loop reads no users.
				info.totalNum = is.readByte();
				FileLogger.logDebug("gendanuser", "genDanNum:" + info.totalNum);
				// This byte sits between the two counts and must be consumed to keep the stream
				// aligned for the user count.
				is.readByte();
				info.userCount = is.readByte();
				FileLogger.logDebug("gendanuser", "genDanNum:" + info.userCount);
				if (info.userCount != 0) {
					for (int i = 0; i < info.userCount; i++) {
						// FollowUser catches its own read errors and still returns a record, so
						// the loop always appends userCount entries even after the stream fails.
						FollowUser user = FollowUser.parseFromStream(is);
						info.users.add(user);
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

}

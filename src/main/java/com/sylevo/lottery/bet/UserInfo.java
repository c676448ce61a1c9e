/*
 * Reads a user's account details from a binary stream in a fixed order: a data time, then four
 * fixed-format strings (user name, true name, PIN, phone number), each trimmed, then two balance
 * strings and a first-purchase byte. The message type is stored as id but does not change what is
 * read. The method returns null for a null stream or any read failure, so no partly filled object
 * is returned.
 */
package com.sylevo.lottery.bet;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamReader;

import java.io.DataInputStream;

/**
 * 用户信息UserInfo
 */
public final class UserInfo {

	/** ID */
	public short id;
	/** 用户名 */
	public String userName;
	/** 真实姓名 */
	public String trueName;
	/** PIN */
	public String pin;
	/** 手机号 */
	public String phoneNum;
	/** 余额 */
	public String balance;
	/** 红包余额 */
	public String rewardBalance;
	/** 数据库时间 */
	public String dataTime;
	/**
	 *是否是首次购买彩票
	 */
	public int buyFirstAccount;
	public int flagReserved = 0;
	public static UserInfo parse(DataInputStream dis, short type) {
		if (dis == null) {
			return null;
		}
		UserInfo info = new UserInfo();
		try {
			// id
			info.id = type;
			FileLogger.logDebug("info.id...........................", "" + info.id);
			// 数据库时间
			info.dataTime = StreamReader.readString(dis);
			FileLogger.logDebug("info.dataTime...........................", info.dataTime);
			// 用户名
			info.userName = StreamReader.readFixedString(dis).trim();
			FileLogger.logDebug("info.userName..........................", info.userName);
			// 真实姓名
			info.trueName = StreamReader.readFixedString(dis).trim();
			FileLogger.logDebug("info.tureName..........................", info.trueName);
			// PIN
			info.pin = StreamReader.readFixedString(dis).trim();
			// The PIN is logged only as a mask, while the other fields are logged as read.
			FileLogger.logDebug("info.PIN...............................", "***");
			// 手机号
			info.phoneNum = StreamReader.readFixedString(dis).trim();
			FileLogger.logDebug("info.phoneNum..........................", info.phoneNum);
			// 帐户余额
			info.balance = StreamReader.readString(dis);
			FileLogger.logDebug("info.balance...........................", info.balance);
			// 红包帐户余额
			info.rewardBalance = StreamReader.readString(dis);
			FileLogger.logDebug("info.rewardBanlance ...................", info.rewardBalance);
			//是否是首次购买彩票
			info.buyFirstAccount = dis.readByte();
			FileLogger.logDebug("info.buyFristAccount....................", "" + info.buyFirstAccount);
			return info;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}

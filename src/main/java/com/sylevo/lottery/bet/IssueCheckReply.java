/*
 * Decodes a reply saying whether a game belongs to the current issue. For message type 2561 it
 * reads three strings in order: a system time that is only logged, then the return value, then the
 * extra value. Any other type returns an object with both fields null.
 */
package com.sylevo.lottery.bet;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamReader;

import java.io.DataInputStream;
import java.io.Serializable;

/*** Description:  查询游戏是否是当期的信息  通用类 */

public final class IssueCheckReply implements Serializable {
	public String returnVal;
	public String extraValue;
	/** 解析返回数据：系统时间-返回信息-返回参数 */
	public static IssueCheckReply parse(DataInputStream dis, short type) {
		if (dis == null) {
			return null;
		}
		// The object is created before reading. A read failure therefore still returns it, with
		// every field past the failing read left null, and only a null stream gives null.
		IssueCheckReply issueCheckInfo = new IssueCheckReply();
		try {
			FileLogger.logDebug("IsCurIssue", "" + type);
			switch (type) {
			// 查询游戏是否是当期
			case 2561:
				FileLogger.logDebug("IsCurIssue", "" + type);
				// 系统时间
				String systemTime = StreamReader.readString(dis);
				FileLogger.logDebug("IsCurIssue", "systemTime:" + systemTime);
				// 返回信息
				issueCheckInfo.returnVal = StreamReader.readString(dis);
				FileLogger.logDebug("IsCurIssue", "returnVal:" + issueCheckInfo.returnVal);
				// 返回参数
				issueCheckInfo.extraValue = StreamReader.readString(dis);
				FileLogger.logDebug("IsCurIssue", "" + issueCheckInfo.extraValue);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return issueCheckInfo;
	}
}

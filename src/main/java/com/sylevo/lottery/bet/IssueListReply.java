/*
 * Decodes the issues currently on sale for one lottery. For type 2563 it reads a system time that
 * is only logged, then the lottery id, then one long string of comma-separated issues that is
 * split into the list. Any other type returns an empty object, and a read failure returns null.
 */
package com.sylevo.lottery.bet;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamReader;

import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 游戏当前销售期列表的返回类
 *
 */
public final class IssueListReply implements Serializable {
	/** 彩种编号 */
	public String lotteryId;
	public ArrayList<String> issues = new ArrayList<String>();

	/**解析销售期列表*/
	public static IssueListReply parse(DataInputStream dis, short type) {
		if (dis == null) {
			return null;
		}
		IssueListReply issueInfo = new IssueListReply();
		try {
			FileLogger.logDebug("", "" + type);
			switch (type) {
			// 查询销售期
			case 2563:
				FileLogger.logDebug("", "" + type);
				// 系统时间
				String systime = StreamReader.readString(dis);
				FileLogger.logDebug("", "SystemTime:" + systime);
				// 彩种编号
				issueInfo.lotteryId = StreamReader.readString(dis);
				FileLogger.logDebug("", "lotteryId:" + issueInfo.lotteryId);
				// 销售期
				String issuesText = StreamReader.readLongString(dis);
				FileLogger.logDebug("", "issues:" + issuesText);
				// split drops trailing empty entries, so "a,b," gives [a, b]. An empty text still
				// gives one empty entry.
				String[] issues = issuesText.split(",");
				for (int i = 0; i < issues.length; i++) {
					issueInfo.issues.add(issues[i]);
				}
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the reply classes that return a partly filled object, a read failure here
			// discards the result.
			return null;
		}
		return issueInfo;
	}
}

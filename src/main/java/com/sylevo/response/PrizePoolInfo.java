/*
 * Reads a prize pool reply with id 2548 as five strings: system time, lottery type, issue, pool
 * amount and a reserved string, keeping only the middle three. Any exception makes parse return
 * null. So a non-null result either has all three fields read, or the id did not match and all
 * three are null. The stream stays open.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.DataTextReader;
import java.io.DataInputStream;

/*
 * 奖池信息
 * */
public final class PrizePoolInfo
{
	static String responseTag = "PrizePoolInfo";
	public String lotteryType;//彩种
	public String issueNumber;// 期次
	public String prizePool;// 奖池奖金

	public static PrizePoolInfo parse(DataInputStream dis, short id)
	{
		if (dis == null)
		{
			FileLogger.logDebug("dis", "dis" + dis);
			return null;
		}

		PrizePoolInfo r = null;

		try
		{
			r = new PrizePoolInfo();
			if (id == 2548)
			{
				String systemTime = DataTextReader.readString(dis);// 系统时间
				r.lotteryType = DataTextReader.readString(dis);// 彩种
				r.issueNumber = DataTextReader.readString(dis);// 返回期次
				r.prizePool = DataTextReader.readString(dis);// 奖池奖金
				String keepWord = DataTextReader.readString(dis);// 预留字段
				FileLogger.logDebug("系统时间",systemTime);
				FileLogger.logDebug("彩种", "" + r.lotteryType);
				FileLogger.logDebug("期次",  "" + r.issueNumber);
				FileLogger.logDebug("奖池奖金",  "" + r.prizePool);
				FileLogger.logDebug("预备字段", keepWord);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			r = null;
		}
		return r;
	}
}

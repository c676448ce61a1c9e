/*
 * Parses an issue schedule reply: a system time string, a lottery type byte, a counted list of
 * issues and, for type 2 only, a second counted list. Each entry is four strings mapped onto a
 * TextInfo as title, subtitle, remark and extra. The id is only logged, never checked. Both lists
 * exist before reading starts, so the getters return lists rather than null even when parsing
 * stops part way; exceptions are only printed.
 */
package com.sylevo.response;

import com.sylevo.lottery.bet.TextInfo;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.DataTextReader;
import java.io.DataInputStream;
import java.util.ArrayList;

public final class LotteryIssueResponse
{
	String systemTime;// 系统时间
	byte lotteryType;// 彩种类型
	ArrayList<TextInfo> dateInfos;// 期次和时间
	ArrayList<TextInfo> passIssues;// 过关玩法下的期次

	/**
	 * Log tag shared by every debug line that parse writes.
	 */
	static String responseTag = "ResponseTSK_GET_LOTTERYISSU";

	public static LotteryIssueResponse parse(DataInputStream dis, short id)
	{
		if (dis == null)
		{
			return null;
		}

		LotteryIssueResponse r = null;
		
			r = new LotteryIssueResponse();
			r.dateInfos = new ArrayList<TextInfo>();
			r.passIssues = new ArrayList<TextInfo>();
			try
			{
				FileLogger.logDebug(responseTag, "id:" + id);
				r.systemTime = DataTextReader.readString(dis);
				FileLogger.logDebug(responseTag, "systemTime:" + r.systemTime);
				r.lotteryType = dis.readByte();
					FileLogger.logDebug(responseTag, "lotteryType:"
							+ r.lotteryType);
				
				// A signed byte, so at most 127 entries; a wire value above 127 reads as negative
				// and no entries are read.
				byte issuecount = dis.readByte();
				FileLogger.logDebug(responseTag, "DateInfoCount:" + issuecount);
				if (issuecount > 0)
				{
					for (int i = 0; i < issuecount; ++i)
					{
						TextInfo ti = new TextInfo();
						ti.setTitle(DataTextReader.readString(dis));
						ti.setSubtitle(DataTextReader.readString(dis));
						ti.setRemark(DataTextReader.readString(dis));
						ti.setExtra(DataTextReader.readString(dis));
						FileLogger.logDebug(responseTag, "DateInfoCount:issueKey"
								+ ti.getTitle());
						FileLogger.logDebug(responseTag, "DateInfoCount:Endtime"
								+ ti.getSubtitle());
						FileLogger
								.logDebug(responseTag, "DateInfoCount:status"
										+ ti.getRemark());
						r.dateInfos.add(ti);
					}
				}
				// Only type 2 carries the second list; for other types reading ends after the
				// first list and passIssues stays empty.
				if (r.lotteryType == 2)
				{
					byte guoGuanCount = dis.readByte();
					FileLogger.logDebug(responseTag, "sfguoguanissuecount:" + guoGuanCount);
					if (guoGuanCount > 0)
					{
						for (int i = 0; i < guoGuanCount; ++i)
						{
							TextInfo ti = new TextInfo();
							ti.setTitle(DataTextReader.readString(dis));
							ti.setSubtitle(DataTextReader.readString(dis));
							ti.setRemark(DataTextReader.readString(dis));
							ti.setExtra(DataTextReader.readString(dis));
							FileLogger.logDebug(responseTag, "sfguoguanissuecount:issueKey"
									+ ti.getTitle());
							FileLogger.logDebug(responseTag, "sfguoguanissuecount:Endtime"
									+ ti.getSubtitle());
							FileLogger
									.logDebug(responseTag, "sfguoguanissuecount:status"
											+ ti.getRemark());
							r.passIssues.add(ti);
						}
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
		return r;
	}

	public final ArrayList<TextInfo> getDateInfos()
	{
		return dateInfos;
	}
	public final ArrayList<TextInfo> getPassIssues()
	{
		return passIssues;
	}
	public final String getSystemTime()
	{
		return systemTime;
	}
}

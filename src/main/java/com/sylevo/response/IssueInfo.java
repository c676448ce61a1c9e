/*
 * Reads one issue entry as five consecutive strings: start time, status, issue, open time and end
 * time. It checks no id and leaves the stream open, so PassIssueList can call it once per entry on
 * one stream. On an exception the object is still returned, with the fields not yet read left
 * null.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.DataTextReader;
import java.io.DataInputStream;
import java.io.Serializable;

public final class IssueInfo implements Serializable
{
	public String startTime;  // 起始时间

	public String status;  // 状态
	public String issue;  // 期次
	public String openTime;  // 开奖时间

	public String endTime;   // 截止时间

	public static IssueInfo parse(DataInputStream dis) 
	{
		if (dis == null)
		{
			return null;
		}

		IssueInfo r = null;
		r = new IssueInfo();
		try
		{
			r.startTime = DataTextReader.readString(dis);
			FileLogger.logDebug("IssueInfo", "mStartTime:"+r.startTime);
			
			r.status = DataTextReader.readString(dis);
			FileLogger.logDebug("IssueInfo", "mStatus:"+r.status);
			
			r.issue = DataTextReader.readString(dis);
			FileLogger.logDebug("IssueInfo", "mIssue:"+r.issue);
			
			r.openTime =  DataTextReader.readString(dis);
			FileLogger.logDebug("IssueInfo", "mOpenTime:"+r.openTime);
			
			r.endTime =  DataTextReader.readString(dis);
			FileLogger.logDebug("IssueInfo", "mEndTime:"+r.endTime);
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return r;
	}

}

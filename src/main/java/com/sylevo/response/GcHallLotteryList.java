/*
 * Turns a hall reply with id 2583 into eight strings read one after another with DataTextReader.
 * An exception is only printed, so the result can hold some fields set and the rest null. It is
 * non-null whenever the stream is. The stream is closed only when reading finishes without an
 * exception.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.DataTextReader;
import java.io.DataInputStream;
import java.io.Serializable;

public final class GcHallLotteryList implements Serializable
{
	public String systemTime;
	public String lotteryType;
	public String issue;
	public String secondCount;
	public String thirdCount;
	public String remainTime;
	public String lotteryId;
	public String interval;
	public static GcHallLotteryList parse(DataInputStream dis, short id)
	{
		if (dis == null)
		{
			return null;
		}

		GcHallLotteryList r = null;
		r = new GcHallLotteryList();
		try
		{
			FileLogger.logDebug("GCHall_LotteryList", "id:" + id);
			// With any other id nothing is read and every field stays null, but the stream is
			// still closed.
			if (id == 2583)
			{
				r.systemTime = DataTextReader.readString(dis);
				FileLogger.logDebug("GCHall_LotteryList", "systemTime:"
						+ r.systemTime);
				r.lotteryType = DataTextReader.readString(dis);
				FileLogger.logDebug("GCHall_LotteryList", "lotteryType:"
						+ r.lotteryType);
				r.issue = DataTextReader.readString(dis);
				FileLogger.logDebug("GCHall_LotteryList", "count:"
						+ r.issue);
				r.secondCount = DataTextReader.readString(dis);
				FileLogger.logDebug("GCHall_LotteryList", "count:"
						+ r.secondCount);
				r.thirdCount = DataTextReader.readString(dis);
				FileLogger.logDebug("GCHall_LotteryList", "count:"
						+ r.thirdCount);
				r.remainTime = DataTextReader.readString(dis);
				FileLogger.logDebug("GCHall_LotteryList", "count:"
						+ r.remainTime);
				r.lotteryId = DataTextReader.readString(dis);
				FileLogger.logDebug("GCHall_LotteryList", "count:"
						+ r.lotteryId);
				r.interval = DataTextReader.readString(dis);
				FileLogger.logDebug("GCHall_LotteryList", "count:"
						+ r.interval);
				// A ninth string is read and dropped, so the stream position ends past the whole
				// record before closing.
				DataTextReader.readString(dis);
			}
			dis.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return r;
	}
}

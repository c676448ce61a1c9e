/*
 * Reads one order record from a shared stream: twelve strings, one byte, one more string, then a
 * trailing string that is discarded. parseItem checks no id and leaves the stream open.
 * MyHeMaiList calls it repeatedly on the same stream, so each call must leave the position at the
 * start of the next record. An exception is only printed, so a truncated stream yields a partly
 * filled object rather than null.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.DataTextReader;
import java.io.DataInputStream;
import java.io.Serializable;

public final class HeMaiInfo implements Serializable
{
	public String issue;
	public String lotteryType;
	public String playType;
	public String orderNumber;
	public String betAmount;
	public String orderStatus;
	public String winStatus;
	public String betTime;
	public String secretFlag;
	public String lotteryName;
	public String betMethod;
	public String rewardMoney;
	public String guaranteeFlag;
	public int goodVoiceTime;

	/**
	 * parseItem never sets this, so a parsed item always has false here.
	 */
	public boolean flag;

	public static HeMaiInfo parseItem(DataInputStream dis)
	{
		if (dis == null)
		{
			return null;
		}
		HeMaiInfo r = null;
		r = new HeMaiInfo();
		try
		{
			r.issue = DataTextReader.readString(dis);
			FileLogger.logDebug("MyHeMaiInfo", "hemaiqici:" + r.issue);
			r.lotteryType = DataTextReader.readString(dis);
			FileLogger.logDebug("MyHeMaiInfo", "hemaicaizhong:" + r.lotteryType);
			r.playType = DataTextReader.readString(dis);
			FileLogger.logDebug("MyHeMaiInfo", "hemaiwanfa:" + r.playType);
			r.orderNumber = DataTextReader.readString(dis);
			FileLogger.logDebug("MyHeMaiInfo", "hemaidingdanhao:" + r.orderNumber);
			r.betAmount = DataTextReader.readString(dis);
			FileLogger.logDebug("MyHeMaiInfo", "hemaitouzhumoney:" + r.betAmount);
			r.orderStatus = DataTextReader.readString(dis);
			FileLogger.logDebug("MyHeMaiInfo", "hemaidingdanzhuangtai:" + r.orderStatus);
			r.winStatus = DataTextReader.readString(dis);
			FileLogger.logDebug("MyHeMaiInfo", "hemaizhongjiangzhuangtai:" + r.winStatus);
			r.betTime = DataTextReader.readString(dis);
			FileLogger.logDebug("MyHeMaiInfo", "hemaizhongtouzhutime:" + r.betTime);
			r.secretFlag = DataTextReader.readString(dis);
			FileLogger.logDebug("MyHeMaiInfo", "hemaibaomi:" + r.secretFlag);
			r.lotteryName = DataTextReader.readString(dis);
			FileLogger.logDebug("MyHeMaiInfo", "hemaicaizhongname:" + r.lotteryName);
			r.betMethod = DataTextReader.readString(dis);
			FileLogger.logDebug("MyHeMaiInfo", "touzhufangshi:" + r.betMethod);
			r.rewardMoney = DataTextReader.readString(dis);
			FileLogger.logDebug("MyHeMaiInfo", "rewardmoney:" + r.rewardMoney);
			// One signed byte widened to int, so the range is -128 to 127; a wire byte 0xFF
			// becomes -1.
			r.goodVoiceTime = dis.readByte();
			FileLogger.logDebug("MyHeMaiInfo", "goodvoicetime:" + r.goodVoiceTime);
			r.guaranteeFlag = DataTextReader.readString(dis);
			FileLogger.logDebug("MyHeMaiInfo", "baodi:" + r.guaranteeFlag);
			// Read only to move past the end of this record, so the next parseItem call starts
			// aligned.
			DataTextReader.readString(dis);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return r;
	}

}

/*
 * Reads one joint-purchase project summary from a DataInputStream, field by field in wire order,
 * into a Serializable holder. BuyTogetherList.parse calls it once per list entry on a shared
 * stream. It therefore reads exactly one entry's fields and leaves the stream open. It returns
 * null only when ds is null. Otherwise it returns the object, filled as far as reading got before
 * any exception.
 */
package com.sylevo.app.ticket;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamTextReader;
import java.io.DataInputStream;
import java.io.Serializable;

public final class BuyTogether implements Serializable{

	/**
	 * Sent as a four-byte big-endian int, unlike most fields, which are strings.
	 */
	public int projectNum;					//方案编号
	public String lotteryId;				//彩票种类
	public String state;					//状态
	public String schedule;					//进度
	public String money;					//钱数
	public String issue;					//期号
	public String creator;					//发起人
	public String creatorUserName;					//发起人用户名
	public String deadLine;					//截止时间
	public String record;					//发起人战绩记录
	public String creatorId;				//发起人ID
	public String isGuarantee;				//是否保底
	public String guaranteePercentage;		//保底百分比
	public int goodVoiceTime;
	/**
	 * Sent as a four-byte int placed between creatorUserName and deadLine in the wire order.
	 */
	public int availableNum;				//可购买份数


	/**
	 * Checks no message ID and reads no header. The stream must already be positioned at this
	 * entry's projectNum.
	 */
	public static BuyTogether parse(final DataInputStream ds){
		BuyTogether info = null;
		try{
			if (ds != null)
			{
				// From here, each read must keep its position. The entry has no length prefix, so
				// one extra or missing read shifts every later field and every later entry.
				info = new BuyTogether();

				//方案编号
				info.projectNum = ds.readInt();
				FileLogger.logDebug("BuyTogether", "projectNum:" + info.projectNum);

				//彩票种类
				info.lotteryId = StreamTextReader.readOptionalString(ds);
				// lotteryId is read with readOptionalString, while the other strings use
				// readString.
				FileLogger.logDebug("BuyTogether", "lotteryId:" + info.lotteryId);

				//状态
				info.state = StreamTextReader.readString(ds);
				FileLogger.logDebug("BuyTogether", "state:" + info.state);

				//进度
				info.schedule = StreamTextReader.readString(ds);
				FileLogger.logDebug("BuyTogether", "schedual:" + info.schedule);
				
				//钱数
				info.money = StreamTextReader.readString(ds);
				FileLogger.logDebug("BuyTogether", "money:" + info.money);
				
				//期号
				info.issue = StreamTextReader.readString(ds);
				FileLogger.logDebug("BuyTogether", "issue:" + info.issue);
				
				//发起人昵称
				info.creator = StreamTextReader.readString(ds);
				FileLogger.logDebug("BuyTogether", "faqiren:" + info.creator);
				

				// The creator's user name follows directly after the nickname read above.
				info.creatorUserName = StreamTextReader.readString(ds);
				FileLogger.logDebug("BuyTogether", "faqirenUserName:" + info.creatorUserName);

				//可购买份数
				info.availableNum = ds.readInt();
				FileLogger.logDebug("BuyTogether", "availableNum:" + info.availableNum);
				
				//截止时间
				info.deadLine = StreamTextReader.readString(ds);
				FileLogger.logDebug("BuyTogether", "deadLine:" + info.deadLine);
				
				//战绩记录
				info.record = StreamTextReader.readString(ds);
				FileLogger.logDebug("BuyTogether", "zhanji:" + info.record);

				//发起人ID
				info.creatorId = StreamTextReader.readString(ds);
				FileLogger.logDebug("BuyTogether", "faqirenId:" + info.creatorId);

				//是否保底
				info.isGuarantee= StreamTextReader.readString(ds);
				FileLogger.logDebug("BuyTogether", "isBaodi:" + info.isGuarantee);

				// One signed byte widened to an int, so its range is -128 to 127.
				info.goodVoiceTime= ds.readByte();
				FileLogger.logDebug("BuyTogether", "goodvoicetime:" + info.goodVoiceTime);
				

				//保底百分比
				info.guaranteePercentage= StreamTextReader.readString(ds);
				FileLogger.logDebug("BuyTogether", "baodipercentage:" + info.guaranteePercentage);
			}
		}
		catch(Exception e){
			// Errors are printed and swallowed, and the partly filled object is still returned.
			e.printStackTrace();
		}
		return info;
	}
}

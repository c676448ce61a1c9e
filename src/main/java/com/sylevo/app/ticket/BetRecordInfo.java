/*
 * Turns one bet-record detail reply from a DataInputStream into an object of public fields. parse
 * first checks the message ID. It then reads the system time and a flag byte. Only when the flag
 * is nonzero does it read the rest of the fields, in the order the server sends them, with a
 * counted list of bet contents in the middle. Each value is logged as soon as it is read. On the
 * normal path the stream is closed, and any exception is printed and swallowed.
 */
package com.sylevo.app.ticket;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamTextReader;
import java.io.DataInputStream;
import java.util.ArrayList;

/*
 * * 投注记录的详细信息
 */

public final class BetRecordInfo {

	/**
	 * Filled for every reply with ID 2571, even when the flag byte says that no other fields
	 * follow.
	 */
	public String systemTime;				//系统时间
	//点赞数量
	public String zanCount;
	//中奖金额
	public String winMoney;
	//投注时间
	public String betTime;
	//是否开奖
	public String isDrawn;

	/**
	 * Like the other fields, these are optional parts of the reply and stay null when the flag
	 * byte is zero.
	 */
	public String voidLastEditTime;
	public String isZan;
	public String usAward;
	public String forecastAward;
	public String buyerCount;//参与人次
	public String voiceId;
	public String chaseInfo;//追期信息
	public String showAtButton;
	public String bonusTime;//派奖时间
	public String drawNumber;//开奖号码
	public String tips;//提示
	public String outOrderId;//外部订单号
	public String longProjectNumber;//加长方案编号
	/**
	 * One raw signed byte on the wire, not a string, so its range is -128 to 127.
	 */
	public byte voiceDuration;
	public String awardOptimize;//奖金优化
	public String bonusOptionContent;//奖金优化内容

	/**
	 * Amounts, counts and states are kept as the strings the server sends, and nothing here
	 * converts them to numbers.
	 */
	public String projectNumber;			//方案编号
	public String creatorNickName;			//发起人昵称
	public String betNumber;				//注数
	public String betMoney;					//投注金额
	public String betWay;					//投注方式
	public String betMultiple;				//投注倍数
	public String ticketState;				//出票状态
	public String winState;					//中奖状态
	public String rebateSchedule;			//方案进度
	public String privacyKind;				//保密类型
	public String lotteryId;				//	彩票种类
	public String planSlogan;				//方案宣言
	public String buyWay;					//购买方式
	public String buyDeadline;				//购买截止时间
	public String creatorBetMoney;			//发起人购买金额
	public String drawTime;					//开奖时间
	public String creatorRecord;			//发起人战绩记录
	public String issue;					//期号
	public String playWayId;				//玩法id
	public String guaranteeMoney;			//保底金额
	public String seriesNumber;				//彩票串号
	public String commissionRatio;			//提成比例
	public String afterTaxMoney;			//税后金额
	public String availableBetMoney;			//可购买金额
	public String creationMethod;				//创建方法
	/**
	 * Comes from a two-byte signed short, so a negative value makes the content loop run zero
	 * times.
	 */
	public int betContentCount;			//投注内容条数

	//以下是变长数据
	public ArrayList<String> betContents = new ArrayList<String>();		//投注内容集合

	/**
	 * Returns null when ds is null or the ID is not 2571. The stream must be positioned at the
	 * system-time string that starts the reply body. Once info exists, a failure part-way through
	 * returns it holding only the fields read before the failure.
	 */
	public static BetRecordInfo parse(final DataInputStream ds, final short ID){
		BetRecordInfo info = null;
		try{
			if (ds != null)
			{
				FileLogger.logDebug("BetRecordInfo", "ID:" + ID);
				// For any other ID, info stays null, but the stream is still closed below.
				if(ID == 2571){
					info = new BetRecordInfo();

					FileLogger.logDebug("BetRecordInfo", "id:" + ID);

					//系统时间
					info.systemTime = StreamTextReader.readString(ds);
					FileLogger.logDebug("BetRecordInfo", "systemTime:" + info.systemTime);

					//获取是否返回要素的标志
					byte result = ds.readByte();
					// A zero flag means the reply holds only the system time. The caller then gets
					// a record with every other field null and an empty betContents.
					if (result != 0) {
						//返回要素
						//方案编号
						info.projectNumber = StreamTextReader.readString(ds);
						// From here on, the read order is the wire format. Adding, removing or
						// reordering a single read shifts every later field.
						FileLogger.logDebug("BetRecordInfo", "projectNumber:" + info.projectNumber);

						//发起人昵称
						info.creatorNickName = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "faqirenNickName:" + info.creatorNickName);

						//投注金额
						info.betMoney = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "betMoney:" + info.betMoney);

						//投注方式
						info.betWay = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "betWay:" + info.betWay);

						//注数
						info.betNumber = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "betNum:" + info.betNumber);

						//投注倍数
						info.betMultiple = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "betMultiple:" + info.betMultiple);

						//出票状态
						info.ticketState = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "chupiaoState:" + info.ticketState);

						//中奖状态
						info.winState = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "winState:" + info.winState);

						//彩票串号
						info.seriesNumber = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "caipiaoSeriesNum:" + info.seriesNumber);

						//方案宣言
						info.planSlogan = StreamTextReader.readOptionalString(ds);
						FileLogger.logDebug("BetRecordInfo", "fanganXuanyan:" + info.planSlogan);

						//发起人购买金额
						info.creatorBetMoney = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "faqirenBetMoney:" + info.creatorBetMoney);

						//提成比例
						info.commissionRatio = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "tichengRatio:" + info.commissionRatio);

						//保底金额
						info.guaranteeMoney = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "baodiMoney:" + info.guaranteeMoney);

						//可购买金额
						info.availableBetMoney = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "availableBetMoney:" + info.availableBetMoney);

						//方案进度
						info.rebateSchedule = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "fananSchedule:" + info.rebateSchedule);

						//参与人数
						info.buyerCount = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "buyPersonNum:" + info.buyerCount);

						//彩票种类
						info.lotteryId = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "caizhongId:" + info.lotteryId);

						//购买方式
						info.buyWay = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "buyWay:" + info.buyWay);

						//保密类型
						info.privacyKind = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "privaryKind:" + info.privacyKind);

						//购买截止时间
						info.buyDeadline = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "buyDeadline:" + info.buyDeadline);

						//开奖号码
						info.drawNumber = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "kaijiangNum:" + info.drawNumber);

						//投注内容条数
						info.betContentCount = ds.readShort();
						// Bet contents follow the count with no other separator. For example, a
						// count of 3 reads three long strings back to back, and then afterTaxMoney
						// begins.
						FileLogger.logDebug("size", "size:" + info.betContentCount);
						//投注内容
						for (int i = 0; i < info.betContentCount; ++i) {
							// Each entry uses readLongString, not readString, and entries are
							// appended in wire order.
							String betContent = StreamTextReader.readLongString(ds);
							FileLogger.logDebug("BetRecordInfo", "betcontent:" + betContent);
							info.betContents.add(betContent);
						}

						//税后金额
						info.afterTaxMoney = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "afterTaxMoney:" + info.afterTaxMoney);

						//创建方法
						info.creationMethod = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "chuangfa:" + info.creationMethod);
						
						//玩法id
						info.playWayId = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "playwayid:" + info.playWayId);

						//开奖时间
						info.drawTime = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "kaiJiangTime:" + info.drawTime);

						//加长方案
						info.longProjectNumber = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "longProjectNum:" + info.longProjectNumber);
						// This single raw byte sits between two strings. Reading it as a string
						// would consume the wrong bytes.
						info.voiceDuration = ds.readByte();
						FileLogger.logDebug("BetRecordInfo", "voiceDuration:" + info.voiceDuration);

						info.zanCount = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "zanCount:" + info.zanCount);
						info.winMoney= StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "winMoney:" + info.winMoney);
						info.voidLastEditTime= StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "voidLastEditTime:" + info.voidLastEditTime);
						info.isZan = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "isZan:" + info.isZan);
						info.betTime = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "touzhuTime:" + info.betTime);
						info.isDrawn = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "isKaiJiang:" + info.isDrawn);

						info.voiceId= StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "voiceId:" + info.voiceId);

						info.usAward = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "usAward:" + info.usAward);
						info.forecastAward = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "forcastAward:" + info.forecastAward);
						info.awardOptimize = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "awardoptimize:" + info.awardOptimize);

						info.chaseInfo = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "zhuiqiinfo:" + info.chaseInfo);

						info.showAtButton = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "showATbtn:" + info.showAtButton);
						info.issue= StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "issue:" + info.issue);

						// Read with readLongString, the same reader that is used for the bet
						// content entries.
						info.bonusOptionContent = StreamTextReader.readLongString(ds);
						FileLogger.logDebug("BetRecordInfo", "bonusoptcontent:" + info.bonusOptionContent);

						info.tips= StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "tips:" + info.tips);

						info.creatorRecord= StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "faqirenzhanji:" + info.creatorRecord);

						info.bonusTime = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "getBonusTime:" + info.bonusTime);

						info.outOrderId = StreamTextReader.readString(ds);
						FileLogger.logDebug("BetRecordInfo", "OutorderId:" + info.outOrderId);
					}
				}
				// Runs on the normal path whether or not the ID matched, so the caller cannot read
				// further from ds after parse.
				ds.close();
			}
		}
		catch(Exception e){
			// End-of-stream and other errors are only printed. The caller sees null or a partly
			// filled record, never an exception.
			e.printStackTrace();
		}
		return info;
	}
}

/*
 * Decodes the reply to message 2598, the result of one draw, into prize status, prize info, prize
 * name, a list of all prizes, a prize type byte, remaining points and remaining draws. parse reads
 * a logged system time, then these fields in that order, mixing strings and bytes, and closes the
 * stream. Other ids return an object with default fields. A null stream or a failed read returns
 * null.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamStringReader;
import java.io.DataInputStream;

//点击抽奖的请求返回信息描述
public final class RaffleResponse{
	
	public String prizeStatus;//中奖状态
	public String prizeInfo;//中奖信息
	public String prizeName;//中奖的名称
	public String allPrizes;//所有奖品描述
	public byte 	prizeType;//实物类型
	public int 		points;//剩余积分
	public int 		remainingCount;//剩余抽奖次数
	
	public static RaffleResponse parse(DataInputStream dis, short id) {
		if (dis != null) {
			try {
				RaffleResponse raffle = new  RaffleResponse();
				// 根据不同类型信息
				if (id == 2598) {

					FileLogger.logDebug("ResponseTSK_RAFFLE", " return id "
							+ id);
					
					// 读取系统时间
					String sysTime = StreamStringReader.readString(dis);
					FileLogger.logDebug("ResponseTSK_RAFFLE", "系统时间："
							+ sysTime);
					// 中奖状态
					raffle.prizeStatus = StreamStringReader.readString(dis);
					FileLogger.logDebug("ResponseTSK_RAFFLE", "中奖状态："
							+ raffle.prizeStatus);
					
					// 中奖信息
					raffle.prizeInfo = StreamStringReader.readString(dis);
					FileLogger.logDebug("ResponseTSK_RAFFLE", "中奖信息："
							+ raffle.prizeInfo);
					
					// 奖品名称
					raffle.prizeName = StreamStringReader.readString(dis);
					FileLogger.logDebug("ResponseTSK_RAFFLE", "奖品名称："
							+ raffle.prizeName);
					
					// 所有奖品
					raffle.allPrizes = StreamStringReader.readString(dis);
					FileLogger.logDebug("ResponseTSK_RAFFLE", "所有奖品："
							+ raffle.allPrizes);
					
					// 实物类型
					raffle.prizeType = dis.readByte();
					FileLogger.logDebug("ResponseTSK_RAFFLE", "实物类型："
							+ raffle.prizeType);
					
					// 剩余积分
					raffle.points = Integer.parseInt(StreamStringReader.readString(dis));
					FileLogger.logDebug("ResponseTSK_RAFFLE", "剩余积分："
							+ raffle.points);
					
					
					// 剩余次数
					raffle.remainingCount = dis.readByte();
					FileLogger.logDebug("ResponseTSK_RAFFLE", "剩余次数："
							+ raffle.remainingCount);
					
				}
				dis.close();
				return raffle;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}

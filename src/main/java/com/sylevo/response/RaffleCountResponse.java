/*
 * Decodes the reply to message 2601 into the number of draws left and the user's points. parse
 * reads a logged system-time string, then one signed byte for the draw count, then a string it
 * converts with Integer.parseInt. It closes the stream before returning.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamStringReader;
import java.io.DataInputStream;

//点击抽奖的请求返回描述
public final class RaffleCountResponse{
	

	public int remainingDraws=0;//用户当前可以抽奖的次数
	public int userPoints = 0;//用户当前积分
	
	/**
	 * 拉取可以抽奖的接口的数据的返回描述
	 * 
	 * @param dis
	 *            输入流
	 * @param id
	 *            编号
	 * @return Object 返回服务器数据的描述
	 */
	public static RaffleCountResponse parse(DataInputStream dis, short id) {
		if (dis != null) {
			try {
				// 根据id解析不同类型信息
				RaffleCountResponse rcount = new  RaffleCountResponse();
				if (id == 2601) { 
					FileLogger.logDebug("ResponseTSK_RAFFLECOUNT", " return id "
							+ id);
					String sysTime = StreamStringReader.readString(dis);
					FileLogger.logDebug("ResponseTSK_RAFFLECOUNT", "系统时间："
							+ sysTime);
					
					// 可抽奖的次数
					rcount.remainingDraws = dis.readByte();
					FileLogger.logDebug("ResponseTSK_RAFFLECOUNT", "可抽奖次数："
							+ rcount.remainingDraws);
					
					// 当前用户的积分
					rcount.userPoints =  Integer.parseInt(StreamStringReader.readString(dis));
					FileLogger.logDebug("ResponseTSK_RAFFLECOUNT", "用户积分："
							+ rcount.userPoints);
					
			
				}
				dis.close();
				return rcount;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}

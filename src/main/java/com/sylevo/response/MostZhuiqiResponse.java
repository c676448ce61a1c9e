/*
 * Decodes the reply to message 2581, the upper limit on consecutive issues for one lottery. parse
 * reads and logs system time, then reads the lottery id string, a single signed byte widened into
 * the short mostZhuiNum, and an extension string, in that order. Other ids return an object with
 * null strings and zero. A null stream or a failed read returns null, and the stream is left open.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamStringReader;
import java.io.DataInputStream;

//追期上限接口的反馈描述
// 追期上限
public final class MostZhuiqiResponse {
	public String lotteryId;//彩种标识
	public short mostZhuiNum;//追期数
	public String reverse;//扩展参数

	/**
	 * 追期上限接口返回的信息结果
	 * 
	 * @param dis
	 *            输入流
	 * @param id
	 *            编号
	 * @return 追期上限信息
	 */
	public static MostZhuiqiResponse parse(DataInputStream dis, short id) {
		if (dis != null) {
			try {
				MostZhuiqiResponse mostZhuiqi = new MostZhuiqiResponse();
				// 根据id解析不同类型信息
				if (id == 2581) { // 追期上限
					// 读取系统时间
					String sysTime = StreamStringReader.readString(dis);
					FileLogger.logDebug("MostZhuiqi", "systemTime:" + sysTime);
					
					// 读取彩种标识
					mostZhuiqi.lotteryId = StreamStringReader.readString(dis);
					FileLogger.logDebug("MostZhuiqi", "lotteryId:" + mostZhuiqi.lotteryId);
					
					// 读取追期上限
					mostZhuiqi.mostZhuiNum = dis.readByte();
					FileLogger.logDebug("MostZhuiqi", "mostZhuiNum"
							+ mostZhuiqi.mostZhuiNum);
					// 读取扩展参数
					mostZhuiqi.reverse = StreamStringReader.readString(dis);
					FileLogger.logDebug("MostZhuiqi", "reverse:" + mostZhuiqi.reverse);
				}
				return mostZhuiqi;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}

/*
 * Decodes the rental-amount reply into system time, maximum amount and minimum amount strings.
 * parse stores the message id in type and reads the three strings, in that order, only when the id
 * is 2558, 2535 or 2618. Any other id returns an object with just type set. A null stream is
 * logged and yields null, a failed read is printed and yields null, and the stream is not closed
 * here.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamStringReader;
import java.io.DataInputStream;

//租用信息反馈
/**
 * 租用金额信息接口返回的信息的结果
 * 
 */
public final class JineFanweiResponse {
	public short type;// 消息类型
	public String sysTime;// 系统时间
	public String maxAmount;// 授权额度
	public String minAmount;// 最小起租金额
	private static String TAG = "JineFanweiInfo";
	/**
	 * 租用金额信息接口返回的信息的结果
	 * 
	 * @param dis
	 *            输入流
	 * @param id
	 *            编号
	 * @return 租用信息的结果
	 */
	public static JineFanweiResponse parse(DataInputStream dis, short id) {
		if (dis == null) {
			FileLogger.logDebug("dis", "dis" + dis);
		} else {
			try {
				JineFanweiResponse fanweiInfo = new JineFanweiResponse();
				fanweiInfo.type = id;
				// 根据id解析不同类型信息
				if (fanweiInfo.type==2558||fanweiInfo.type==2535 ||fanweiInfo.type==2618) { // 租用金额信息

					FileLogger.logDebug(TAG, "返回消息id11:"+id);
					if (id!=3000) {
						// 读取系统时间
						fanweiInfo.sysTime = StreamStringReader.readString(dis);
					
					    FileLogger.logDebug(TAG, "系统时间:" + fanweiInfo.sysTime);
					// 租用最大金额信息
					fanweiInfo.maxAmount = StreamStringReader.readString(dis);
					FileLogger.logDebug(TAG, "最大金额:" + fanweiInfo.maxAmount);
					// 租用最小金额信息
					fanweiInfo.minAmount = StreamStringReader.readString(dis);
					FileLogger.logDebug(TAG, "最小金额:" + fanweiInfo.minAmount);
					}
				}
				
				return fanweiInfo;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}

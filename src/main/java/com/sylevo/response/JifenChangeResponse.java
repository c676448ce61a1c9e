/*
 * Decodes the reply to message 2612 from a DataInputStream into a status byte and a message
 * string. parse reads a leading system-time string that is only logged, then the status and the
 * message in that order, and closes the stream before returning. Any other id yields an object
 * with default fields; a null stream or a failed read yields null.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamStringReader;
import java.io.DataInputStream;

//积分兑换彩金请求接口的反馈信息
public final class JifenChangeResponse {

	public byte statusCode;//状态码
	public String message;//状态描述

	/**
	 * 积分兑换彩金请求接口返回的信息
	 * 
	 * @param dis
	 *            输入流
	 * @param id
	 *            编号
	 * @return 积分兑换彩金的结果
	 */
	public static JifenChangeResponse parse(DataInputStream dis, short id) {
		if (dis != null) {
			try {
				JifenChangeResponse fanweiInfo = new JifenChangeResponse();
				// 根据id解析不同类型信息
				if (id == 2612) { // 积分兑换彩金
					FileLogger.logDebug("ResponseTSK_JIFENCHANGEMONEY", " return id "
							+ id);
					// 读取系统时间
					String sysTime = StreamStringReader.readString(dis);
					FileLogger.logDebug("ResponseTSK_JIFENCHANGEMONEY", "系统时间："
							+ sysTime);
					fanweiInfo.statusCode = dis.readByte();
					FileLogger.logDebug("ResponseTSK_JIFENCHANGEMONEY",
							"返回状态码" + fanweiInfo.statusCode);
					
					// 读取状态描述
					fanweiInfo.message = StreamStringReader.readString(dis);
					FileLogger.logDebug("ResponseTSK_JIFENCHANGEMONEY", "返回信息:"
							+ fanweiInfo.message);
					
				}
				dis.close();
				return fanweiInfo;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}

/*
 * Decodes the reply to message 2590, a phone top-up, into a return code, an order id and a
 * reserved string, all kept as package-private fields. parse reads and logs a leading system-time
 * string, then reads those three strings in that order, and closes the stream before returning.
 * Other ids return an object whose fields are null. A null stream or a failed read returns null.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamStringReader;
import java.io.DataInputStream;
import java.io.Serializable;

//手机充值的反馈信息描述
public final class PhoneRechargeResponse implements Serializable {
	String returnCode;
	String orderId;
	String reserved;
	
	/**
	 * 手机充值接口
	 * 
	 * @param dis
	 *            输入流
	 * @param id
	 *            编号
	 * @return 数据结果
	 */
	public static PhoneRechargeResponse parse(DataInputStream dis, short id) {
		if (dis != null) {
			try {
				PhoneRechargeResponse rechargeInfo = new PhoneRechargeResponse();
				// 根据id解析不同类型信息
				if (id == 2590) { // 手机充值
					FileLogger.logDebug("ResponseTSK_PHONERECHARGE", " return id "
							+ id);
					// 读取系统时间
					String sysTime = StreamStringReader.readString(dis);
					FileLogger.logDebug("ResponseTSK_PHONERECHARGE", "系统时间："
							+ sysTime);	
					
					// 读取返回码
					rechargeInfo.returnCode = StreamStringReader.readString(dis);
					
					FileLogger.logDebug("ResponseTSK_PHONERECHARGE", "返回码:"
							+ rechargeInfo.returnCode);
											
					// 读取订单ID
					rechargeInfo.orderId = StreamStringReader.readString(dis);
					FileLogger.logDebug("ResponseTSK_PHONERECHARGE", "订单ID:"
							+ rechargeInfo.orderId);
					
					// 读取预留字段
					rechargeInfo.reserved = StreamStringReader.readString(dis);
					FileLogger.logDebug("ResponseTSK_PHONERECHARGE", "预留字段:"
							+ rechargeInfo.reserved);
					
				}
				dis.close();
				return rechargeInfo;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}

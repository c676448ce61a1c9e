/*
 * Decodes a real-time info reply from a binary stream. For type 2550 it reads, in order, a system
 * time, a return value, a byte count, a short flag, and then count strings into items, logging
 * each field. Any other type returns an object with msgType 0 and nothing read. A null stream or a
 * read failure returns null.
 */
package com.sylevo.lottery.bet;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamReader;

import java.io.DataInputStream;
import java.util.ArrayList;

/** Description: 实时信息返回类  通用类*/
public final class RealInfoReply {
	/**tag*/
	static String TAG = "ResponseRealInfo";
	/** 协议类型 */
	public short msgType;
	/** 系统时间 */
	public String systemTime;
	/** 返回信息 */
	public String returnVal;
	/** 条目数 */
	public byte count;
	public short flag;
	/**条目列表*/
	public ArrayList<String> items = new ArrayList<String>();
	/**
	 * 处理rspRealInfo数据信息的返回
	 */
	public static RealInfoReply parse(DataInputStream dis, short type) {
		if (dis == null) {
			FileLogger.logDebug("", ""+dis);
			return null;
		}
		try {
			RealInfoReply responseRealInfo = new RealInfoReply();
			switch (type) {
			case 2550:
				// 协议类型
				responseRealInfo.msgType = type;
				// 系统时间
				responseRealInfo.systemTime = StreamReader.readString(dis);
				// 返回结果码
				responseRealInfo.returnVal = StreamReader.readString(dis);
				// 条目数
				responseRealInfo.count = dis.readByte();
				responseRealInfo.flag = dis.readShort();
				FileLogger.logDebug("", ""+responseRealInfo.msgType);
				FileLogger.logDebug("返回系统时间",""+responseRealInfo.systemTime);
				FileLogger.logDebug("", ""+responseRealInfo.returnVal);
				FileLogger.logDebug("", ""+responseRealInfo.count);
				FileLogger.logDebug("", ""+responseRealInfo.flag);
				// count is a signed byte, so a value over 127 on the wire reads as negative and no
				// items are read; at most 127 strings are read.
				if (responseRealInfo.count > 0) {
					for (int i = 0; i < responseRealInfo.count; i++) {
						responseRealInfo.items.add(StreamReader.readString(dis));
					}
				}
				FileLogger.logDebug("", "");
			default:
				break;
			}
			// The return comes after the switch, so an unknown type still yields a non-null
			// object.
			return responseRealInfo;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}

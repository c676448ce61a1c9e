/*
 * Reads a heartbeat reply from a binary stream into a new object: two strings in order, a server
 * time and then a session id. The stream is closed after a successful read. The method returns
 * null when the stream is null, when it has no bytes available, or when reading fails.
 */
package com.sylevo.lottery.bet;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamReader;

import java.io.DataInputStream;

/**
 * 心跳返回数据类
 */
public final class HeartbeatReply {
	/** 系统时间 */
	public String serverTime;
	public String sessionId;
	/**
	 *解析心跳返回数据
	 */
	public static HeartbeatReply parse(DataInputStream dis, short type) {
		if ((dis == null) || (dis == null)) {
			return null;
		}
		try {
			// When no bytes are available, nothing is read and the method falls through to return
			// null.
			if (dis.available() > 0) {
				HeartbeatReply info = new HeartbeatReply();
				FileLogger.logDebug("HeartBetting", "" + type);
				// 系统时间
				info.serverTime = StreamReader.readString(dis);
				FileLogger.logDebug("HeartBetting", "" + info.serverTime);
				// sessionId
				info.sessionId = StreamReader.readString(dis);
				// The session id is logged only as a mask; the server time is logged as read.
				FileLogger.logDebug("HeartBetting", "Sessionid:***");
				//关闭流
				dis.close();
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}

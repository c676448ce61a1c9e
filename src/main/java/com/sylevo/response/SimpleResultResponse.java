/*
 * Decodes the reply to message 2574, the answer to submitted feedback, into a return code, content
 * and a reserved string. parse reads system time and then those three strings in order, logging
 * them afterwards; only code and content have getters. Other ids return an empty object, while a
 * null stream or a failed read returns null. The stream is not closed here.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamStringReader;
import java.io.DataInputStream;

//问题反馈的信息回复
/**
 * 问题反馈的信息回复
 */
public final class SimpleResultResponse {
	String returnCode;
	String returnContent;
	String reserved;
	
	/**
	 * @return the RetCode
	 */
	public final String getReturnCode() {
		return returnCode;
	}

	/**
	 * @return the RetContent
	 */
	public final String getReturnContent() {
		return returnContent;
	}

	/**
	 * 问题反馈的信息回复
	 * 
	 * @param dis
	 *            输入流
	 * @param id
	 *            编号
	 * @return 回复结果 SimpleResultResponse
	 */
	public static SimpleResultResponse parse(DataInputStream dis, short id) {
		if (dis == null) {
			FileLogger.logDebug("dis", "dis" + dis);
		} else {
			try {
				SimpleResultResponse rstResponse = new SimpleResultResponse();
				if (id == 2574) { // 问题反馈
					String sysTime = StreamStringReader.readString(dis);// 系统时间
					// 返回码
					rstResponse.returnCode = StreamStringReader.readString(dis);
					rstResponse.returnContent = StreamStringReader
							.readString(dis);
					
					rstResponse.reserved = StreamStringReader
							.readString(dis);
					FileLogger.logDebug("系统时间", sysTime);
					FileLogger.logDebug("返回码", "" + rstResponse.returnCode);
					FileLogger.logDebug("返回内容", "" + rstResponse.returnContent);
				}
				return rstResponse;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

		}
		return null;
	}
}

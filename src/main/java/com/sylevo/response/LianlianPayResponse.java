/*
 * Decodes the reply to message 2604, a payment result, and splits its callback and additional-info
 * strings into fields. parse reads system time and a one-byte code. Only when the code is 0 does
 * it read callback, reserved and additional info, split callback on '|' into part0 to part9, and
 * scan additional info for the user id number and full name. Exceptions are caught inside the id
 * branch, so a failed read still returns the partly filled object rather than null.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamStringReader;
import java.io.DataInputStream;
import java.io.Serializable;

//连连支付反馈信息的描述
/**
 * 连连支付接口返回的信息的结果 *
 */
public final class LianlianPayResponse implements Serializable{
	public String sysTime;// 系统时间
	public String callback;// 连连支付回调信息
	public int code;// 返回码 0成功 其他失败
	public String reserved;//预留字段
	public String addInfo;// 附加信息
	// callback 按 | 拆分后的各段
	public String part0, part1, part2, part3, part4, part5, part6, part7, part8,
			part9;
	public String userIdNo, userFullName;// 用户信息

	/**
	 * 连连支付接口返回的信息的结果
	 * 
	 * @param dis
	 *            输入流
	 * @param id
	 *            编号
	 * @return 连连支付信息的结果
	 */
	public static LianlianPayResponse parse(DataInputStream dis, short id) {
		if (dis == null) {
			return null;
		} else {
			LianlianPayResponse fanweiInfo = new LianlianPayResponse();
			// 根据id解析不同类型信息
			if (id == 2604) { // 连连支付信息
				try {
					// 读取系统时间
					fanweiInfo.sysTime = StreamStringReader.readString(dis);
					FileLogger
							.logDebug("ResponseTSK_LIANLIANYT", "sysTime:" + fanweiInfo.sysTime);
					// 返回码
					fanweiInfo.code=dis.readByte();
					FileLogger
							.logDebug("ResponseTSK_LIANLIANYT", "code:" + fanweiInfo.code);
					if (fanweiInfo.code==0) {
						fanweiInfo.callback = StreamStringReader.readString(dis);
						FileLogger
						.logDebug("ResponseTSK_LIANLIANYT", "callback:" + fanweiInfo.callback);
						fanweiInfo.reserved = StreamStringReader.readString(dis);
						// 附加信息
						fanweiInfo.addInfo = StreamStringReader.readString(dis);
						FileLogger
								.logDebug("ResponseTSK_LIANLIANYT", "addInfo:" + fanweiInfo.addInfo);
						if (fanweiInfo.callback != null) {
							// The pattern escapes '|' because it is a regex metacharacter. A
							// callback with fewer than ten segments throws at the first missing
							// index, which leaves the later parts null and skips both the
							// additional-info scan and the close.
							String items[] = fanweiInfo.callback.split("\\|");
							fanweiInfo.part0 = items[0];
							fanweiInfo.part1 = items[1];
							fanweiInfo.part2 = items[2];
							fanweiInfo.part3 = items[3];
							fanweiInfo.part4 = items[4];
							fanweiInfo.part5 = items[5];
							fanweiInfo.part6 = items[6];
							fanweiInfo.part7 = items[7];
							fanweiInfo.part8 = items[8];
							fanweiInfo.part9 = items[9];
						}
						// 从附加信息中取出用户证件号和姓名
						if (fanweiInfo.addInfo != null) {
							// Quotes and braces are stripped from each comma-separated segment,
							// which is then split on ':'. For example, {"user_info_id_no":"A1"}
							// becomes user_info_id_no:A1 and sets userIdNo to A1. Text after a
							// second colon is dropped.
							String items[] = fanweiInfo.addInfo.split(",");
							for (int i = 0; i < items.length; i++) {
								String s = items[i];
								s = s.replace("\"", "");
								s = s.replace("{", "");
								s = s.replace("}", "");
								String s1[] = s.split(":");
								if (s1.length > 1 && s1[0].equals("user_info_id_no"))
									fanweiInfo.userIdNo = s1[1];
								if (s1.length > 1 && s1[0].equals("user_info_full_name"))
									fanweiInfo.userFullName = s1[1];
							}
						}
					}
					
					dis.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return fanweiInfo;
		}
	}
}

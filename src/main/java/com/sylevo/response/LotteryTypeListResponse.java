/*
 * Decodes the reply to message 2582 into the list of lottery type entries held in colorTypes.
 * parse reads system time, a type byte that is only logged, and a one-byte entry count. It then
 * reads each entry's fields in a fixed order, skipping two strings after remark and one after
 * amountText. Any id other than 2582, a null stream or a failed read returns null, and entries
 * read so far are discarded.
 */
package com.sylevo.response;

import com.sylevo.lottery.bet.OrderStatus;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamStringReader;
import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;

//拉取彩种列表的反馈接口信息的描述
// 拉取彩种列表
public final class LotteryTypeListResponse implements Serializable {
	public ArrayList<OrderStatus> colorTypes;
	String systemTime;

	public LotteryTypeListResponse() {
		super();
		colorTypes = new ArrayList<OrderStatus>();
	}

	/**
	 * 拉取彩种列表返回信息
	 * 
	 * @param dis
	 *            输入流
	 * @param msgID
	 *            编号
	 * @return 解析结果 LotteryTypeListResponse
	 */
	public static LotteryTypeListResponse parse(DataInputStream dis,
			short msgID) {
		if (dis == null) {
			FileLogger.logDebug("dis", "dis" + dis);
		} else {
			if (msgID == 2582) {
				try {
					LotteryTypeListResponse acknowledgeEntity = new LotteryTypeListResponse();
					acknowledgeEntity.systemTime = StreamStringReader.readString(dis);
					
					// 彩种类型
					byte colorTypeNo = dis.readByte();
					FileLogger.logDebug("系统时间", "" + acknowledgeEntity.systemTime);
					FileLogger.logDebug("彩种类型",String.valueOf(colorTypeNo));
					// 循环生成Item
					byte size = dis.readByte();
					for (int i = 0; i < size; i++) {
						OrderStatus colocTypeInfo = new OrderStatus();
						colocTypeInfo.message = StreamStringReader.readString(dis);
						colocTypeInfo.shortTime = StreamStringReader.readString(dis);
						colocTypeInfo.remark = StreamStringReader.readString(dis);
						
						// 跳过两个未使用的字段
						StreamStringReader.readString(dis);
						StreamStringReader.readString(dis);
						colocTypeInfo.elapsedTime = StreamStringReader.readString(dis);
						colocTypeInfo.tag = StreamStringReader.readString(dis);
						colocTypeInfo.type = dis.readByte();
						colocTypeInfo.resultCode = StreamStringReader.readString(dis);
						colocTypeInfo.prefixText = StreamStringReader.readString(dis);
						
						// 形如 a@b@c_d 的组合字段
						String str = StreamStringReader.readString(dis);
						// Limit 3 keeps any further '@' inside the third part. For example,
						// a@b@c_d gives timeInfo a and detail b, and splitting c_d on '_' gives
						// summary c. With an underscore-free third part, as in a@b@c, summary
						// stays unset. With fewer than three parts, the whole string goes to
						// timeInfo.
						String sub[] = str.split("@", 3);
						if(sub.length >= 3)
						{
							colocTypeInfo.timeInfo = sub[0];
							colocTypeInfo.detail = sub[1];
							
							String sub2[]= sub[2].split("_");
							if(sub2.length >= 2)
							{
								colocTypeInfo.summary = sub2[0];
							}
						}
						else
						{
							colocTypeInfo.timeInfo = str;
						}
						colocTypeInfo.amountText = StreamStringReader.readString(dis);
						StreamStringReader.readString(dis);
						// 添加彩种信息
						acknowledgeEntity.colorTypes.add(colocTypeInfo);
					}
					return acknowledgeEntity;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	public final String getSystemTime() {
		return systemTime;
	}
}

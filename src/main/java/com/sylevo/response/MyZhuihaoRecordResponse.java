/*
 * Decodes the reply to message 2594, a page of the user's follow-up orders, into a record total, a
 * status and a list of ConfigBean records. parse reads system time, a two-byte total, a status
 * byte and a one-byte count. For each record it then reads eleven strings and four bytes in a
 * fixed, interleaved order, appending through getRecords. Any id other than 2594, a null stream or
 * a failed read returns null.
 */
package com.sylevo.response;

import com.sylevo.lottery.bet.ConfigBean;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamStringReader;
import java.io.DataInputStream;
import java.util.ArrayList;

//点击追号返回接口数据描述
//我的追号记录
public final class MyZhuihaoRecordResponse {

	ArrayList<ConfigBean> records;//追号记录列表
	int status;
	int recordTotal;

	/**
	 * 我的追号记录返回接口
	 * 
	 * @param dis
	 *            输入流
	 * @param id
	 *            编号
	 * @return 追号记录列表
	 */
	public static MyZhuihaoRecordResponse parse(DataInputStream dis, short id) {
		if (dis == null) {
			FileLogger.logDebug("dis", "dis" + dis);
		} else {
			MyZhuihaoRecordResponse arrayResponse = new MyZhuihaoRecordResponse();
			try {
				// 根据id解析不同类型信息
				if (id == 2594) { // 我的追号记录
					String systemTime = StreamStringReader.readString(dis);
					FileLogger.logDebug("ResponseTSK_MYZHUIHAORECORD", "systemTime = "+systemTime);
					// readShort takes two big-endian bytes, while the per-page count read next is
					// a signed byte, so only counts from 0 to 127 add records.
					arrayResponse.recordTotal = dis.readShort();
					arrayResponse.status =  dis.readByte();
					byte recordCount = dis.readByte();
					if (recordCount != 0) {
						for (int i = 0; i < recordCount; i++) {
							ConfigBean itemBean = new ConfigBean();// 追号记录项
							itemBean.setTitle(StreamStringReader.readString(dis));
							itemBean.setAuthor(StreamStringReader.readString(dis));
							itemBean.setSummary(StreamStringReader.readString(dis));
							itemBean.setUrl(StreamStringReader.readString(dis));
							itemBean.setLabel(StreamStringReader.readString(dis));
							itemBean.setCoverUrl(StreamStringReader.readString(dis));
							itemBean.setThumbnail(StreamStringReader.readString(dis));
							// Bytes sit at the eighth, eleventh, twelfth and thirteenth positions
							// of a record. Reading one of them as a string, or the reverse,
							// misaligns every later field and record.
							itemBean.setPageSize(dis.readByte());
							itemBean.setSubtitle(StreamStringReader.readString(dis));
							itemBean.setBadge(StreamStringReader.readString(dis));
							itemBean.setPageIndex(dis.readByte());
							itemBean.setTotalCount(dis.readByte());
							itemBean.setOffset(dis.readByte());
							itemBean.setDescription(StreamStringReader.readString(dis));
							itemBean.setNote(StreamStringReader.readString(dis));
							arrayResponse.getRecords().add(itemBean);
						}
					}
					return arrayResponse;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	// 获取追号记录列表
	public final ArrayList<ConfigBean> getRecords() {
		if (records == null) {
			records = new ArrayList<ConfigBean>();
		}
		return records;
	}
}

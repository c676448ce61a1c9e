/*
 * Decodes the reply to message 2611 into a list of prize entries of three strings each. parse
 * skips a logged system-time string and reads a one-byte count. It then reads title, subtitle and
 * detail for each entry and appends the entry through getItems, which creates the list on first
 * use. The stream is closed before returning; other ids give an object with an empty count, and a
 * failed read gives null.
 */
package com.sylevo.response;

import com.sylevo.app.ticket.ListItemData;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamStringReader;
import java.io.DataInputStream;
import java.util.ArrayList;

//彩金奖项列表的请求反馈
/**
 * 彩金奖项列表接口返回的信息的结果
 * */
public final class JifenPrizeListResponse {

	public byte itemCount;//列表数量
	ArrayList<ListItemData> items;//列表数据

	/**
	 * 彩金奖项列表
	 * 
	 * @param dis
	 *            输入流
	 * @param id
	 *            编号
	 * @return 彩金奖项列表的结果
	 */
	public static JifenPrizeListResponse parse(DataInputStream dis, short id) {
		if (dis != null) {
			try {
				JifenPrizeListResponse fanweiInfo = new JifenPrizeListResponse();
				// 根据id解析不同类型信息
				if (id == 2611) { // 彩金兑换接口
					FileLogger.logDebug("ResponseTSK_JIFENCANCHANGE", " return id "
							+ id);
					// 读取系统时间
					String sysTime = StreamStringReader.readString(dis);
					FileLogger.logDebug("ResponseTSK_JIFENCANCHANGE", "系统时间："
							+ sysTime);
					// readByte is signed, so the count covers 0 to 127; a wire byte of 0x80 or
					// above reads as negative and the loop adds nothing.
					fanweiInfo.itemCount = dis.readByte();
					FileLogger.logDebug("ResponseTSK_JIFENCANCHANGE",
							"彩金奖项数目" + fanweiInfo.itemCount);
					
					// 循环生成Item
					for (int i = 0; i < fanweiInfo.itemCount; i++) {
						ListItemData itemBean = new ListItemData();// 彩金奖项数据
						itemBean.setTitle(StreamStringReader.readString(dis));
						itemBean.setSubtitle(StreamStringReader.readString(dis));
						itemBean.setDetail(StreamStringReader.readString(dis));
						fanweiInfo.getItems().add(itemBean);	
						FileLogger.logDebug("ResponseTSK_JIFENCANCHANGE", "itemBean"
								+ itemBean.getTitle() + "&" + itemBean.getSubtitle()
								+ "&" + itemBean.getDetail());
					}
				}
				dis.close();
				return fanweiInfo;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public final ArrayList<ListItemData> getItems() {
		if (items == null) {
			items = new ArrayList<ListItemData>();
		}
		return items;
	}
}

/*
 * Decodes one page of a fixture table for type 2555. The page holds a system time that is only
 * logged, a short count, that many raw strings each wrapped in an SfcBean with its position, a
 * token string, and a byte flag telling whether more pages follow. Other types and read failures
 * still return the object, with hasMore left at its initial true.
 */
package com.sylevo.lottery.bet;

import com.sylevo.app.ticket.SfcBean;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamReader;

import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 对阵表返回类
 * 
 */
public final class MatrixReply implements Serializable {
	public String token;

	/**
	 * Items keep stream order, and each SfcBean receives its index within this page, starting at
	 * 0.
	 */
	public List<SfcBean> items = new ArrayList<SfcBean>();
	/**
	 * 表示还有数据未请求完毕
	 */
	public boolean hasMore = true;
	/** 解析返回数据：系统时间-对阵个数-对阵内容-随机关键字-是否继续 */
	public static MatrixReply parse(DataInputStream dis, short type) {
		if (dis == null) {
			return null;
		} 
		MatrixReply info = new MatrixReply();
		try {
			FileLogger.logDebug("", ""+type);
			switch (type) {
			case 2555:
				// 系统时间
				FileLogger.logDebug("",""+ StreamReader.readString(dis));
				// 返回对阵列表数量.
				short len = dis.readShort();
				FileLogger.logDebug("","对阵列表长度:"+ len);
				// The count is a signed short, so a value over 32767 on the wire reads as negative
				// and the loop adds no items.
				for (int i = 0; i < len; i++) {
					// 返回下一个对阵.
					String returnContent = StreamReader.readRawString(dis);
					FileLogger.logDebug("","returnContent:"+returnContent);
					SfcBean bean = new SfcBean(returnContent, i);
					info.items.add(bean);
				}
				// 返回随机关键字.
				info.token = StreamReader.readString(dis);
				// 是否继续查询.
				info.hasMore = dis.readByte() != 0;
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}
}

package com.sylevo.response;

import com.sylevo.app.ticket.DetailInfo;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamStringReader;
import java.io.DataInputStream;
import java.util.ArrayList;

//积分详情记录信息的反馈
/**
 * 积分详情记录接口返回的信息的结果
 * 
 */
public final class JifenDetailsResponse {

	public String score;//获得积分
	public String consumedScore;//消耗积分
	public byte recordCount = 0;//详情记录数
	ArrayList<DetailInfo> records;//积分详情记录

	/**
	 * 积分详情记录信息接口返回的信息的结果
	 * 
	 * @param dis
	 *            输入流
	 * @param id
	 *            编号
	 * @return 积分详情记录的数据
	 */
	public static JifenDetailsResponse parse(DataInputStream dis, short id) {
		// Null on a null stream or a read error. For ids other than 2610 an empty object is
		// returned with recordCount 0.
		if (dis != null) {
			try {
				JifenDetailsResponse fanweiInfo = new JifenDetailsResponse();				
				// 根据id解析不同类型信息
				if (id == 2610) { // 积分详情记录
					FileLogger.logDebug("ResponseTSK_JIFENDETAILS", " return id "
							+ id);
					// 读取系统时间
					String sysTime = StreamStringReader.readString(dis);
					FileLogger.logDebug("ResponseTSK_JIFENDETAILS", "系统时间："
							+ sysTime);
					
					// 获得和消耗积分读取
					fanweiInfo.score = StreamStringReader.readString(dis);
					FileLogger.logDebug("ResponseTSK_JIFENDETAILS", "获得积分："
							+ fanweiInfo.score);
					// 消耗积分信息
					fanweiInfo.consumedScore = StreamStringReader.readString(dis);
					FileLogger.logDebug("ResponseTSK_JIFENDETAILS", "消耗积分："
							+ fanweiInfo.consumedScore);
					
					// 读取详情记录数
					fanweiInfo.recordCount = dis.readByte();
					FileLogger.logDebug("ResponseTSK_JIFENDETAILS", "积分详情记录数："
							+ fanweiInfo.recordCount);
					// 循环生成Item
					for (int i = 0; i < fanweiInfo.recordCount; i++) {
						DetailInfo itemBean = new DetailInfo();// 积分详情记录
						// Each record is five strings in the field order of DetailInfo; reordering them shifts
						// every later field and every later record.
						itemBean.title = StreamStringReader.readString(dis);
						itemBean.subtitle = StreamStringReader.readString(dis);
						itemBean.note = StreamStringReader.readString(dis);
						itemBean.detail = StreamStringReader.readString(dis);
						itemBean.extra = StreamStringReader.readString(dis);
						fanweiInfo.getRecords().add(itemBean);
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

	// 获取积分详情记录
	public final ArrayList<DetailInfo> getRecords() {
		if (records == null) {
			records = new ArrayList<DetailInfo>();
		}
		return records;
	}
}

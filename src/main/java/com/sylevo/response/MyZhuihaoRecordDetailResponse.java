/*
 * Decodes the reply to message 2595, the detail of one follow-up order, into scalar fields plus a
 * list of per-issue records exposed through getters. parse reads system time and ten strings, then
 * six bytes: status, progress, win count, record count, follow count and one discarded byte. After
 * that it reads record-count records of eight strings each, and the stream must carry everything
 * in exactly that order. Any id other than 2595, a null stream or a failed read returns null.
 */
package com.sylevo.response;

import com.sylevo.lottery.bet.ConfigBean;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamStringReader;
import java.io.DataInputStream;
import java.util.ArrayList;

//等到追号接口返回信息描述
//我的追号记录详情
public final class MyZhuihaoRecordDetailResponse {

	String orderNo;
	String issueNo;
	String betContent;
	byte status;
	byte progress;
	byte winCount;
	byte followCount;
	ArrayList<ConfigBean> records;//追号记录详情列表

	/**
	 * 追号记录接口返回的信息结果
	 * 
	 * @param dis
	 *            输入流
	 * @param id
	 *            编号
	 * @return 追号记录详情
	 */
	public static MyZhuihaoRecordDetailResponse parse(DataInputStream dis, short id) {
		if (dis == null) {
			FileLogger.logDebug("dis", "dis" + dis);
		} else {
			MyZhuihaoRecordDetailResponse recordInfo = new MyZhuihaoRecordDetailResponse();
			try {

				// 根据id解析不同类型信息
				if (id == 2595) { // 我的追号记录详情
					String systemTime = StreamStringReader.readString(dis);
					FileLogger.logDebug("ResponseTSK_MYZHUIHAORECORDDETAIL", "systemTime = "+systemTime);
					recordInfo.orderNo = StreamStringReader.readString(dis);
					recordInfo.issueNo = StreamStringReader.readString(dis);
					recordInfo.betContent = StreamStringReader.readString(dis);
					recordInfo.startIssue = StreamStringReader.readString(dis);
					recordInfo.betAmount = StreamStringReader.readString(dis);
					recordInfo.statusInfo = StreamStringReader.readString(dis);
					recordInfo.lotteryName= StreamStringReader.readString(dis);
					recordInfo.paidAmount = StreamStringReader.readString(dis);
					recordInfo.winAmount = StreamStringReader.readString(dis);
					recordInfo.winInfo = StreamStringReader.readString(dis);
					recordInfo.status =  dis.readByte();
					recordInfo.progress =  dis.readByte();
					recordInfo.winCount =  dis.readByte();
					// The record count sits before followCount on the wire but is used only after
					// the extra byte is skipped. A value above 127 reads as negative, so the loop
					// adds nothing.
					byte recordCount = dis.readByte();
					
					recordInfo.followCount = dis.readByte();
					// 跳过一个未使用的字节
					dis.readByte();
					
					// Each record is eight strings fed to the ConfigBean setters in this order.
					// Records are appended through getRecords, which creates the list on first
					// use.
					if (recordCount != 0) {
						for (int i = 0; i < recordCount; i++) {
							ConfigBean itemBean = new ConfigBean();// 追号记录详情项
							itemBean.setThumbnail(StreamStringReader.readString(dis));
							itemBean.setNote(StreamStringReader.readString(dis));
							itemBean.setDescription(StreamStringReader.readString(dis));
							itemBean.setBadge(StreamStringReader.readString(dis));
							itemBean.setCoverUrl(StreamStringReader.readString(dis));
							itemBean.setNickname(StreamStringReader.readString(dis));
							itemBean.setTag(StreamStringReader.readString(dis));
							itemBean.setExtra(StreamStringReader.readString(dis));
							recordInfo.getRecords().add(itemBean);
						}
					}
					return recordInfo;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	String lotteryName;
	public final String getLotteryName() {
		
		return lotteryName;
	}

	public final String getOrderNo() {
		
		return orderNo;
	}

	public final String getIssueNo() {
		
		return betContent;
	}

	public final String getBetAmount() {
		
		return betAmount;
	}

	String startIssue;
	String betAmount;
	String statusInfo;
	String winInfo;
	String paidAmount;
	String winAmount;

	public final String getStatusInfo() {
		
		return statusInfo;
	}

	public final String getWinInfo() {
		
		return winInfo;
	}

	/**
	 * progress, winCount and followCount are the raw signed bytes read in parse, so wire values
	 * above 127 come back negative.
	 */
	public final byte getProgress() {
		
		return progress;
	}

	public final byte getWinCount() {
		
		return winCount;
	}

	public final String getPaidAmount() {
		
		return paidAmount;
	}

	public final String getWinAmount() {
		
		return winAmount;
	}

	public final byte getFollowCount() {
		
		return followCount;
	}

	
	// 获取追号记录详情列表
	public final ArrayList<ConfigBean> getRecords() {
		if (records == null) {
			records = new ArrayList<ConfigBean>();
		}
		return records;
	}
}

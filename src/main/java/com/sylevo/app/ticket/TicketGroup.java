/*
 * Groups bet tickets under one key, code, name and time string. The ticket list is created on
 * first use by getTickets, which every ticket method goes through, so the list is never null for
 * callers. setPeriod rebuilds groupTime from its part before "_" through LotteryUtils. countValid
 * counts the tickets that ScoreRules.hasAnyHit accepts.
 */
package com.sylevo.app.ticket;

import com.sylevo.caibo.model.BaseBean;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;
import java.util.ArrayList;

/**
 * 用户方案包装
 * 
 */
public final class TicketGroup extends BaseBean {
	
	public boolean checked;

	/** 分组键（对阵行里的分组字段） */
	public String groupKey;

	/** 分组首场比赛的场次编号 */
	public String matchNumber;
  
	String groupCode;

	String groupName;

	String groupTime;

	/** 所有注单 */
	ArrayList<BetTicket> tickets;

	/**
	 * 按索引获取指定的投注单
	 */
	public final BetTicket getTicket(int index) {
		// An index outside 0 to getTicketCount()-1 throws IndexOutOfBoundsException.
		return getTickets().get(index);
	}

	/**
	 * 添加投注单
	 */
	public final void addTicket(BetTicket ticket) {
		getTickets().add(ticket);
	}

	
	/**
	 * 获取组名称
	 */
	public final String getGroupName() {
		return groupName;
	}

	
	// 用 groupTime 中 "_" 之前的部分与 value 重新计算 groupTime
	public final void setPeriod(int value) {
		// groupTime must already be set, or this throws NullPointerException. The result needs at
		// least two elements, and its first two are rejoined with "_".
		String[] result = LotteryUtils.addDaysToDate(this.groupTime.split("_")[0],
				value, "");
		this.groupTime = (result[0] + "_" + result[1]);
	}


	public final ArrayList<BetTicket> getTickets() {
		if (tickets == null) {
			tickets = new ArrayList<BetTicket>();
		}
		return tickets;
	}

	/**
	 * 获取投注单数量
	 */
	public final int getTicketCount() {
		return getTickets().size();
	}

	/**
	 * 设置组名
	 */
	public final void setGroupName(String data) {
		groupName = data;
	}

	public final String getGroupTime() {
		return groupTime;
	}

	public final void setGroupTime(String data) {
		groupTime = data;
	}

	/**
	 * 设置组编号
	 */
	public final void setGroupCode(String data) {
		groupCode = data;
	}

	// 统计满足 ScoreRules.hasAnyHit 的投注单数量
	public final int countValid() {
		
		int count = 0;
		
		for (int k = 0; k < getTickets().size(); k++) {
			BetTicket data = this.getTicket(k);
			
			if (ScoreRules.hasAnyHit(data)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * 获取组编号
	 */
	public final String getGroupCode() {
		return groupCode;
	}


}

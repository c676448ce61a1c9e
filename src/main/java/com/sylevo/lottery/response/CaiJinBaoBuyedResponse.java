/*
 * Reads answer 2606 in a fixed order: a skipped time string, five money texts, then a one-byte
 * count followed by that many chart strings. The texts stay on the instance, while the chart list
 * replaces a class-wide field, so the latest successful 2606 parse is what every reader sees.
 */
package com.sylevo.lottery.response;

import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer 2606 for a bought bonus-saving plan: money and profit texts, and the chart points
 * ("label|value"), which are kept on the class and read through the static getChartData.
 */
public final class CaiJinBaoBuyedResponse {
	/**
	 * Shared by all instances and null until the first 2606 answer is parsed. A failed read leaves
	 * the previous list in place, because the field is assigned only after the loop finishes.
	 */
	static List<String> chartData;
	String totalMoney;
	String preProfit;
	String yesterdayProfit;
	String historyProfit;
	String totalProfit;

	public final String getTotalMoney() {
		return totalMoney;
	}

	public final String getPreProfit() {
		return preProfit;
	}

	public final String getYesterdayProfit() {
		return yesterdayProfit;
	}

	public final String getHistoryProfit() {
		return historyProfit;
	}

	public final String getTotalProfit() {
		return totalProfit;
	}

	public static List<String> getChartData() {
		return chartData;
	}

	/** Null on a null stream or a read error; other ids give an empty answer. */
	public static CaiJinBaoBuyedResponse parse(DataInputStream dis, short id) {
		if (dis == null) {
			return null;
		}
		CaiJinBaoBuyedResponse r = new CaiJinBaoBuyedResponse();
		try {
			if (id == 2606) {
				ProtocolStrings.readString(dis); // system time
				r.totalMoney = ProtocolStrings.readString(dis);
				r.preProfit = ProtocolStrings.readString(dis);
				r.yesterdayProfit = ProtocolStrings.readString(dis);
				r.historyProfit = ProtocolStrings.readString(dis);
				r.totalProfit = ProtocolStrings.readString(dis);
				// The count is read unsigned, so it runs from 0 to 255; for example, the byte 0xFF
				// gives 255 points.
				int count = dis.readUnsignedByte();
				List<String> points = new ArrayList<String>();
				for (int i = 0; i < count; i++) {
					points.add(ProtocolStrings.readString(dis));
				}
				chartData = points;
			}
			return r;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}

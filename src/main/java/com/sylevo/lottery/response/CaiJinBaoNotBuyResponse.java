/*
 * Reads answer 2605 by skipping the leading time string and then reading four strings into status,
 * yearly profit, yearly rate and activity text, which the getters expose. The read order must
 * match the server's field order; swapping two reads would shift every later value into the wrong
 * field.
 */
package com.sylevo.lottery.response;

import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;

/** Answer 2605 for the bonus-saving plan offer: status ("2" open), yearly profit and rate, activity text. */
public final class CaiJinBaoNotBuyResponse {
	String status;
	String yearProfit;
	String yearRate;
	String activityText;

	public final String getStatus() {
		return status;
	}

	public final String getYearProfit() {
		return yearProfit;
	}

	public final String getYearRate() {
		return yearRate;
	}

	public final String getActivityText() {
		return activityText;
	}

	/** Null on a null stream or a read error; other ids give an empty answer. */
	public static CaiJinBaoNotBuyResponse parse(DataInputStream dis, short id) {
		if (dis == null) {
			return null;
		}
		CaiJinBaoNotBuyResponse r = new CaiJinBaoNotBuyResponse();
		try {
			if (id == 2605) {
				ProtocolStrings.readString(dis); // system time
				r.status = ProtocolStrings.readString(dis);
				r.yearProfit = ProtocolStrings.readString(dis);
				r.yearRate = ProtocolStrings.readString(dis);
				r.activityText = ProtocolStrings.readString(dis);
			}
			return r;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}

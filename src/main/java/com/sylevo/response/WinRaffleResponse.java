/*
 * Decodes packet 2600, one page of prize notices: a page number byte, an item count byte, then a
 * title, content and link for each item. Each item is stored as a MatchNotice. The stream is
 * closed for any id, and an exception makes parse return null.
 */
package com.sylevo.response;

import com.sylevo.app.ticket.MatchNotice;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.TextStreams;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * 中奖信息通知
 */

public final class WinRaffleResponse {

	byte pageNumber;// 当前页码

	ArrayList<MatchNotice> raffleItems;

	public static WinRaffleResponse parse(DataInputStream dis, short id) {
		if (dis == null)
			return null;
		WinRaffleResponse message = new WinRaffleResponse();
		try {
			if (id == 2600) {
				FileLogger.logDebug("ResponseTSK_WINRAFFLE", " return id " + id);
				String systime = TextStreams.readString(dis);
				FileLogger.logDebug("ResponseTSK_WINRAFFLE", "系统时间："
						+ systime);

				message.pageNumber = dis.readByte();
				FileLogger.logDebug("ResponseTSK_WINRAFFLE", "当前页数："
						+ message.pageNumber);

				// The count is a signed byte, so values above 127 read as negative and no items
				// are added.
				byte num = dis.readByte();
				FileLogger.logDebug("ResponseTSK_WINRAFFLE", "当前页数据数：" + num);

				for (int i = 0; i < num; i++) {

					MatchNotice info = new MatchNotice();

					info.setTitle(TextStreams.readString(dis));

					info.setContent(TextStreams.readString(dis));

					info.setLink(TextStreams.readString(dis));

					// Items are added through the getter so that the list is created on first use.
					message.getRaffleItems().add(info);

				}

			}

			dis.close();

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return message;
	}

	/**
	 * The list is created on first use, so this never returns null, even when the page had no
	 * items and parsing added nothing.
	 */
	public final ArrayList<MatchNotice> getRaffleItems() {
		if (raffleItems == null) {
			raffleItems = new ArrayList<MatchNotice>();
		}
		return raffleItems;
	}

}

/*
 * Handles message 1 by setting awayScoreDisplay back to "0" on every match in list 5 and redrawing
 * that list, which clears the change marks ScoreLiveHallHandler sets. Other messages are ignored,
 * and any exception is printed and swallowed.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.sylevo.caibo.model.MatchInfo2;

import java.util.Vector;

final class IssueRefreshHandler extends Handler {
	IssueRefreshHandler(final ScoreLiveHallActivity activity) {
		this.hall = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			if(msg.what == 1) {
				// clears the score change marks of the live list
				Vector<MatchInfo2> matches = hall.listViews.get((byte) 5).getItems();
				int i;
				for (i = 0; i < matches.size(); ++i) {
					MatchInfo2 match = matches.get(i);

					match.awayScoreDisplay = "0";
				}
				hall.listViews.get((byte) 5).getItemAdapter().notifyDataSetChanged();
			}
		} catch(Exception e) {
      e.printStackTrace();
    }
	}

	final ScoreLiveHallActivity hall;
}

/*
 * Polls for score updates on a timer, in one of two modes chosen by lotteryId. With null, it
 * builds parameters from the followed matches, sends only when the activity has matches, and
 * reschedules itself through scheduleSync. Otherwise it syncs the current issue using the ids of
 * status "1" and "0" matches. Replies go to hall.callback, and the request id is kept in
 * hall.requestId.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.logging.FileLogger;

import java.util.TimerTask;

final class SynMatchTask extends TimerTask {
	private String lotteryId = null;

	public SynMatchTask(ScoreLiveHallActivity activity, String lotteryId) {
		this.hall = activity;
		this.lotteryId = lotteryId;
	}

	@Override
	public final void run() {
		if (lotteryId == null) {
			FileLogger
					.logDebug("ScoreLiveHallActivity",
							"SynMatchTask lotteryId is null");
			String matchids = hall.buildMatchParams();
			if (hall.hasMatches) {
				hall.requestId = RequestSender.getInstance().sendAction(
						ScoreLiveHallActivity.getUserId2(), matchids, hall.callback);
				hall.scheduleSync();
			}
		} else {
			String currentIssue = hall.selectedIssues.get(hall.currentType);

			String matchIds = hall.getMatchIdsByStatus("1");
			String matchIds2 = hall.getMatchIdsByStatus("0");
			FileLogger.logDebug("ScoreLiveHallActivity",
					"SynMatchTask lotteryId: " + lotteryId);
			FileLogger.logDebug("ScoreLiveHallActivity", "matchIds: "
					+ matchIds);
			FileLogger.logDebug("ScoreLiveHallActivity", "notStartMatchs: "
					+ matchIds2);

			FileLogger.logDebug("ScoreLiveHallActivity",
					"currentIssue: " + currentIssue);
			// Without a selected issue for the current type, no request is sent.
			if (currentIssue == null || lotteryId == null) {
				return;
			}

			if (lotteryId.equals("200")) {
				// The two id strings are joined with a comma, so "11,12" and "13" become
				// "11,12,13".
				hall.requestId = RequestSender.getInstance().sendSyncBasketballLiveMatchList(
						hall.callback, currentIssue, matchIds + "," + matchIds2);
			} else {
				hall.requestId = RequestSender.getInstance().sendAction(
						ScoreLiveHallActivity.getUserId2(), matchIds, matchIds2, lotteryId, currentIssue,
						hall.callback);
			}
		}
	}

	final ScoreLiveHallActivity hall;
}

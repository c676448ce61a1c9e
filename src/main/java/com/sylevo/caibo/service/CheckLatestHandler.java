/*
 * Processes the result of a status poll made by CheckLatestService. msg.obj is a map holding an
 * int array of counters and a string array of JSON payloads, both indexed by the same slot. Each
 * positive counter that has risen above the baseline LotteryUtils stored last time triggers a win
 * notice, a draw notice or a push, depending on its slot. Slot counters are then passed to
 * CaiboApp. Afterwards the compared slots get a new baseline, aggregate counters are derived, the
 * heartbeat service is started if the last heartbeat failed, and the service stops.
 */
package com.sylevo.caibo.service;

import android.content.Intent;
import android.os.Message;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.caibo.activity.SharedPrefsUtil;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;
import com.zentarex.logging.FileLogger;

import java.util.Map;

final class CheckLatestHandler extends BaseMessageCallback {
	/**
	 * Back-reference used for preferences, notifications, starting the heartbeat service and
	 * stopping itself.
	 */
	final CheckLatestService service;

	CheckLatestHandler(CheckLatestService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		// An empty result ends the service without touching counters or baselines.
		if (msg.obj == null) {
			this.service.stopSelf();
			return;
		}
		this.service.kaiJiangOpened = false;
		Map<String, ?> datas = (Map<String, ?>) msg.obj;
		FileLogger.logError("test", "msg = "+msg);
		// Both arrays need at least 32 entries, since slots up to 31 are read directly below.
		int[] counters = (int[]) datas.get(CheckLatestService.msgIntArrayKey);
		String[] titles = (String[]) datas
				.get(CheckLatestService.msgStrArrayKey);
		for (int i = 0; i < counters.length; i++) {
			if (counters[i] > 0) {
				// Slots 6, 7, 18, 19 and 9 are compared with their stored baseline; only a rise
				// over it produces a win notice.
				if (((i == 6) && (counters[i] - LotteryUtils.getCheckLatest(
						CheckLatestService.app, i) > 0))
						|| ((i == 7) && (counters[i] - LotteryUtils
								.getCheckLatest(CheckLatestService.app, i) > 0))
						|| ((i == 18) && (counters[i] - LotteryUtils
								.getCheckLatest(CheckLatestService.app, i) > 0))
						|| ((i == 19) && (counters[i] - LotteryUtils
								.getCheckLatest(CheckLatestService.app, i) > 0))
						|| ((i == 9) && (counters[i] - LotteryUtils
								.getCheckLatest(CheckLatestService.app, i) > 0))) {
					this.service.notifyLotteryWin(i, counters[i]);
				} else if (((i == 20) && (counters[i] - LotteryUtils
						.getCheckLatest(CheckLatestService.app, i) > 0))
						|| ((i == 21) && (counters[i] - LotteryUtils
								.getCheckLatest(CheckLatestService.app, i) > 0))
						|| ((i == 22) && (counters[i] - LotteryUtils
								.getCheckLatest(CheckLatestService.app, i) > 0))
						|| ((i == 23) && (counters[i] - LotteryUtils
								.getCheckLatest(CheckLatestService.app, i) > 0))
						|| ((i == 24) && (counters[i] - LotteryUtils
								.getCheckLatest(CheckLatestService.app, i) > 0))
						|| ((i == 25) && (counters[i] - LotteryUtils
								.getCheckLatest(CheckLatestService.app, i) > 0))
						|| ((i == 26) && (counters[i] - LotteryUtils
								.getCheckLatest(CheckLatestService.app, i) > 0))
						|| ((i == 27) && (counters[i] - LotteryUtils
								.getCheckLatest(CheckLatestService.app, i) > 0))) {
					// Slots 20 to 27 share one draw notice; while kaiJiangOpened is set, the
					// counter is only stored.
					if (this.service.kaiJiangOpened) {
						CaiboApp.getInstance().setCounter(i, counters[i]);
						continue;
					}
					// only lotteries whose draw notification is enabled are counted
					int sum = 0;

					// The total uses raw counters across all eight slots, not only slot i and not
					// their rise. Example: slot 20 = 1 and slot 21 = 2 with both switches on give
					// a sum of 3, so one combined notice for three draws is pushed under id 153.
					// With a sum of exactly 1, the first message in titles[i] is pushed under slot
					// i.
					if (SharedPrefsUtil.getBooleanDefaultTrue(this.service,
							"ssqkj")) {
						sum = sum + counters[20];
					}
					if (SharedPrefsUtil.getBooleanDefaultTrue(this.service,
							"sdkj")) {
						sum = sum + counters[21];
					}
					if (SharedPrefsUtil.getBooleanDefaultTrue(this.service,
							"qlckj")) {
						sum = sum + counters[22];
					}
					if (SharedPrefsUtil.getBooleanDefaultTrue(this.service,
							"qxckj")) {
						sum = sum + counters[23];
					}
					if (SharedPrefsUtil.getBooleanDefaultTrue(this.service,
							"dltkj")) {
						sum = sum + counters[24];
					}
					if (SharedPrefsUtil.getBooleanDefaultTrue(this.service,
							"pskj")) {
						sum = sum + counters[25];
					}
					if (SharedPrefsUtil.getBooleanDefaultTrue(this.service,
							"eekj")) {
						sum = sum + counters[26];
					}
					if (SharedPrefsUtil.getBooleanDefaultTrue(this.service,
							"zckj")) {
						sum = sum + counters[27];
					}
					try {
						// These continue statements skip the setCounter call at the end of the
						// loop, so slot i keeps its old CaiboApp counter on this path.
						if ((titles[i] == null) || (!titles[i].startsWith("{"))) {
							continue;
						}
						JsonArray messageArr = new JsonObject(titles[i])
								.getArray("message");
						if (messageArr.length() == 0) {
							continue;
						}
						if (sum > 1) {
							this.service
									.handlePushMessage(
											153,
											"你有" + sum + "条开奖通知",
											"");
						} else if (sum > 0) {
							JsonObject messageObj = messageArr.getObject(0);

							String bonuslist = messageObj.optString("topicid",
									"");
							String bonuslistTitle = messageObj.optString(
									"title", "");
							this.service.handlePushMessage(i,
									bonuslistTitle, bonuslist);
						}
					} catch (JsonException e) {
						e.printStackTrace();
					}
				} else if (((i == 28) && (counters[i] - LotteryUtils
						.getCheckLatest(CheckLatestService.app, i) > 0))) {
					// Slot 28 stores its counter before each early continue, unlike slots 20 to
					// 27.
					if ((titles[i] == null) || (!titles[i].startsWith("{"))) {
						CaiboApp.getInstance().setCounter(i, counters[i]);
						continue;
					}
					try {
						JsonArray messageArr = new JsonObject(titles[i])
								.getArray("message");
						if (messageArr.length() == 0) {
							CaiboApp.getInstance().setCounter(i, counters[i]);
							continue;
						}
						// The last message in the array is used here, whereas the draw notice
						// takes the first.
						JsonObject messageObj = messageArr
								.getObject(messageArr.length() - 1);
						String title = messageObj.optString("title", "");
						String topicid = messageObj.optString("topicid", "");
						// More than one pending notice is reported as a count, still linked to the
						// last message's topicid.
						if (counters[i] > 1) {
							this.service.handlePushMessage(i, "你有"
									+ counters[i] + "条系统通知", topicid);
						} else {
							this.service.handlePushMessage(i, title,
									topicid);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if ((i != 31)
						|| (counters[i] - LotteryUtils.getCheckLatest(
								CheckLatestService.app, i) <= 0)) {
					// Any slot other than 31 that reaches here, or slot 31 without a rise, only
					// has its counter stored.
					CaiboApp.getInstance().setCounter(i, counters[i]);
					continue;
				} else {
					try {
						// Slot 31 pushes the last message's title and topicid; invalid or empty
						// payloads skip setCounter, as in the draw branch.
						if ((titles[i] == null) || (!titles[i].startsWith("{"))) {
							continue;
						}
						JsonArray messageArr = new JsonObject(titles[i])
								.getArray("message");
						if (messageArr.length() == 0) {
							continue;
						}
						JsonObject messageObj = messageArr
								.getObject(messageArr.length() - 1);
						String title = messageObj.optString("title", "");
						String topicid = messageObj.optString("topicid", "");
						this.service.handlePushMessage(i, title,
								topicid);
					} catch (JsonException e) {
						e.printStackTrace();
					}
				}
			}

			// Also reached for counters of zero or less, so every slot not skipped by a continue
			// gets its current value.
			CaiboApp.getInstance().setCounter(i, counters[i]);
		}
		// Baselines are saved only for the compared slots, so the next poll notifies only on
		// further increases.
		LotteryUtils.setCheckLatest(CheckLatestService.app, 31, counters[31]);
		LotteryUtils.setCheckLatest(CheckLatestService.app, 28, counters[28]);
		LotteryUtils.setCheckLatest(CheckLatestService.app, 20, counters[20]);
		LotteryUtils.setCheckLatest(CheckLatestService.app, 21, counters[21]);
		LotteryUtils.setCheckLatest(CheckLatestService.app, 22, counters[22]);
		LotteryUtils.setCheckLatest(CheckLatestService.app, 23, counters[23]);
		LotteryUtils.setCheckLatest(CheckLatestService.app, 24, counters[24]);
		LotteryUtils.setCheckLatest(CheckLatestService.app, 25, counters[25]);
		LotteryUtils.setCheckLatest(CheckLatestService.app, 26, counters[26]);
		LotteryUtils.setCheckLatest(CheckLatestService.app, 27, counters[27]);
		LotteryUtils.setCheckLatest(CheckLatestService.app, 6, counters[6]);
		LotteryUtils.setCheckLatest(CheckLatestService.app, 7, counters[7]);
		LotteryUtils.setCheckLatest(CheckLatestService.app, 18, counters[18]);
		LotteryUtils.setCheckLatest(CheckLatestService.app, 19, counters[19]);
		LotteryUtils.setCheckLatest(CheckLatestService.app, 9, counters[9]);

		if (counters[18] > 0) {
			CaiboApp.getInstance().setCounter(18, counters[18]);
		}
		// Counter 11 sums slots 5, 28, 6, 7 and 10, and counter 32 adds slots 8 and 9 to that. For
		// example, slot 5 = 1 and slot 6 = 2 with the rest 0 give 3 for both. Counter 12 sums
		// slots 0 to 4, and each is written only when its sum is positive.
		if (counters[5] + counters[28] + counters[6] + counters[7]
				+ counters[10] > 0) {
			int sum = counters[5] + counters[28] + counters[6] + counters[7]
					+ counters[10];
			CaiboApp.getInstance().setCounter(11, sum);
		}
		if (counters[8] + counters[5] + counters[28] + counters[6]
				+ counters[7] + counters[10] + counters[9] > 0) {
			int sum = counters[8] + counters[5] + counters[28] + counters[6]
					+ counters[7] + counters[10] + counters[9];
			CaiboApp.getInstance().setCounter(32, sum);
		}
		if (counters[0] + counters[1] + counters[2] + counters[3] + counters[4] > 0) {
			int sum = counters[0] + counters[1] + counters[2] + counters[3]
					+ counters[4];
			CaiboApp.getInstance().setCounter(12, sum);
		}
		if (counters[3] > 0) {
			CaiboApp.getInstance().setCounter(3, counters[3]);
		}
		if (counters[1] > 0) {
			CaiboApp.getInstance().setCounter(1, counters[1]);
		}
		// The flag defaults to true, so the heartbeat service starts only after HeartBeatHandler
		// has recorded a failure.
		if (!SharedPrefsUtil.getBooleanDefaultTrue(this.service.getApplicationContext(),
				"heartbeatsuccess")) {
			this.service.startService(new Intent(this.service
					.getApplicationContext(), HeartBeatHandlerService.class));
		}
		this.service.kaiJiangOpened = false;
		this.service.stopSelf();
	}
}

/*
 * Turns a loaded LotteryDetail into the activity's mission data, on the thread whose Looper this
 * Handler is bound to. A message with what 1 carries the detail. Groups 18 to 25 are pulled out,
 * and most are copied key by key into the activity's mission maps. Group 25 sets the quanLouText
 * label. Then the activity restores its selections and, once its mission list is long enough,
 * builds the mission view. Other message codes are ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.sylevo.caibo.model.BetOption;
import com.sylevo.caibo.model.LotteryDetail;

import java.util.ArrayList;

final class HappyTenDataHandler extends Handler {
	final HappyTenActivity activity;

	HappyTenDataHandler(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		// Only what == 1 is handled; message.obj must then be a LotteryDetail, or the cast throws
		// ClassCastException.
		if (message.what == 1) {
			LotteryDetail detail = (LotteryDetail) message.obj;

			// All eight groups are fetched before any check, so each lookup happens even when
			// group 18 turns out to be empty.
			ArrayList<BetOption> options18 = detail.getOrCreateOptions(Integer.valueOf(18));
			ArrayList<BetOption> options22 = detail.getOrCreateOptions(Integer.valueOf(22));
			ArrayList<BetOption> options21 = detail.getOrCreateOptions(Integer.valueOf(21));
			ArrayList<BetOption> options19 = detail.getOrCreateOptions(Integer.valueOf(19));
			ArrayList<BetOption> options20 = detail.getOrCreateOptions(Integer.valueOf(20));
			ArrayList<BetOption> options23 = detail.getOrCreateOptions(Integer.valueOf(23));
			ArrayList<BetOption> options24 = detail.getOrCreateOptions(Integer.valueOf(24));
			ArrayList<BetOption> options25 = detail.getOrCreateOptions(Integer.valueOf(25));
			// The hit maps and loadedFlag are filled only when group 18 has entries. Group
			// mapping: 18→row, 21→first/second/third place, 19→pair row, 20→shutou, 23→hongtou,
			// 24→da, 22→dan.
			if (options18 != null && options18.size() > 0) {
				// loadedFlag is only ever set to true here. Nothing in this handler clears it or
				// the maps, so keys from earlier messages that are not sent again stay in place.
				this.activity.loadedFlag = true;
				for (int i = 0; i < options18.size(); i++) {
					int key = Integer.valueOf(options18.get(i).getOptionKey());
					this.activity.getRowMissions().put(key, options18.get(i).getOptionValue());
				}
				for (int i = 0; i < options23.size(); i++) {
					int key = Integer.valueOf(options23.get(i).getOptionKey());
					this.activity.getHongtouMissions().put(key, options23.get(i).getOptionValue());
				}
				for (int i = 0; i < options24.size(); i++) {
					int key = Integer.valueOf(options24.get(i).getOptionKey());
					this.activity.getDaMissions().put(key, options24.get(i).getOptionValue());
				}
				for (int i = 0; i < options22.size(); i++) {
					int key = Integer.valueOf(options22.get(i).getOptionKey());
					this.activity.getDanMissions().put(key, options22.get(i).getOptionValue());
				}
				for (int i = 0; i < options21.size(); i++) {
					// Group 21 rows are split by their group code: "一" goes to first place, "二" to
					// second and "三" to third. Any other code is dropped.
					if (options21.get(i).getGroupCode().equals("一")) {
						int key = Integer.valueOf(options21.get(i).getOptionKey());
						this.activity.getFirstPlaceMissions().put(key, options21.get(i).getOptionValue());
					}
					if (options21.get(i).getGroupCode().equals("二")) {
						int key = Integer.valueOf(options21.get(i).getOptionKey());
						this.activity.getSecondPlaceMissions().put(key, options21.get(i).getOptionValue());
					}
					if (options21.get(i).getGroupCode().equals("三")) {
						int key = Integer.valueOf(options21.get(i).getOptionKey());
						this.activity.getThirdPlaceMissions().put(key, options21.get(i).getOptionValue());
					}
				}
				for (int i = 0; i < options19.size(); i++) {
					int key = Integer.valueOf(options19.get(i).getOptionKey());
					this.activity.getPairRowMissions().put(key, options19.get(i).getOptionValue());
				}
				for (int i = 0; i < options20.size(); i++) {
					int key = Integer.valueOf(options20.get(i).getOptionKey());
					this.activity.getShutouMissions().put(key, options20.get(i).getOptionValue());
				}
			}
			// Group 25 is read only when it has exactly two entries. The value of whichever entry
			// has key 1 is shown, and the first entry wins if both do. Example: keys 0 and 1 show
			// the second entry's value, while keys 0 and 2 leave the label unchanged.
			if (options25 != null && options25.size() == 2) {
				BetOption firstOption = options25.get(0);
				BetOption secondOption = options25.get(1);
				int firstKey = Integer.valueOf(firstOption.getOptionKey());
				int secondKey = Integer.valueOf(secondOption.getOptionKey());
				if (firstKey == 1) {
					this.activity.quanLouText.setText(String
							.valueOf(firstOption.getOptionValue()));
				} else if (secondKey == 1) {
					this.activity.quanLouText.setText(String
							.valueOf(secondOption.getOptionValue()));
				}
			}
			// Runs for every what == 1 message, even when group 18 was empty and no map was
			// filled.
			this.activity.restoreSelections();
			if (this.activity.getMissionList().size() >= 30) {
				this.activity.setupMissionView();
			}
		}
	}
}

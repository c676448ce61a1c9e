package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ScrollView;

/**
 * 3 scrolls left and clears missionLoaded. 4 and 5 scroll right and set it. 5 also calls
 * onMissionShown. Other codes are ignored.
 */
final class ScrollCommandHandler extends Handler {
	ScrollCommandHandler(final NumLotteryActivity activity2) {
		super();
		this.activity = activity2;
	}

	final NumLotteryActivity activity;

	@Override
	public final void handleMessage(final Message msg) {
		if (msg.what == 3) {
			this.activity.hScrollView.fullScroll(ScrollView.FOCUS_LEFT);
			this.activity.missionLoaded = false;
		} else if (msg.what == 4) {
			this.activity.hScrollView.fullScroll(ScrollView.FOCUS_RIGHT);
			this.activity.missionLoaded = true;
		} else if (msg.what == 5) {
			this.activity.hScrollView.fullScroll(ScrollView.FOCUS_RIGHT);
			this.activity.missionLoaded = true;
			this.activity.onMissionShown();
		}
	}
}

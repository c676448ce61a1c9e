/*
 * Routes list events for one lottery type back to the activity. Refresh and page-load requests
 * carry the stored type, while item clicks choose between the attention action and opening match
 * detail based on the activity's current state.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;
import com.zentarex.widget.MatchListHelper;
import com.zentarex.widget.MatchListListener;

final class ScoreLiveHallListener implements MatchListListener {
	public ScoreLiveHallListener(ScoreLiveHallActivity activity,
			byte lotteryType) {
		hall = activity;
		this.lotteryType = lotteryType;
	}

	@Override
	public final void onRefresh() {
		FileLogger.logDebug("ScoreLiveHallActivity", "doRefresh");
		hall.refreshData(lotteryType);
	}

	@Override
	public final void onPageLoaded(int pageNo) {
		FileLogger.logDebug("ScoreLiveHallActivity", "doLoadMore pageNum:" + pageNo);
		hall.loadMore(lotteryType, pageNo);
	}

	@Override
	public final void onItemClick(MatchListHelper helper, View view, int position) {
		// Type 5 always opens detail. Other types use onAttentionClick only while their button
		// text equals the livescore_complete string.
		if (hall.currentType != 5
				&& hall.buttonTexts.get(hall.currentType).equals(
						hall.getText(R.string.livescore_complete))) {
			hall.onAttentionClick(helper, view, position);
		} else {
			hall.openMatchDetail(helper, position);
		}
	}

	final ScoreLiveHallActivity hall;
	byte lotteryType;
}

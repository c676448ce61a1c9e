package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Clears the balls from getBlueBalls, recounts bets and redraws the blue grid. In dantuo mode the
 * dan blue selection is then rebuilt from blue so both grids agree.
 */
final class GCBigLotteryRefreshListenerA implements View.OnClickListener {
	final GCBigLotteryActivity activity;
	
	GCBigLotteryRefreshListenerA(GCBigLotteryActivity gcBigLotteryActivity){
		activity = gcBigLotteryActivity;
	}

	@Override
	public void onClick(View v) {
		activity.clearSelection(activity.getBlueBalls());
		activity.refreshBetMoney(activity.getBetMoney());
		activity.blueAdapter.notifyDataSetChanged();
		if (activity.dantuoMode) {
			activity.dantuoBlueAdapter.items = activity.syncDanBlueFromBlue();
			activity.dantuoBlueAdapter.notifyDataSetChanged();
		}
	}
}

package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Clears the balls from getDantuoRedBalls, recounts bets and redraws the dan red grid. In dantuo
 * mode the red selection is rebuilt from dan red so both agree.
 */
final class GCBigLotteryRefreshListenerB implements View.OnClickListener{
	final GCBigLotteryActivity activity;

	GCBigLotteryRefreshListenerB(GCBigLotteryActivity gcBigLotteryActivity) {
		activity = gcBigLotteryActivity;
	}

	@Override
	public void onClick(View v) {
		activity.clearSelection(activity.getDantuoRedBalls());
		activity.refreshBetMoney(activity.getBetMoney());
		activity.dantuoRedAdapter.notifyDataSetChanged();
		if (activity.dantuoMode) {
			activity.redAdapter.items = activity.syncRedFromDanRed();
			activity.redAdapter.notifyDataSetChanged();
		}
	}
}

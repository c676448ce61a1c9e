/*
 * Click handler that empties the blue-ball selection, recomputes and shows the bet amount, and
 * only then redraws the blue grid, so the amount shown already matches the cleared balls.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 清空蓝球区。
 */
final class BlueBallClickListener implements View.OnClickListener {
	final GCShuangseqiuActivity activity;

	BlueBallClickListener(GCShuangseqiuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		NumLotteryActivity.clearSelection(activity.getBlueOptions());
		activity.refreshBetMoney(activity.computeBetMoney());
		activity.blueAdapter.notifyDataSetChanged();
	}
}

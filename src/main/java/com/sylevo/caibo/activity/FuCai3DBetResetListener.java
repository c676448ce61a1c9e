package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Clears the balls from getSumBallsA, sets the bet count to zero and redraws the sum A grid.
 */
final class FuCai3DBetResetListener implements View.OnClickListener {
	final FuCai3DActivity activity;
	FuCai3DBetResetListener(FuCai3DActivity fuCai3DActivity){
		activity = fuCai3DActivity;
	}
	@Override
	public void onClick(View v) {
		this.activity.clearSelection(this.activity.getSumBallsA());
		FuCai3DActivity.updateSelectedCount(this.activity, 0);
		this.activity.adapterSumA.notifyDataSetChanged();
	}
}

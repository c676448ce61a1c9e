/*
 * On click, clears the balls from getSumBallsB, sets the selected count to zero and redraws the
 * sum B grid so the cleared balls show.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class FuCai3DHotResetListener implements View.OnClickListener {
	final FuCai3DActivity activity;
	FuCai3DHotResetListener(FuCai3DActivity fuCai3DActivity){
		activity = fuCai3DActivity;
	}
		@Override
		public void onClick(View v) {
			this.activity.clearSelection(this.activity.getSumBallsB());
			FuCai3DActivity.updateSelectedCount(this.activity, 0);
			this.activity.adapterSumB.notifyDataSetChanged();
		}
}

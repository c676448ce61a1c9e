/*
 * On click, clears the balls from getSumBallsC, sets the selected count to zero and redraws the
 * sum C grid so the cleared balls show.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class FuCai3DTrendResetListener implements View.OnClickListener {
	final FuCai3DActivity activity;
	FuCai3DTrendResetListener(FuCai3DActivity fuCai3DActivity){
		activity = fuCai3DActivity;
	}
		@Override
		public void onClick(View v) {
			this.activity.clearSelection(this.activity.getSumBallsC());
			FuCai3DActivity.updateSelectedCount(this.activity, 0);
			this.activity.adapterSumC.notifyDataSetChanged();
		}
}

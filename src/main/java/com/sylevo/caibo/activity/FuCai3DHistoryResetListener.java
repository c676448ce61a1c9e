package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Clears the balls from getBaiBalls, sets the bet count to zero and redraws the hundreds
 * grid.
 */
final class FuCai3DHistoryResetListener implements View.OnClickListener {
	final FuCai3DActivity activity;
	FuCai3DHistoryResetListener(FuCai3DActivity fuCai3DActivity){
		activity = fuCai3DActivity;
	}
	@Override
	public void onClick(View v) {
		this.activity.clearSelection(this.activity.getBaiBalls());
		FuCai3DActivity.updateSelectedCount(this.activity, 0);
		this.activity.adapterHundreds.notifyDataSetChanged();
	}
}

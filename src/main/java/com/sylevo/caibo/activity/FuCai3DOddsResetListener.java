/*
 * On click, clears the balls from getTensBalls, sets the selected count to zero and redraws the
 * tens grid so the cleared balls show.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class FuCai3DOddsResetListener implements View.OnClickListener {
	final FuCai3DActivity activity;
	FuCai3DOddsResetListener(FuCai3DActivity fuCai3DActivity){
		activity = fuCai3DActivity;
	}
	@Override
	public void onClick(View v) {
		this.activity.clearSelection(this.activity.getTensBalls());
		FuCai3DActivity.updateSelectedCount(this.activity, 0);
		this.activity.adapterTens.notifyDataSetChanged();
	}
}

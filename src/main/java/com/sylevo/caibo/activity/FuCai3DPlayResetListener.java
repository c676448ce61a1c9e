package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Clears the balls from getGeBalls, sets the bet count to zero and redraws the units grid.
 */
final class FuCai3DPlayResetListener implements View.OnClickListener {

	final FuCai3DActivity activity;
	FuCai3DPlayResetListener(FuCai3DActivity fuCai3DActivity){
		activity = fuCai3DActivity;
	}

	@Override
	public void onClick(View v) {
		this.activity.clearSelection(this.activity.getGeBalls());
		FuCai3DActivity.updateSelectedCount(this.activity, 0);
		this.activity.adapterUnits.notifyDataSetChanged();
	}
}

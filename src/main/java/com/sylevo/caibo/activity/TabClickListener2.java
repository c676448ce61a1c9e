package com.sylevo.caibo.activity;

import android.view.View;

final class TabClickListener2 implements View.OnClickListener {
	final ChongQingShiShiCaiActivity activity;

	TabClickListener2(ChongQingShiShiCaiActivity paramChongQingShiShiCaiActivity) {
		this.activity = paramChongQingShiShiCaiActivity;
	}

	@Override
	public final void onClick(View v) {
		// Same as the first tab, for row 2 and its adapter: clear the picks, reset the bet,
		// redraw.
		ChongQingShiShiCaiActivity.clearBalls(activity.getBallList(2));
		activity.updateBetInfo(0);
		activity.ballAdapter2.notifyDataSetChanged();
	}
}

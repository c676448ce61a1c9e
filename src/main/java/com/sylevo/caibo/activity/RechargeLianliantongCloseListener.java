/*
 * Click listener that only dismisses the dialog held by Recharge_lianliantong, so the activity
 * itself stays open.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class RechargeLianliantongCloseListener implements View.OnClickListener {

	final Recharge_lianliantong activity;

	RechargeLianliantongCloseListener(Recharge_lianliantong recharge_lianliantong) {
		this.activity = recharge_lianliantong;
	}

	@Override
	public void onClick(View view) {
		this.activity.dialog.dismiss();
	}
}

/*
 * Click listener that closes the activity's help dialog and does nothing else.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class RechargeUnionPayDismissListener implements View.OnClickListener {

	final Recharge_UnionPayActivity activity;

	RechargeUnionPayDismissListener(Recharge_UnionPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.helpDialog.dismiss();

	}
}

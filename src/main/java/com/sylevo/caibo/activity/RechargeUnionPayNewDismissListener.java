/*
 * Click listener that dismisses the infoDialog of Recharge_UnionPay_NewActivity and leaves the
 * activity itself running.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class RechargeUnionPayNewDismissListener implements View.OnClickListener {

	final Recharge_UnionPay_NewActivity activity;

	RechargeUnionPayNewDismissListener(Recharge_UnionPay_NewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.infoDialog.dismiss();
	}
}

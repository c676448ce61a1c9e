/*
 * Click listener that opens the activity's service phone dialog through the static
 * showServicePhoneDialog; it does not refresh the balance.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class RechargeUnionPayNewRefreshListener implements View.OnClickListener {

	final Recharge_UnionPay_NewActivity activity;

	RechargeUnionPayNewRefreshListener(Recharge_UnionPay_NewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Recharge_UnionPay_NewActivity.showServicePhoneDialog(this.activity);
	}
}

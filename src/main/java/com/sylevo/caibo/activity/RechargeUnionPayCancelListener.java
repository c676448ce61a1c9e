/*
 * Click listener that only dismisses the activity's success dialog; the activity stays open and no
 * result is set.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 取消监听
 *
 */
final class RechargeUnionPayCancelListener implements View.OnClickListener {

	final Recharge_UnionPayActivity activity;

	RechargeUnionPayCancelListener(Recharge_UnionPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.successDialog.dismiss();
	}
}

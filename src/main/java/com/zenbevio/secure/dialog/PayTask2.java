/*
 * Pays straight away with PayInfo.card when it is set, and otherwise behaves as
 * BankListTask.start.
 */
package com.zenbevio.secure.dialog;

import android.app.Activity;

import com.zenbevio.secure.model.PayContext;

/**
 * 指定卡支付（cardInfo "true"）：不弹选择框，直接用支付信息里的卡支付；没有卡时退回选择框。
 */
public class PayTask2 extends BankListTask {

	public PayTask2(Activity activity, PayContext session) {
		super(activity, session);
	}

	@Override
	public void start() {
		// Paying directly never sets the active flag, so refresh does nothing on this path.
		if (session.getPayInfo().card != null) {
			pay(session.getPayInfo().card);
		} else {
			super.start();
		}
	}
}

/*
 * Dialog item listener: choosing item 0 dials the activity's phoneNumber through a CALL intent,
 * and any choice closes the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RechargeUnionPayNewCallListener implements DialogInterface.OnClickListener {

	final Recharge_UnionPay_NewActivity activity;

	RechargeUnionPayNewCallListener(Recharge_UnionPay_NewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
            new Intent();
			// The CALL action dials at once and needs the call-phone permission, otherwise
			// startActivity throws a SecurityException.
			Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.activity.phoneNumber));
			this.activity.startActivity(intent);
		}
		dialog.dismiss();
	}
}

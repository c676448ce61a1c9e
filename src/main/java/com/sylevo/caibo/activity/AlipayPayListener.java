package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Offers the service phone call for the activity it was built with. The clicked view is ignored.
 */
final class AlipayPayListener implements View.OnClickListener {
	final AlipayActivity activity;

	AlipayPayListener(AlipayActivity alipayactivity) {
		this.activity = alipayactivity;
	}

	@Override
	public final void onClick(View view) {
		AlipayActivity.showServicePhoneDialog(activity);
	}
}

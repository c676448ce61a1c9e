/*
 * Hides the activity's logo wait indicator once payment initialisation completes, whether or not
 * it succeeded, since the flag is ignored.
 */
package com.sylevo.caibo.activity;

import com.baidu.android.pay.InitCallBack;

final class RechargeBaiduInitCallback implements InitCallBack {

	final Recharge_baidupay activity;

	RechargeBaiduInitCallback(Recharge_baidupay recharge_baidupay) {
		this.activity = recharge_baidupay;
	}

	@Override
	public void onComplete(boolean success) {
		this.activity.hideLogoWait();
	}
}

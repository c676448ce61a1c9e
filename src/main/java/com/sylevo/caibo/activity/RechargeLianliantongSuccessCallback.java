/*
 * Callback for the payment success dialog: on style 0 it sets RESULT_OK on the handler's activity
 * and finishes it; any other style does nothing beyond returning true.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;

import com.zentarex.control.BetCallback;

final class RechargeLianliantongSuccessCallback implements BetCallback {
	
	final RechargeLianliantongPayHandler handler;
	
	RechargeLianliantongSuccessCallback(RechargeLianliantongPayHandler handler){
		this.handler = handler;
	}
	
	@Override
	public boolean onAction(int style, Object... params) {
		if (style == 0) {
			this.handler.activity.setResult(Activity.RESULT_OK);
			this.handler.activity.finish();
		}
		return true;
	}

}

/*
 * Handler that, for message 0, dismisses the freeMoneyView popup if it is still showing and clears
 * the reference so later messages skip it.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class RegisterPopupHandler extends Handler {
	
	final RegisterAcitivity activity;
	
	RegisterPopupHandler(RegisterAcitivity acitivity){
		this.activity = acitivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0 && activity.freeMoneyView != null && activity.freeMoneyView.isShowing()) {
			activity.freeMoneyView.dismiss();
			activity.freeMoneyView = null;
		}
	}
}

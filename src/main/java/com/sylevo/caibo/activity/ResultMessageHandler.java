package com.sylevo.caibo.activity;

import android.os.Message;

/**
 * Passes reply 1049 to onListLoaded, with arg2 as the request tag. Other ids, other what values
 * and null payloads are dropped.
 */
final class ResultMessageHandler extends BaseMessageCallback {
	final JingcaiZuQiuNewAcitivity activity;
	
	ResultMessageHandler(JingcaiZuQiuNewAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (! activity.created) return;
		
		// Cleared for every message while created, including those then ignored.
		activity.isCached = false;
		
		int resend = msg.what;
		
		if (resend == 0) {
			Object obj = msg.obj;
			int msgId = msg.arg1;
			if (obj == null) return;
			if (msgId == 1049) {
				int requestTag = msg.arg2;
				JingcaiZuQiuNewAcitivity.onListLoaded(activity, msg, requestTag);
			}
		}
	}
}

/*
 * For any message it receives, this calls applySelectionFrom on the activity with index 0; the
 * message contents are ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class DelayedRefreshHandler extends Handler {
	final JingcaiZuQiuNewAcitivity activity;
	
	DelayedRefreshHandler(JingcaiZuQiuNewAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		JingcaiZuQiuNewAcitivity.applySelectionFrom(activity, 0);
	}
}

/*
 * Each message this handler receives is ignored apart from its arrival, which calls startIdleTimer
 * on the owning activity.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class AlipayHandler extends Handler {
	final AlipayActivity activity;
	AlipayHandler(AlipayActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void handleMessage(Message msg)
	{
		activity.startIdleTimer();
	}
}

/*
 * Event callback that ignores its event type and data and always asks the owning activity to
 * remove its renew dialog.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class BaseZuCaiCallback implements EventCallback {
	final BaseZuCaiActivity activity;

	BaseZuCaiCallback(BaseZuCaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onEvent(int eventType, Object... eventData) {
		activity.removeRenewDialog();
	}
}

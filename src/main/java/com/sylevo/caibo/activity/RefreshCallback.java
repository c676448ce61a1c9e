/*
 * Stores the event id as the activity's count and sets hasPendingScroll before refreshing the
 * match list, so the refresh sees both; the arguments are ignored.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class RefreshCallback implements EventCallback {
	final JingcaiZuQiuNewAcitivity activity;
	
	RefreshCallback(JingcaiZuQiuNewAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onEvent(int what, Object... args) {
		activity.count = what;
		activity.hasPendingScroll = true;
		activity.refreshMatchList();
	}
}

package com.sylevo.caibo.activity;

final class SendblogRefreshRunnable implements Runnable {
	final SendblogActivity activity;

	SendblogRefreshRunnable(SendblogActivity activity) {
		this.activity = activity;
	}

	// Implements

	@Override
	public final void run() {
		// Shows the invite tips (pick a contact to @) when posted and does nothing else.
		SendblogActivity.showInviteTips(activity);
	}
}

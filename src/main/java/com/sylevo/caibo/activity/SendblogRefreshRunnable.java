package com.sylevo.caibo.activity;

final class SendblogRefreshRunnable implements Runnable {
	final SendblogActivity activity;

	SendblogRefreshRunnable(SendblogActivity activity) {
		this.activity = activity;
	}

	// Implements

	@Override
	public final void run() {
		// Refills the emotion list when posted and does nothing else.
		activity.fillEmotions();
	}
}

package com.sylevo.caibo.activity;

final class BaseViewPagerRefreshRunnable implements Runnable {

	final BaseViewPagerCenterRunnable listener;

	BaseViewPagerRefreshRunnable(BaseViewPagerCenterRunnable listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		BaseViewPagerActivity.access$1600(this.listener.activity);
		this.listener.activity.startIdleTimer();
	}
}

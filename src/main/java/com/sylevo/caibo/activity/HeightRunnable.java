/*
 * Sizes the bet container to the bottom layout height plus the scroll view height, records the
 * bottom height in currentCount, then sends message 2 to refreshHandler.
 */
package com.sylevo.caibo.activity;

final class HeightRunnable implements Runnable {
	final HappyTenActivity activity;

	HeightRunnable(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.currentCount = this.activity.bottomLayout.getHeight();
		this.activity.betContainer.setMinimumHeight(this.activity.bottomLayout
				.getHeight() + this.activity.scrollView.getHeight());
		this.activity.refreshHandler.sendEmptyMessage(2);
	}
}

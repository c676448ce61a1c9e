package com.sylevo.caibo.activity;

/**
 * Must run after layout has happened, because getHeight() returns 0 before then.
 */
final class ChongQingLayoutRunnable implements Runnable {
	final ChongQingShiShiCaiActivity activity;

	ChongQingLayoutRunnable(
			ChongQingShiShiCaiActivity shishicaiactivity) {
		this.activity = shishicaiactivity;
	}

	@Override
	public final void run() {
		activity.currentCount = activity.bottomLayout.getHeight();
		// Minimum height is the top bar plus the scroll view, e.g. 80 + 600 = 680 px.
		activity.betContainer.setMinimumHeight(activity.bottomLayout
				.getHeight()
				+ activity.scrollView.getHeight());
		// Only sent after the heights are stored, so the handler sees the measured values.
		activity.refreshHandler.sendEmptyMessage(2);
	}
}

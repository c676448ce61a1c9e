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
		activity.scrollHeight = activity.scrollLayout.getHeight();
		// Minimum height is the scroll area plus the top bar, e.g. 600 + 80 = 680 px.
		activity.contentLayout.setMinimumHeight(activity.scrollLayout
				.getHeight()
				+ activity.topLayout.getHeight());
		// Only sent after the heights are stored, so the handler sees the measured values.
		activity.handler.sendEmptyMessage(2);
	}
}

/*
 * Captures the screen after ShareDialogListener2 has shown the screenshot layout. It then restores
 * the title line, hides the layout again and passes the image file to the share helper.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.util.ScreenshotUtils;
import com.zentarex.logging.FileLogger;

final class ShareScreenshotTask implements Runnable {

	/**
	 * Holds the listener, and reaches the activity through the listener's activity field.
	 */
	final ShareDialogListener2 activity;

	ShareScreenshotTask(final ShareDialogListener2 act) {
		super();

		activity = act;
	}

	@Override
	public void run() {
		final String filePath = ScreenshotUtils
				.takeScreenshot(activity.activity);
		FileLogger.logDebug("MyBetRecordInfoActivity", "shotcutfilepath---"
				+ filePath);
		activity.activity.layout.titleLine.setVisibility(View.VISIBLE);
		activity.activity.layout.screenshotLayout.setVisibility(View.GONE);
		activity.activity.shareHelper.shareImage(filePath);
	}
}

/*
 * Handles event type 1, a failed image, by showing the matching front or back button again,
 * clearing cachePath and disabling commit; other event types do nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.transaction.EventCallback;

final class JieBangNumCallback implements EventCallback {
	final SelfService_JieBangNum jieBangNum;

	// Constructors

	JieBangNumCallback(SelfService_JieBangNum jieBangNum) {
		this.jieBangNum = jieBangNum;
	}

	// Implements EventCallback

	@Override
	public final void onEvent(int eventType, Object... eventData) {
		switch (eventType) {
		case 1:
			// The digit before the file extension tells which image failed.
			switch (Integer.valueOf(eventData[0].toString().substring(
					eventData[0].toString().length() - 5,
					eventData[0].toString().length() - 4))) {
			// For a first argument ending in "x2.jpg" the sliced character is "2", so case 2 shows
			// the back button; any other digit only reaches the reset below.
			case 1:
				jieBangNum.frontButton.setVisibility(View.VISIBLE);
				break;
			case 2:
				jieBangNum.backButton.setVisibility(View.VISIBLE);
				break;
			}
			jieBangNum.cachePath = "";
			jieBangNum.disableCommit();
		}
	}
}

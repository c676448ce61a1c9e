/*
 * Handles event type 1, a failed image, by showing the matching image button again, clearing the
 * stored image path and disabling commit; other event types do nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.transaction.EventCallback;

final class EditInfoCallback implements EventCallback {
	final SelfService_EditInfo editInfo;

	// Constructors

	EditInfoCallback(SelfService_EditInfo editInfo) {
		this.editInfo = editInfo;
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
			// For a first argument ending in "x1.jpg" the sliced character is "1", so case 1
			// applies; any other digit skips both cases and only reaches the reset below.
			case 1:
				editInfo.frontImageButton.setVisibility(View.VISIBLE);
				break;
			case 2:
				editInfo.backImageButton.setVisibility(View.VISIBLE);
				break;
			}
			editInfo.imageFilePath = "";
			editInfo.disableCommit();
		}
	}
}

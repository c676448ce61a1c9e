package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class EditInfoHandler extends Handler {
	final SelfService_EditInfo editInfo;

	// Constructors

	EditInfoHandler(SelfService_EditInfo editInfo) {
		this.editInfo = editInfo;
	}

	// Implements

	@Override
	public final void handleMessage(Message msg) {
		// Dispatches on what: 1 clears the front image, 2 the back image; any other value is
		// ignored.
		switch (msg.what) {
		case 1:
			editInfo.frontImageView.clearImage();
			break;
		case 2:
			editInfo.backImageView.clearImage();
			break;
		}
	}
}

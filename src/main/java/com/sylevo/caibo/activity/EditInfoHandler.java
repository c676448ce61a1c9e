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
		// Dispatches on what: 1 saves and shows the gallery picture, 2 the camera bitmap; any
		// other value is ignored.
		switch (msg.what) {
		case 1:
			SelfService_EditInfo.saveGalleryImage(editInfo);
			break;
		case 2:
			SelfService_EditInfo.saveCameraImage(editInfo);
			break;
		}
	}
}

package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class JieBangNumHandler extends Handler {
	final SelfService_JieBangNum jieBangNum;

	// Constructors

	JieBangNumHandler(SelfService_JieBangNum jieBangNum) {
		this.jieBangNum = jieBangNum;
	}

	// Implements

	@Override
	public final void handleMessage(Message msg) {
		// Dispatches on what: 1 saves and shows the gallery picture, 2 the camera bitmap; any
		// other value is ignored.
		switch (msg.what) {
		case 1:
			jieBangNum.loadPickedImage();
			break;
		case 2:
			jieBangNum.saveCapturedImage();
			break;
		}
	}
}

package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * what 1 removes the front image and 2 the back image. Other values are ignored.
 */
final class ChangeInfoHandler extends Handler {

    final SelfService_ChangeInfo activity;

    ChangeInfoHandler(SelfService_ChangeInfo activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.idFrontImage.clearImage();
                break;
            case 2:
                this.activity.idBackImage.clearImage();
                break;
        }
    }
}

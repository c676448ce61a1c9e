package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * what 1 saves and shows the gallery picture and 2 the camera bitmap. Other values are ignored.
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
                SelfService_ChangeInfo.saveGalleryImage(this.activity);
                break;
            case 2:
                SelfService_ChangeInfo.saveCameraImage(this.activity);
                break;
        }
    }
}

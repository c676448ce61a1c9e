package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * what 1 saves and shows the gallery picture and 2 the camera bitmap. Other values are ignored.
 */
final class BankCardHandler extends Handler {

    final SelfService_BankCard activity;

    BankCardHandler(SelfService_BankCard activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                SelfService_BankCard.loadGalleryImage(this.activity);
                break;
            case 2:
                SelfService_BankCard.saveCameraImage(this.activity);
                break;
        }
    }
}

package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * what 1 removes the identity front image and 2 the back image. Other values are ignored.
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
                this.activity.identityFrontImage.clearImage();
                break;
            case 2:
                this.activity.identityBackImage.clearImage();
                break;
        }
    }
}

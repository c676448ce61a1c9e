package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.os.Message;

import com.sylevo.caibo.model.RangeData;

/**
 * Handles command 409 replies for SelfServiceActivity.
 */
final class SelfServiceHandler extends BaseMessageCallback {

    final SelfServiceActivity activity;

    SelfServiceHandler(SelfServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("NewApi")
    public void handleMessage(Message msg) {
        // Replies are dropped while created is false.
        if (!this.activity.created) {
            return;
        }
        int resultCode = msg.what;
        int command = msg.arg1;
        if (resultCode == 0) {
            this.activity.hideLogoWait();
            switch (command) {
                case 409:
                    if (msg.obj != null) {
                        RangeData rangeData = (RangeData) msg.obj;
                        // A positive count shows the tip, and zero or below starts the
                        // idle timer. A null obj does neither, and error replies do nothing.
                        if (rangeData.newMessageCount > 0) {
                            SelfServiceActivity.showTip(this.activity);
                        } else {
                            this.activity.startIdleTimer();
                        }
                    }
                    break;
            }
        }
    }
}

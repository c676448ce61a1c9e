/*
 * Shows the product of a message's two counts as the activity's total, but only once the activity
 * is created.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.zentarex.logging.FileLogger;

final class CalculateTotalHandler extends BaseMessageCallback {
    final JingcaiZuQiuNewAcitivity activity;

    CalculateTotalHandler(JingcaiZuQiuNewAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (this.activity.created) {
            int i = msg.arg1;
            int j = msg.arg2;
            // An int product, so arg1 3 and arg2 4 put 12 on the count text.
            int k = i * j;
            JingcaiZuQiuNewAcitivity.updateCountText(this.activity, k);
            FileLogger.logDebug("dan total ", " dan total " + j);
            FileLogger.logDebug("dan total ", " the calculated total " + k);
        }
    }
}

/*
 * Handler that turns a message's two arguments into a bet total, passes it to the activity and
 * logs it, ignoring messages until the activity's created flag is set.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.zentarex.logging.FileLogger;

final class DanTotalHandler extends BaseMessageCallback {
    DanTotalHandler(ShengfuRenJiuActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        if (activity.created) {
            int dan = message.arg1;
            int hasDan = message.arg2;
            // For example, arg1 3 and arg2 2 give a total of 6.
            int total = dan * hasDan;
            activity.updateBetInfo(total);
            FileLogger.logDebug("dan total ", (new StringBuilder(" dan total ")).append(hasDan).toString());
            FileLogger.logDebug("dan total ", (new StringBuilder(" the calculated total ")).append(total).toString());
        }
    }

    final ShengfuRenJiuActivity activity;
}

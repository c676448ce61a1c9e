/*
 * Handles MoreItemsActivity's cache messages. Code 1 formats a byte count into cacheSizeText, code
 * 2 dismisses the progress dialog and posts cacheRunnable on cacheHandler, and other codes are
 * ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.text.DecimalFormat;

final class CacheSizeHandler extends Handler {

    CacheSizeHandler(MoreItemsActivity base) {
        activity = base;
    }

    final MoreItemsActivity activity;

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {

            case 1: {
                // msg.obj must be a Double, as CacheSizeCalculator sends, or the cast throws.
                double fileSize = (Double) msg.obj;
                // The size is divided by 1024. For example, 2048 gives 2, which
                // shows as "2.00K", and 2097152 gives 2048, which shows as "2.00M".
                double d = fileSize / (double) 1024;
                String string = "";
                DecimalFormat df = new DecimalFormat("#.00");
                // Only values above 1024K are divided again and shown in M.
                if (d > (double) 1024) {
                    string = df.format(d / 1024) + "M";
                } else if (fileSize == 0) {
                    // Zero is special-cased because "#.00" has no required integer digit and would
                    // print ".00". For the same reason, 512 bytes shows as ".50K".
                    string = "0K";
                } else {
                    string = df.format(d) + "K";
                }
                activity.cacheSizeText.setText(string);
            }
                break;
            case 2: {
                activity.dismissProgress();
                activity.cacheHandler.post(activity.cacheRunnable);
                break;
            }
            default:
                break;
        }
    }
}

/*
 * Handler that ignores what each message holds and calls the activity's startIdleTimer for every
 * message, on the looper of the thread that created it.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class PaymentMobileHandler extends Handler {

    final PaymentByMoblieCardActivity activity;


    PaymentMobileHandler(PaymentByMoblieCardActivity paymentbymoblieardactivity) {
        activity = paymentbymoblieardactivity;
    }

    @Override
    public final void handleMessage(Message message) {
        activity.startIdleTimer();
    }
}

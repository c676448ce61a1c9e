/*
 * Handler that, for every message and whatever it contains, calls startIdleTimer on its credit
 * card charge activity.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class CreditCardChargeHandler extends Handler {
    final CreditCardChargeActivity activity;

    CreditCardChargeHandler(CreditCardChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        this.activity.startIdleTimer();
    }
}

/*
 * Holds nothing but the activity reference, so one instance can serve several views; each click
 * calls showServiceCallDialog again.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Hands clicks to the activity's service-call dialog.
 */
final class PaymentMobileRetryListener implements
        android.view.View.OnClickListener {

    final PaymentByMoblieCardActivity activity;

    PaymentMobileRetryListener(
            PaymentByMoblieCardActivity paymentbymoblieardactivity) {
        activity = paymentbymoblieardactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.showServiceCallDialog();
    }
}

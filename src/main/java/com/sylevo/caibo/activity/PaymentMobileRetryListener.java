package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Hands retry clicks to the activity's static onRetryClicked.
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
        PaymentByMoblieCardActivity.onRetryClicked(activity);
    }
}

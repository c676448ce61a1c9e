package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Hands clicks on the phone row to the activity's service-call dialog.
 */
final class PaymentDiyicaiRetryListener implements
        android.view.View.OnClickListener {

    final PaymentByDiyicaiCardActivity activity;

    PaymentDiyicaiRetryListener(
            PaymentByDiyicaiCardActivity paymentbydiyicardactivity) {
        activity = paymentbydiyicardactivity;
    }

    @Override
    public final void onClick(View view) {
        PaymentByDiyicaiCardActivity.access$1700(activity);
    }
}

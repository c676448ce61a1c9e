package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Hands retry clicks to the activity's static onRetryClicked.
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
        PaymentByDiyicaiCardActivity.onRetryClicked(activity);
    }
}

/*
 * Click listener that only dismisses the activity's shuoMingDialog, which must already exist when
 * the click arrives.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class PaymentDiyicaiDismissListener implements
        android.view.View.OnClickListener {

    final PaymentByDiyicaiCardActivity activity;

    PaymentDiyicaiDismissListener(
            PaymentByDiyicaiCardActivity paymentbydiyicardactivity) {
        activity = paymentbydiyicardactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.shuoMingDialog.dismiss();
    }
}

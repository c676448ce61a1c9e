/*
 * Closes the activity's dialog without applying the choice: checked flags stay as set, and locked
 * flags keep the last confirmed selection.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class PaymentMobileDismissListener implements
        android.view.View.OnClickListener {

    final PaymentByMoblieCardActivity activity;

    PaymentMobileDismissListener(
            PaymentByMoblieCardActivity paymentbymoblieardactivity) {
        activity = paymentbymoblieardactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.dialog.dismiss();
    }
}

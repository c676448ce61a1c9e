/*
 * Confirm button of the amount picker: it turns each item's checked flag into its locked flag,
 * shows the checked label in amountView, then closes the dialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class PaymentMobileConfirmListener implements
        android.view.View.OnClickListener {

    final PaymentByMoblieCardActivity activity;

    PaymentMobileConfirmListener(
            PaymentByMoblieCardActivity paymentbymoblieardactivity) {
        activity = paymentbymoblieardactivity;
    }

    @Override
    public final void onClick(View view) {
        for (int i = 0; i < activity.moneyItems.size(); i++) {
            // If several items are checked, the last one's label wins; if none is, amountView
            // keeps its text and every item is unlocked.
            if (activity.moneyItems.get(i).checked) {
                activity.moneyItems.get(i).locked = true;
                activity.amountView.setText(activity.moneyItems
                        .get(i).getLabel().toString());
            } else {
                activity.moneyItems.get(i).locked = false;
            }
        }

        activity.dialog.dismiss();
    }
}

/*
 * Makes the amount list single-choice: a tap clears every item's checked flag, checks the tapped
 * one and redraws the adapter. Locked flags change only on confirm.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

final class PaymentMobileItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {

    final PaymentByMoblieCardActivity activity;

    PaymentMobileItemClickListener(
            PaymentByMoblieCardActivity paymentbymoblieardactivity) {
        activity = paymentbymoblieardactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        for (int j = 0; j < activity.moneyItems.size(); j++) {
            activity.moneyItems.get(j).checked = false;
        }

        // The list position indexes moneyItems directly, so the adapter must show them in the same
        // order.
        activity.moneyItems.get(i).checked = true;
        activity.moneyAdapter.notifyDataSetChanged();
    }
}

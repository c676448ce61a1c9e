/*
 * Confirm button of the bank picker: the checked item is locked, its label is stored in
 * selectedBankName and shown in bankNameText, the rest are unlocked, and bankNameDialog closes.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class UnionPayProvinceConfirmListener implements
        android.view.View.OnClickListener {

    final Recharge_UnionPayActivity activity;


    UnionPayProvinceConfirmListener(
            Recharge_UnionPayActivity recharge_unionpayactivity) {
        activity = recharge_unionpayactivity;
    }

    @Override
    public final void onClick(View view) {
        for (int i = 0; i < activity.bankItems.size(); i++) {
            // If several items are checked, the last one wins; if none is, selectedBankName keeps
            // its previous value.
            if (activity.bankItems.get(i).checked) {
                activity.bankItems.get(i).locked = true;
                activity.selectedBankName = activity.bankItems
                        .get(i).getLabel().toString();
                activity.bankNameText.setText(activity.selectedBankName);
            } else {
                activity.bankItems.get(i).locked = false;
            }
        }

        activity.bankNameDialog.dismiss();
    }
}

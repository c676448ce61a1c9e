/*
 * Tap on the bank list: clearSelection runs on bankItems, the tapped position is then checked and
 * the bank adapter redraws; selectedBankName changes only on confirm.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

final class UnionPayProvinceItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {

    final Recharge_UnionPayActivity activity;

    UnionPayProvinceItemClickListener(Recharge_UnionPayActivity recharge_unionpayactivity) {
        activity = recharge_unionpayactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Recharge_UnionPayActivity.clearSelection(activity.bankItems);
        activity.bankItems.get(i).checked = true;
        activity.bankAdapter.notifyDataSetChanged();
    }
}

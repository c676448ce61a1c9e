/*
 * Tap on the city list: clearSelection runs on cityItems, then only the tapped position is set
 * checked and the city adapter redraws; locked flags are untouched.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

final class UnionPayItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {

    final Recharge_UnionPayActivity activity;


    UnionPayItemClickListener(
            Recharge_UnionPayActivity recharge_unionpayactivity) {
        activity = recharge_unionpayactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Recharge_UnionPayActivity.clearSelection(activity.cityItems);
        activity.cityItems.get(i).checked = true;
        activity.cityAdapter.notifyDataSetChanged();
    }
}

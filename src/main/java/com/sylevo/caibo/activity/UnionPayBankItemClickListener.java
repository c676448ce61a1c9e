/*
 * Tap handler for the province list: it clears isProvinceSelectable, runs clearSelection on
 * provinceItems, checks the tapped position, rebuilds the city items for that position and redraws
 * the list.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

final class UnionPayBankItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {

    final Recharge_UnionPayActivity activity;


    UnionPayBankItemClickListener(
            Recharge_UnionPayActivity recharge_unionpayactivity) {
        activity = recharge_unionpayactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        activity.isProvinceSelectable = false;
        Recharge_UnionPayActivity.clearSelection(activity.provinceItems);
        activity.provinceItems.get(i).checked = true;
        activity.buildCityItems(i);
        activity.provinceAdapter.notifyDataSetChanged();
    }
}

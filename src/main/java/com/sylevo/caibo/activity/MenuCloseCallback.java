/*
 * Runs when a row's scroll view reports its menu closed and returns the analysis button to its
 * normal background. The event id and data are ignored.
 */
package com.sylevo.caibo.activity;

import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;

final class MenuCloseCallback implements EventCallback {

    final FirstRowAdapter adapter;
    final ItemHolder holder;

    MenuCloseCallback(FirstRowAdapter adapter, ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onEvent(int eventId, Object... data) {
        holder.analysisButton.setBackgroundResource(R.drawable.winlonse_item_menu_normal);
    }
}

/*
 * Runs when a row's menu scrolls open. If a different row was open, its menu is scrolled shut.
 * This row then becomes the adapter's selectedHolder and its analysis button shows the opened
 * background.
 */
package com.sylevo.caibo.activity;

import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;

final class MenuOpenCallback implements EventCallback {

    final FirstRowAdapter adapter;
    final ItemHolder holder;

    MenuOpenCallback(FirstRowAdapter adapter, ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onEvent(int eventId, Object... data) {
        if (adapter.selectedHolder != null && adapter.selectedHolder != holder) {
            adapter.selectedHolder.scrollView.scrollBackward();
        }
        adapter.selectedHolder = holder;
        holder.analysisButton.setBackgroundResource(R.drawable.winlonse_item_menu_open);
    }
}

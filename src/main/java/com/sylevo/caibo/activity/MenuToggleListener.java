/*
 * Toggles a row's side menu from the analysis button. A scroll offset of exactly zero counts as
 * closed and scrolls forward to open. Any other offset, even a partial one, scrolls back to close.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class MenuToggleListener implements View.OnClickListener {

    final FirstRowAdapter adapter;
    final ItemHolder holder;

    MenuToggleListener(FirstRowAdapter adapter, ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public final void onClick(View view) {
        if (holder.scrollView.getScrollX() == 0) {
            holder.scrollView.scrollForward();
        } else {
            holder.scrollView.scrollBackward();
        }
    }
}

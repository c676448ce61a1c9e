/*
 * Toggles a football row's horizontal scroll view on tap: at the left edge, where scrollX is 0, it
 * scrolls forward; at any other offset it scrolls back, so a partly scrolled row returns.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ScrollToggleClickListener implements View.OnClickListener  {
    final JingcaiZuQiuNewAcitivity       activity;
    final ItemViewHolder itemViewHolder;

    ScrollToggleClickListener(JingcaiZuQiuNewAcitivity activity,
            ItemViewHolder itemViewHolder) {
        this.activity = activity;
        this.itemViewHolder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (this.itemViewHolder.scrollView.getScrollX() == 0) {
            this.itemViewHolder.scrollView.scrollForward();
        } else {
            this.itemViewHolder.scrollView.scrollBackward();
        }
    }
}

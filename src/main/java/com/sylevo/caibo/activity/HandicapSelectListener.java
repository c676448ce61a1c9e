/*
 * Toggles the triple bet on a basketball match row when tapped, only for hot items. Turning it on
 * is refused with a limit toast when canSelect rejects the item's summary; turning it off is
 * always allowed. After a change, it recolours bottomLayout, redraws the row, reports the group
 * change and starts the idle timer.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

final class HandicapSelectListener implements View.OnClickListener {
    final JingcaiBasketAdapter adapter;
    final BetTicket             item;
    final BasketMatchHolder     viewHolder;
    final int                   position;

    HandicapSelectListener(JingcaiBasketAdapter adapter, final BetTicket item,
            final BasketMatchHolder viewHolder, final int position) {
        this.adapter = adapter;
        this.item = item;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.item.hot) {
            final boolean selected = !this.item.betTriple;
            // The && short-circuits, so canSelect is only asked when selecting; with selected
            // false the else branch runs.
            if (selected && !this.adapter.canSelect(this.item.summary)) {
                this.adapter.activity.showLongToast("\u6700\u591a\u53ea\u80fd\u9009\u62e9"
                        + JingcaiBasketBallActivity.MAX_SELECT_TOTAL + "\u573a\u6bd4\u8d5b");
            } else {
                this.item.setBetTriple(selected);
                this.viewHolder.bottomLayout.setBackgroundResource(this.adapter.activity.getBetBackground(this.item.betTriple, this.item.valid));
                JingcaiBasketBallActivity.refreshItemView(this.adapter.activity, this.viewHolder, this.item);
                JingcaiBasketBallActivity.onGroupSelectionChanged(this.adapter.activity, this.position);
                this.adapter.activity.startIdleTimer();
            }
        }
    }
}

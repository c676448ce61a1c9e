/*
 * Toggles the single bet on a basketball match row when tapped, only for hot items. Turning it on
 * is refused with a limit toast if canSelect rejects the item's summary. A change recolours
 * rightLayout, redraws the row, reports the group change and starts the idle timer. Unlike
 * WinLoseSelectAltListener, it does not rebuild the chuan options.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

final class WinLoseSelectListener implements View.OnClickListener {
    final JingcaiBasketAdapter adapter;
    final BetTicket             item;
    final BasketMatchHolder     viewHolder;
    final int                   position;

    WinLoseSelectListener(JingcaiBasketAdapter adapter, final BetTicket item,
            final BasketMatchHolder viewHolder, final int position) {
        this.adapter = adapter;
        this.item = item;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.item.hot) {
            final boolean selected = !this.item.betSingle;
            // canSelect is only asked when selected is true, so clearing a bet never shows the
            // toast.
            if (selected && !this.adapter.canSelect(this.item.summary)) {
                this.adapter.activity.showLongToast("\u6700\u591a\u53ea\u80fd\u9009\u62e9"
                        + JingcaiBasketBallActivity.MAX_SELECT_TOTAL + "\u573a\u6bd4\u8d5b");
            } else {
                this.item.setBetSingle(selected);
                this.viewHolder.rightLayout.setBackgroundResource(this.adapter.activity.getBetBackground(this.item.betSingle, this.item.valid));
                JingcaiBasketBallActivity.refreshItemView(this.adapter.activity, this.viewHolder, this.item);
                JingcaiBasketBallActivity.onGroupSelectionChanged(this.adapter.activity, this.position);
                this.adapter.activity.startIdleTimer();
            }
        }
    }
}

/*
 * Toggles the single bet on a basketball match row when tapped, only for hot items, and refuses to
 * turn it on with a limit toast when canSelect rejects the summary. A change recolours rightLayout
 * and redraws the row. It then rebuilds the chuan options before reporting the group change.
 * Unlike WinLoseSelectListener, it does not start the idle timer.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

final class WinLoseSelectAltListener implements View.OnClickListener {
    final JingcaiBasketAdapter adapter;
    final BetTicket             item;
    final BasketMatchHolder     viewHolder;
    final int                   position;

    WinLoseSelectAltListener(JingcaiBasketAdapter adapter, final BetTicket item,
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
            // Deselecting skips canSelect, so a row can always be cleared even when the limit is
            // reached.
            if (selected && !this.adapter.canSelect(this.item.summary)) {
                this.adapter.activity.showLongToast("\u6700\u591a\u53ea\u80fd\u9009\u62e9"
                        + JingcaiBasketBallActivity.MAX_SELECT_TOTAL + "\u573a\u6bd4\u8d5b");
            } else {
                this.item.setBetSingle(selected);
                this.viewHolder.rightLayout.setBackgroundResource(this.adapter.activity.getBetBackground(this.item.betSingle, this.item.valid));
                JingcaiBasketBallActivity.refreshItemView(this.adapter.activity, this.viewHolder, this.item);
                this.adapter.activity.rebuildChuanOptions();
                JingcaiBasketBallActivity.onGroupSelectionChanged(this.adapter.activity, this.position);
            }
        }
    }
}

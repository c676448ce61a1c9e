package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;

/**
 * Handles a pick on a popup item. Nothing happens unless the ticket is hot.
 */
final class ItemSelectClickListener implements View.OnClickListener {
    final JingcaiZuQiuAdapter adapter;
    final BetTicket item;
    final PopupHolder holder;
    final int position;

    ItemSelectClickListener(final JingcaiZuQiuAdapter adapter,
            final BetTicket item, final PopupHolder holder, final int position) {
        super();
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.item.hot) {
            // The pick is applied first so the limit check below sees it. On rejection the flags
            // are restored and the pick is undone on screen.
            JingcaiZuQiuNewAcitivity.setItemSelected(this.adapter.activity, v
                    .getId(), this.holder, this.item, true);

            // 限制最多选择10场比赛
            if (ScoreRules.hasHit(this.item,
                    (int) LotteryUtils.abs(this.adapter.activity.playType))
                    && !this.adapter.activity.isSelectionValid()) {
                this.adapter.activity.showLongToast("最多只能选择10场比赛");
                this.item.restoreFlags();
                JingcaiZuQiuNewAcitivity.setItemSelected(
                        this.adapter.activity, v.getId(), this.holder,
                        this.item, false);
            } else {
                // An accepted pick becomes the state that restoreFlags returns to on the next
                // rejected pick.
                this.item.backupFlags();
                JingcaiZuQiuNewAcitivity.refreshItemState(
                        this.adapter.activity, this.holder, this.item);
                this.adapter.activity.refreshSelectionList();

                JingcaiZuQiuNewAcitivity.updateSelectionCount(
                        this.adapter.activity, this.position);
            }
        }
    }
}

/*
 * Toggles the dan mark, stored in match.anySelected, after closing the row's menu. Clearing the
 * mark is always allowed. Setting it needs at least one outcome chosen on the match, at least 10
 * selected matches and fewer than 8 existing dan marks; a failed check shows a toast instead. A
 * successful change repaints the row and restarts the activity's idle timer.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.SfcBean;

final class DanClickListener implements View.OnClickListener {

    final FirstRowAdapter adapter;
    final ItemHolder holder;
    final SfcBean match;

    DanClickListener(FirstRowAdapter adapter, ItemHolder holder, SfcBean match) {
        this.adapter = adapter;
        this.holder = holder;
        this.match = match;
    }

    public final void onClick(View view) {
        boolean newDanState;
        holder.scrollView.scrollBackward();
        if (!match.anySelected) {
            newDanState = true;
        } else {
            newDanState = false;
        }
        if (newDanState) {
            boolean hasSelection = match.winSelected || match.drawSelected || match.loseSelected;
            if (!hasSelection) {
                adapter.activity.showLongToast("您必须先选择一个彩果");
                return;
            }
            // The checks run in order. With 9 matches selected, the "10 or more" toast shows even
            // if 8 dan marks are already set.
            if (adapter.activity.selectedCount < 10) {
                adapter.activity.showLongToast("需要选择10场以上比赛，才可以进行设胆操作");
            } else if (adapter.activity.specialCount >= 8) {
                adapter.activity.showLongToast("最多设置8个胆");
            } else {
                match.anySelected = newDanState;
                adapter.updateItemState(holder, match);
                adapter.activity.startIdleTimer();
                return;
            }
            return;
        }
        match.anySelected = newDanState;
        adapter.updateItemState(holder, match);
        adapter.activity.startIdleTimer();
    }
}

/*
 * Handles taps on a row's win, draw and lose buttons. While buying is open it flips the tapped
 * outcome's flag, repaints the row and restarts the idle timer. While buying is closed, taps do
 * nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.SfcBean;
import com.sylevo.zgzcw.R;

final class ItemClickListener implements View.OnClickListener {

    final FirstRowAdapter adapter;
    final ItemHolder holder;
    final SfcBean match;

    ItemClickListener(FirstRowAdapter adapter, ItemHolder holder, SfcBean match) {
        this.adapter = adapter;
        this.holder = holder;
        this.match = match;
    }

    public final void onClick(View view) {
        if (!adapter.activity.buyable) {
            return;
        }
        boolean toggled = true;
        int viewId = view.getId();
        if (viewId == R.id.jczq_winloseitem_btnwin) {
            match.winSelected = match.winSelected ? false : toggled;
        } else if (viewId == R.id.jczq_winloseitem_btndraw) {
            match.drawSelected = match.drawSelected ? false : toggled;
        } else if (viewId == R.id.jczq_winloseitem_btnlose) {
            match.loseSelected = match.loseSelected ? false : toggled;
        }
        // A dan mark needs at least one chosen outcome, the same rule DanClickListener enforces.
        // For example, unchoosing the only chosen outcome also clears the dan mark.
        if (!match.winSelected && !match.drawSelected && !match.loseSelected) {
            match.anySelected = false;
        }
        adapter.updateItemState(holder, match);
        adapter.activity.startIdleTimer();
    }
}

/*
 * Opens the mixed-play dialog for a basketball match item on tap. It wraps this listener in a
 * SelectionCheckCallback, which reads the item, position and adapter once the dialog reports.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

public final class MatchSelectClickListener implements View.OnClickListener {
    final JingcaiBasketAdapter adapter;
    BetTicket                   item;
    int                         position;

    public MatchSelectClickListener(JingcaiBasketAdapter adapter,
            final BetTicket item, final int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        JingcaiBasketBallActivity.showMixedDialog(this.adapter.activity, new SelectionCheckCallback(this), this.item);
    }
}

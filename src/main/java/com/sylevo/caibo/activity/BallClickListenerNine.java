/*
 * Filters clicks on the option rows of a BeiDanViewHolderC before passing them to the adapter's
 * onOptionClick. It scans the first mapPlayType(9) rows, noting which one has the clicked view's
 * id, and drops the click outright when any of the first five score texts shows "-".
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BetTicket;

final class BallClickListenerNine implements View.OnClickListener {
    final BeiDanAdapter host;

    final BeiDanViewHolderC holder;

    final BetTicket bet;

    final int index;

    BallClickListenerNine(BeiDanAdapter host, BeiDanViewHolderC holder, BetTicket bet, int index) {
        this.host = host;
        this.holder = holder;
        this.bet = bet;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        int rows = BetTicket.mapPlayType(9);
        int ret = -1;
        for (int idx = 0; idx < rows; idx++) {
            if (v.getId() == holder.getRows().get(idx).getId())
                ret = idx;
            if (holder.getScoreTexts().get(idx).getText().equals("-")) {
                if (idx < 5)
                    return;
            }
        }
        // Rows 0 to 4 go through only in single mode, while rows from index 5 on go through in any
        // mode. Example: a click on row 6 with singleMode false still reaches onOptionClick. A
        // view matching no row leaves ret at -1 and is never forwarded.
        if (host.activity.singleMode || ret >= 5) {
            if (ret != -1)
                host.onOptionClick(v.getId(), holder, bet, index);
        }
    }
}

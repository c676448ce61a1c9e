package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BetTicket;

final class BallClickListenerSeven implements View.OnClickListener {
    final BeiDanAdapter host;

    final BeiDanViewHolderB holder;

    final BetTicket bet;

    final int index;

    BallClickListenerSeven(BeiDanAdapter host, BeiDanViewHolderB holder, BetTicket bet, int index) {
        this.host = host;
        this.holder = holder;
        this.bet = bet;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // Clicks do nothing unless the activity is in single mode.
        if (host.activity.singleMode) {
            int rows = BetTicket.mapPlayType(7);
            // Only a click on a row whose score text is "-" is dropped. A view that matches no row
            // still reaches onOptionClick. Both lists need at least mapPlayType(7) entries.
            for (int idx = 0; idx < rows; idx++) {
                if (v.getId() == holder.getRows().get(idx).getId() &&
                        holder.getScoreTexts().get(idx).getText().equals("-"))
                    return;
            }
            host.onOptionClick(v.getId(), holder, bet, index);
        } else
            return;
    }
}

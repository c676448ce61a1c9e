/*
 * Handles a tap on a ScoreRowsHolder option row, with rows counted by mapPlayType(-2). It finds
 * the tapped row's index, applies the row selection and recomputes the bet amount.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BetTicket;

final class ScoreMinusClickListener implements View.OnClickListener {
	final ScoreRowsHolder rows;
	final BetTicket match;
	final JingcaiZuQiuAdapter adapter;
	final int position;

	ScoreMinusClickListener(JingcaiZuQiuAdapter adapter, ScoreRowsHolder holder, BetTicket match, int position){
		this.adapter = adapter;
		this.rows = holder;
		this.match = match;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// evenID stays -1 when the tapped view matches no row, and that skips the selection.
		int evenID = -1;
		int LimitI = BetTicket.mapPlayType(-2);
		for (int i = 0; i < LimitI; i++) {
			if (v.getId() == rows.getRowLayouts().get(i).getId()) {
				evenID = i;
			}
			// a "-" among the first five options blocks the whole click
			if (rows.getTextViews().get(i).getText().equals("-") && i < 5) {
				return;
			}
		}

		// Rows from index 5 on are accepted even when the ticket is not hot.
		if (match.hot || evenID >= 5) {
			if (evenID != -1) {
				JingcaiZuQiuNewAcitivity.applyRowSelection(adapter.activity, v.getId(), rows, match, position);
				adapter.activity.sumBetAmount();
			}
		}
	}
}

/*
 * Handles a tap on a ScoreRowsHolder option row, counting rows with mapPlayType(2). It resets the
 * activity's matchState and applies the row selection; unlike the minus form, it does not
 * recompute the bet amount.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BetTicket;

final class ScorePlusClickListener implements View.OnClickListener {
	final ScoreRowsHolder rows;
	final BetTicket match;
	final JingcaiZuQiuAdapter adapter;
	final int position;

	ScorePlusClickListener(JingcaiZuQiuAdapter adapter, ScoreRowsHolder holder, BetTicket match, int position){
		this.adapter = adapter;
		this.rows = holder;
		this.match = match;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		int playType = 2;

		// -1 means no row matched, so nothing is applied.
		int evenID = -1;
		int LimitI = BetTicket.mapPlayType(playType);
		for (int i = 0; i < LimitI; i++) {
			if (v.getId() == rows.getRowLayouts().get(i).getId()) {
				evenID = i;
			}
			// a "-" among the first five options blocks the whole click
			if (rows.getTextViews().get(i).getText().equals("-") && i < 5) {
				return;
			}
		}

		// Index 5 and above passes without the hot flag, so a tap on row index 6 of a non-hot
		// ticket is still applied.
		if (match.hot || evenID >= 5) {
			if (evenID != -1) {
				adapter.activity.matchState = 0;
				JingcaiZuQiuNewAcitivity.applyRowSelection(adapter.activity, v.getId(), rows, match, position);
			}
		}
		return;
	}
}

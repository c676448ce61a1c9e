/*
 * Handles a tap on one option row of a ThreeRowsHolder for a hot ticket, scanning the row count
 * given by mapPlayType(-3). It then applies the row selection and recomputes the bet amount.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BetTicket;

final class MinusRowClickListener implements View.OnClickListener {
	final BetTicket match;
	final JingcaiZuQiuAdapter adapter;
	final ThreeRowsHolder rows;
	final int position;

	MinusRowClickListener(JingcaiZuQiuAdapter adapter, BetTicket match, ThreeRowsHolder rows, int position){
		this.adapter = adapter;
		this.match = match;
		this.rows = rows;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (match.hot) {
			int LimitI = BetTicket.mapPlayType(-3);
			// A tapped row whose text is "-" offers no option, so the click is dropped.
			for (int i = 0; i < LimitI; i++) {
				if (v.getId() == rows.getRowLayouts().get(i).getId()) {
					if (rows.getTextViews().get(i).getText().equals("-")) {
						return;
					}
				}
			}

			JingcaiZuQiuNewAcitivity.applyRowSelection(adapter.activity, v.getId(), rows, match, position);
			adapter.activity.sumBetAmount();
		}
		return;
	}
}

/*
 * Middle-button toggle: flips betDouble for a hot ticket with the playvs play and redraws the draw
 * button. It then refreshes the row, re-applies the selection from this position and recomputes
 * the bet amount.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;
import com.sylevo.zgzcw.R;

final class MidOptionClickListener implements View.OnClickListener {
	final BetTicket match;
	final JingcaiZuQiuAdapter adapter;
	final OddsRowHolder buttons;
	final int position;

	MidOptionClickListener(JingcaiZuQiuAdapter adapter, BetTicket match, OddsRowHolder holder, int position){
		this.adapter = adapter;
		this.match = match;
		this.buttons = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (match.hot) {

			if (!match.hasPlay("playvs")) {
				return;
			}

			// Enabling sets the flag before isSelectionValid so the check counts this ticket; a
			// rejected enable is rolled back and returns before any redraw.
			boolean betDouble = !match.betDouble;
			if (betDouble) {
				match.setBetDouble(true);
				if (!adapter.activity.isSelectionValid()) {
					adapter.activity.showLongToast("最多只能选择15场比赛");
					betDouble = false;
					match.setBetDouble(betDouble);
					return;
				}
			}
			
			match.setBetDouble(betDouble);
			buttons.btnDraw.setBackgroundResource(match.betDouble ? R.drawable.control_threetree_jc_childmidsel: R.drawable.control_threetree_jc_childmid);

			JingcaiZuQiuNewAcitivity.refreshItemOptionsFrom(adapter.activity, buttons, match);
			JingcaiZuQiuNewAcitivity.applySelectionFrom(adapter.activity, position);
			adapter.activity.sumBetAmount();
		}

	}
}

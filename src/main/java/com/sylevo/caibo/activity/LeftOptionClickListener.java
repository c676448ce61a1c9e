/*
 * Toggles betSingle on a hot ticket with the playvs play from an OddsRowHolder's left button. It
 * then redraws the button, refreshes the row, re-applies the selection from this position and
 * recomputes the bet amount.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;
import com.sylevo.zgzcw.R;

final class LeftOptionClickListener implements View.OnClickListener {
	final BetTicket match;
	final JingcaiZuQiuAdapter adapter;
	final OddsRowHolder buttons;
	final int position;

	LeftOptionClickListener(JingcaiZuQiuAdapter adapter, BetTicket match, OddsRowHolder holder, int position){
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

			// When switching on, the flag is set first so that isSelectionValid counts this
			// ticket; if the activity rejects it, the flag is cleared and nothing is refreshed.
			// Switching off is not checked.
			boolean betSingle = !match.betSingle;
			if (betSingle) {
				match.setBetSingle(true);
				if (!adapter.activity.isSelectionValid()) {
					adapter.activity.showLongToast("最多只能选择15场比赛");
					betSingle = false;
					match.setBetSingle(betSingle);
					return;
				}
			}

			match.setBetSingle(betSingle);
			buttons.btnWin.setBackgroundResource(match.betSingle ? R.drawable.control_threetree_jc_childleftsel
					: R.drawable.control_threetree_jc_childleft);
			buttons.btnWin.setBackgroundResource(match.betSingle ? R.drawable.control_threetree_jc_childleftsel
					: R.drawable.control_threetree_jc_childleft);
			
			JingcaiZuQiuNewAcitivity.refreshItemOptionsFrom(adapter.activity, buttons, match);
			JingcaiZuQiuNewAcitivity.applySelectionFrom(adapter.activity, position);
			adapter.activity.sumBetAmount();
		}

	}
}

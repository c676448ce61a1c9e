/*
 * Right-button toggle for betTriple on a hot ticket with the playvs play. It redraws the lose
 * button, refreshes the row, re-applies the selection from this position and recomputes the bet
 * amount.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;
import com.sylevo.zgzcw.R;

final class RightOptionClickListener implements View.OnClickListener {
	final BetTicket match;
	final JingcaiZuQiuAdapter adapter;
	final OddsRowHolder buttons;
	final int position;

	RightOptionClickListener(JingcaiZuQiuAdapter adapter, BetTicket match, OddsRowHolder holder, int position){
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

			// Switching on sets the flag before isSelectionValid so the check includes it; on
			// rejection it is cleared and nothing is redrawn. Switching off is never checked.
			boolean betTriple = !match.betTriple;
			if (betTriple) {
				match.setBetTriple(true);
				if (!adapter.activity.isSelectionValid()) {
					adapter.activity.showLongToast("最多只能选择15场比赛");
					betTriple = false;
					match.setBetTriple(betTriple);
					return;
				}
			}

			match.setBetTriple(betTriple);
			buttons.btnLose.setBackgroundResource(match.betTriple ? R.drawable.control_threetree_jc_childrightsel
					: R.drawable.control_threetree_jc_childright);

			JingcaiZuQiuNewAcitivity.refreshItemOptionsFrom(adapter.activity, buttons, match);
			JingcaiZuQiuNewAcitivity.applySelectionFrom(adapter.activity, position);
			adapter.activity.sumBetAmount();
		}
	}
}

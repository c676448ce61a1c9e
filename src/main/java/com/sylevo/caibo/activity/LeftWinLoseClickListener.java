/*
 * Win/lose form of the left-button toggle: flips betSingle on a hot ticket with the playvs play
 * and recomputes its enabled flag from the option map and play type. It then refreshes the row,
 * the selection list and the selection from this position.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;

final class LeftWinLoseClickListener implements View.OnClickListener {
	final BetTicket match;
	final JingcaiZuQiuAdapter adapter;
	final OddsRowHolder buttons;
	final int position;

	LeftWinLoseClickListener(JingcaiZuQiuAdapter adapter, BetTicket match, OddsRowHolder holder, int position){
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

			// Setting the flag before isSelectionValid lets the check include this ticket; a
			// rejection undoes it and returns.
			boolean betSingle = !match.betSingle;
			if (betSingle) {
				match.setBetSingle( true);
				if (!adapter.activity.isSelectionValid()) {
					adapter.activity.showLongToast("最多只能选择15场比赛");
					betSingle = false;
					match.setBetSingle(betSingle);
					return;
				}
			}
			
			match.setBetSingle(betSingle);
			adapter.activity.matchState = 0;

			// Enabled is true only when a hit exists and the map sends "0", or the play type's own
			// key, to itself; e.g. play type 3 needs "3" mapped to "3".
			if (ScoreRules.hasHit(match, (int) LotteryUtils.abs(adapter.activity.playType)) && (match.buildOptionMap() != null)) {
				if (match.buildOptionMap().get("0").equals("0")) {
					match.setEnabled( true);
				} else if (match.buildOptionMap().get(String.valueOf(adapter.activity.playType)).equals(String.valueOf(adapter.activity.playType))) {
					match.setEnabled( true);
				}
				else{
					match.setEnabled( false);
				}
			}
			else{
				match.setEnabled( false);
			}

			JingcaiZuQiuNewAcitivity.refreshItemOptionsFrom(adapter.activity, buttons, match);
			adapter.activity.refreshSelectionList();
			JingcaiZuQiuNewAcitivity.applySelectionFrom(adapter.activity, position);
		}
	}
}

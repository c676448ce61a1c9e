/*
 * Flips betDouble on a hot ticket with the playvs play and recomputes the ticket's enabled flag.
 * It redraws the draw button with the win/lose drawables and refreshes the row, the activity's
 * selection list and the selection from this position.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;

final class MidWinLoseClickListener implements View.OnClickListener {
	final BetTicket match;
	final JingcaiZuQiuAdapter adapter;
	final OddsRowHolder buttons;
	final int position;

	MidWinLoseClickListener(JingcaiZuQiuAdapter adapter, BetTicket match, OddsRowHolder holder, int position){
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

			// The flag is set early so that isSelectionValid sees it; a rejected enable is undone
			// and ends the click.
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
			adapter.activity.matchState = 0;

			// Enabled needs a hit for the absolute play type and an option map whose "0" key, or
			// the current play type's key, maps to itself; every other case disables the ticket.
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

			buttons.btnDraw.setBackgroundResource(match.betDouble ? R.drawable.new_winorloseselected_new : R.drawable.new_winorlosenormal_new);
			JingcaiZuQiuNewAcitivity.refreshItemOptionsFrom(adapter.activity, buttons, match);
			adapter.activity.refreshSelectionList();
			JingcaiZuQiuNewAcitivity.applySelectionFrom(adapter.activity, position);
		}
	}
}

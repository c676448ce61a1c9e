/*
 * Toggles a hot ticket's valid flag from an OddsRowHolder's confirm button. It then updates the
 * row view, the activity's selection list and the selection from this position.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

final class ResultConfirmClickListener implements View.OnClickListener {
	final BetTicket match;
	final JingcaiZuQiuAdapter adapter;
	final OddsRowHolder buttons;
	final int position;

	ResultConfirmClickListener(JingcaiZuQiuAdapter adapter, BetTicket match, OddsRowHolder holder, int position){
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

			buttons.scrollView.scrollBackward();
			boolean newValid = !match.valid;

			// Turning valid on needs betSingle, betDouble or betTriple set and a passing bet limit
			// check; otherwise the click ends with the flag unchanged, though the scroll back has
			// already happened.
			if (newValid) {
				if (match.betSingle || match.betDouble || match.betTriple) {
					if(!adapter.activity.checkBetLimit())return;
				} else {
					adapter.activity.showLongToast("您必须先选择一个彩果");
					return;
				}
			}

			match.valid=  newValid;
			adapter.activity.updateItemSelectionView(buttons, match);
			adapter.activity.refreshSelectionList();
			JingcaiZuQiuNewAcitivity.applySelectionFrom(adapter.activity, position);
		}
	}
}

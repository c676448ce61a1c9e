/*
 * Click handler that toggles a hot ticket's valid flag from a HuntouHolder row, then refreshes the
 * row, the activity's selection list and the selection from this position.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;
import com.zentarex.util.ScoreRules;

final class HuntouConfirmClickListener implements View.OnClickListener {
	final BetTicket match;
	final JingcaiZuQiuAdapter adapter;
	final HuntouHolder holder;
	final int position;

	HuntouConfirmClickListener(JingcaiZuQiuAdapter adapter, BetTicket match, HuntouHolder holder, int position){
		this.adapter = adapter;
		this.match = match;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (match.hot) {
			holder.scrollView.scrollBackward();

			// Turning valid on needs at least one chosen result and a passing bet limit check;
			// either failure returns with the flag unchanged. Turning it off is unconditional.
			boolean newValid = !match.valid;
			if (newValid) {
				if (ScoreRules.hasAnyHit(match) == false) {
					adapter.activity.showLongToast("您必须先选择一个彩果");
					return;
				}
				
				if(!adapter.activity.checkBetLimit())return;
			}

			match.valid = newValid;

			JingcaiZuQiuNewAcitivity.refreshItemOptionsFrom(adapter.activity, holder, match);
			adapter.activity.refreshSelectionList();
			JingcaiZuQiuNewAcitivity.applySelectionFrom(adapter.activity, position);
		}
	}
}

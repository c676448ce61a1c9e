/*
 * Popup form of the confirm toggle: it always scrolls the popup back first. For hot tickets it
 * then flips the valid flag and refreshes the popup's item view, the selection list and the
 * selection from this position.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;
import com.zentarex.util.ScoreRules;

final class ResultSelectListener implements View.OnClickListener {
	final PopupHolder popup;
	final BetTicket match;
	final JingcaiZuQiuAdapter adapter;
	final int position;

	ResultSelectListener(JingcaiZuQiuAdapter adapter, PopupHolder popup, BetTicket match, int position) {
		this.adapter = adapter;
		this.popup = popup;
		this.match = match;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		popup.scrollView.scrollBackward();

		if (match.hot) {
			// Enabling requires at least one hit and a passing bet limit check; a failure returns
			// and leaves valid unchanged.
			boolean newValid = !match.valid;
			if (newValid) {
				if (ScoreRules.hasAnyHit(match) == false) {
					adapter.activity.showLongToast("您必须先选择一个彩果");
					return;
				}
				
				if(!adapter.activity.checkBetLimit())return;
			} 
			
			match.valid = newValid;

			adapter.activity.updateItemSelectionView(popup, match);
			adapter.activity.refreshSelectionList();
			JingcaiZuQiuNewAcitivity.applySelectionFrom(adapter.activity, position);
		}
		return;
	}
}

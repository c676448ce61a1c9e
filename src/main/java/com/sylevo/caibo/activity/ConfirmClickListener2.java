/*
 * On click, scrolls the popup's scroll view back, then has the adapter's activity start the
 * forecast activity for this ticket with its hot flag and the activity's current play type.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

final class ConfirmClickListener2 implements View.OnClickListener {
	final PopupHolder popup;
	final BetTicket match;
	final JingcaiZuQiuAdapter holder;

	ConfirmClickListener2(JingcaiZuQiuAdapter holder, PopupHolder popup, BetTicket match) {
		this.holder = holder;
		this.popup = popup;
		this.match = match;
	}

	@Override
	public void onClick(View v) {
		popup.scrollView.scrollBackward();
		holder.activity.startForecastActivity(match, match.hot, holder.activity.playType);
	}
}

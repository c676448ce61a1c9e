/*
 * Copies the three handicap choices from a dialog into the ticket's kind-19 option list and stores
 * a comma-joined summary of them as the ticket's away-team text. It then checks the ticket as a
 * whole. When all five ticket texts are empty, the activity's confirm button is enabled only if
 * startIdleTimer returns a positive count. Otherwise isSelectionValid decides, and a failure rolls
 * the choices back and closes the dialog without calling back. A ticket without the hot flag only
 * closes the dialog and fires the callback.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.text.StringUtils;

import java.util.ArrayList;

final class BasketHandicapConfirmListener implements View.OnClickListener {
	/**
	 * The ticket being edited; each lookup below reloads its option list of kind 19 before
	 * indexing into it.
	 */
	final BetTicket selection;
	/**
	 * These three dialog-side items carry the selected states that are copied into the ticket;
	 * they are only read, never changed here.
	 */
	final BetOption rangPingItem;
	final BetOption rangFuItem;
	final BetOption rangShengItem;
	final JingcaiZuQiuNewAcitivity activity;
	final Dialog dialog;
	final EventCallback callback;
	
	BasketHandicapConfirmListener(JingcaiZuQiuNewAcitivity activity, BetTicket selection, BetOption rangShengItem, BetOption rangPingItem, BetOption rangFuItem, Dialog dialog, EventCallback callback) {
		this.activity = activity;
		this.selection = selection;
		this.rangShengItem = rangShengItem;
		this.rangPingItem = rangPingItem;
		this.rangFuItem = rangFuItem;
		this.dialog = dialog;
		this.callback = callback;
	}
	
	@Override
	public final void onClick(View v) {
		// Only a hot ticket gets its options copied and checked; otherwise control falls through
		// to the plain dismiss and callback at the end.
		if (selection.hot) {
			// The list is reloaded before each lookup, and indexFor maps each button id to its
			// position in that list.
			ArrayList<BetOption> opts = selection.loadOptions(19);
			int idx = JingcaiZuQiuNewAcitivity.indexFor(R.id.jc_basket_huntou_btn_rangsheng);
			opts.get(idx).setSelected(rangShengItem.isSelected());
			opts = selection.loadOptions(19);
			idx = JingcaiZuQiuNewAcitivity.indexFor(R.id.jc_basket_huntou_btn_rangping);
			opts.get(idx).setSelected(rangPingItem.isSelected());
			opts = selection.loadOptions(19);
			idx = JingcaiZuQiuNewAcitivity.indexFor(R.id.jc_basket_huntou_btn_rangfu);
			opts.get(idx).setSelected(rangFuItem.isSelected());
			
			// The summary is built from optionTextFor for the three buttons in sheng, ping, fu
			// order and saved as away-team text, so the emptiness check below already sees it.
			StringBuffer buffer = new StringBuffer();
			StringUtils.append(buffer, JingcaiZuQiuNewAcitivity.optionTextFor(R.id.jc_basket_huntou_btn_rangsheng, selection), ",");
			StringUtils.append(buffer, JingcaiZuQiuNewAcitivity.optionTextFor(R.id.jc_basket_huntou_btn_rangping, selection), ",");
			StringUtils.append(buffer, JingcaiZuQiuNewAcitivity.optionTextFor(R.id.jc_basket_huntou_btn_rangfu, selection), ",");
			StringUtils.appendSeparator(buffer, ",");
			String choices = buffer.toString();

			selection.setAwayTeam(choices);

			
			int count = 0;
			// All five texts empty means nothing is picked on this ticket, so the button state
			// depends only on the count: 0 disables it and 2 enables it.
			if (selection.getHomeTeam().length() <= 0 && selection.getAwayTeam().length() <= 0 && selection.getLeague().length() <= 0 && selection.getMatchTime().length() <= 0 && selection.getHandicap().length() <= 0) {
				count = activity.startIdleTimer();
				if (count > 0) activity.confirmButton.setEnabled(true);
				else activity.confirmButton.setEnabled(false);
			} else {
				boolean valid = activity.isSelectionValid();
				// On failure the away-team text is blanked, urgent is cleared and the same three
				// slots are deselected. The early return skips the callback, so the caller hears
				// nothing about a rejected pick.
				if (! valid) {
					activity.showLongToast("最多只能选择15场比赛");
					selection.setAwayTeam("");
					selection.urgent = false;
					opts = selection.loadOptions(19);
					idx = JingcaiZuQiuNewAcitivity.indexFor(R.id.jc_basket_huntou_btn_rangsheng);
					opts.get(idx).setSelected(false);
					opts = selection.loadOptions(19);
					idx = JingcaiZuQiuNewAcitivity.indexFor(R.id.jc_basket_huntou_btn_rangping);
					opts.get(idx).setSelected(false);
					opts = selection.loadOptions(19);
					idx = JingcaiZuQiuNewAcitivity.indexFor(R.id.jc_basket_huntou_btn_rangfu);
					opts.get(idx).setSelected(false);
					dialog.dismiss();
					return;
				}
				activity.confirmButton.setEnabled(true);
			}
		}
		
		dialog.dismiss();
		// This runs for an accepted pick and for a ticket that is not hot, always with event id 0
		// and the string "0".
		callback.onEvent(0, "0");
	}
}

/*
 * Copies nine grid selections into slots 45 to 53 of the ticket's kind-19 option list and joins
 * the chosen slots' labels with commas into the ticket's handicap text. A ticket with all five
 * texts empty enables the confirm button only for a positive startIdleTimer count. Otherwise a
 * failed isSelectionValid clears the handicap text and those nine slots and returns without
 * calling back. A ticket without the hot flag only closes the dialog.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.ScoreOptionAdapter;

import java.util.ArrayList;

final class ConfirmNineOptionsListener implements View.OnClickListener {
	final BetTicket selection;
	final ScoreOptionAdapter grid;
	final JingcaiZuQiuNewAcitivity activity;
	final Dialog dialog;
	final EventCallback callback;
	
	ConfirmNineOptionsListener(JingcaiZuQiuNewAcitivity activity, BetTicket selection, Dialog dialog, ScoreOptionAdapter grid, EventCallback callback) {
		this.activity = activity;
		this.selection = selection;
		this.dialog = dialog;
		this.grid = grid;
		this.callback = callback;
	}
	
	@Override
	public final void onClick(View v) {
		if (! selection.hot) {
			dialog.dismiss();
		} else {
			StringBuffer buffer = new StringBuffer();
			int idx = 0;
			int i = 0;

			for (; i < 9; i++, idx++) {
				BetOption option = grid.getOptions().get(idx);
				ArrayList<BetOption> opts = selection.loadOptions(19);
				// Grid position idx maps to slot idx + 45, so grid 0 is slot 45 and grid 8 is slot
				// 53.
				BetOption opt = opts.get(idx + 45);
				opt.setSelected(option.isSelected());
				// Labels come from the ticket's slots, so picks at grid 1 and 8 give slot 46's
				// label, a comma, slot 53's label and a comma.
				if (option.isSelected()) {
					opts = selection.loadOptions(19);
					opt = opts.get(idx + 45);
					buffer.append(opt.getLabel());
					buffer.append(",");
				}
			}

			StringUtils.appendSeparator(buffer, ",");
			String choices = buffer.toString();
			selection.setHandicap(choices);

			
			int count = 0;
			if (selection.getHomeTeam().length() <= 0 && selection.getAwayTeam().length() <= 0 && selection.getLeague().length() <= 0 && selection.getMatchTime().length() <= 0 && selection.getHandicap().length() <= 0) {
				count = activity.startIdleTimer();
				if (count > 0) activity.confirmButton.setEnabled(true);
				else activity.confirmButton.setEnabled(false);
			} else {
				boolean valid = activity.isSelectionValid();
				if (! valid) {
					activity.showLongToast("最多只能选择15场比赛");
					// Here the dialog is dismissed before the slots are cleared. The clearing loop
					// covers the same range, 45 to 53, that the copy loop wrote.
					selection.setHandicap("");
					dialog.dismiss();
					for (i = 45; i < 54; i++) {
						ArrayList<BetOption> opts = selection.loadOptions(19);
						BetOption opt = opts.get(i);
						opt.setSelected(false);
					}
					return;
				}
				activity.confirmButton.setEnabled(true);
				
			}
			
			dialog.dismiss();
			// Only a hot ticket that passed the check reaches this dismiss and callback.
			callback.onEvent(0, "0");
		}
	}
}

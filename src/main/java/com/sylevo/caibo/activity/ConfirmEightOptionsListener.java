/*
 * Copies eight grid selections into slots 6 to 13 of the ticket's kind-19 option list and joins
 * the labels of the chosen slots with commas into the ticket's league text. The confirm-button
 * check follows the same rules as the other confirm listeners. A failed isSelectionValid clears
 * the league text and slots 6 to 13, then closes without calling back. A ticket without the hot
 * flag only closes the dialog, with no callback.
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

final class ConfirmEightOptionsListener implements View.OnClickListener {
	final BetTicket selection;
	final ScoreOptionAdapter grid;
	final JingcaiZuQiuNewAcitivity activity;
	final Dialog dialog;
	final EventCallback callback;
	
	ConfirmEightOptionsListener(JingcaiZuQiuNewAcitivity activity, BetTicket selection, Dialog dialog, ScoreOptionAdapter grid, EventCallback callback) {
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

			for (; i < 8; i++, idx++) {
				BetOption option = grid.getOptions().get(idx);
				ArrayList<BetOption> opts = selection.loadOptions(19);
				// Grid position idx maps to list slot idx + 6, so grid 0 is slot 6 and grid 7 is
				// slot 13.
				BetOption opt = opts.get(idx + 6);
				opt.setSelected(option.isSelected());
				// Labels are taken from the ticket's slot, not the grid item. Picks at grid 0 and
				// 2 append slot 6's label, a comma, slot 8's label and a comma.
				if (option.isSelected()) {
					opts = selection.loadOptions(19);
					opt = opts.get(idx + 6);
					buffer.append(opt.getLabel());
					buffer.append(",");
				}
			}

			StringUtils.appendSeparator(buffer, ",");
			String choices = buffer.toString();
			selection.setLeague(choices);
			
			int count = 0;
			// Empty texts leave the button to startIdleTimer's count: positive enables it, zero or
			// less disables it.
			if (selection.getHomeTeam().length() <= 0 && selection.getAwayTeam().length() <= 0 && selection.getLeague().length() <= 0 && selection.getMatchTime().length() <= 0 && selection.getHandicap().length() <= 0) {
				count = activity.startIdleTimer();
				if (count > 0) activity.confirmButton.setEnabled(true);
				else activity.confirmButton.setEnabled(false);
			} else {
				boolean valid = activity.isSelectionValid();
				if (! valid) {
					activity.showLongToast("最多只能选择15场比赛");
					selection.setLeague("");
					// The rollback covers exactly the slots 6 through 13 that the loop wrote.
					for (i = 6; i < 14; i++) {
						ArrayList<BetOption> opts = selection.loadOptions(19);
						BetOption opt = opts.get(i);
						opt.setSelected(false);
					}
					dialog.dismiss();
					return;
				}
				activity.confirmButton.setEnabled(true);
				
			}
			
			dialog.dismiss();
			// The callback is reached only by a hot ticket that passed the check.
			callback.onEvent(0, "0");
		}
	}
}

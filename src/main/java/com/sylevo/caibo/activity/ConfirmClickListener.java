/*
 * Handles confirmation of a three-list option dialog. The three adapters are treated as
 * consecutive slices of the ticket's play type 9 option list, so their order and combined size
 * must match that list.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.ScoreOptionAdapter;

/**
 * Copies the selections of the three option panels into the ticket and closes the dialog.
 */
final class ConfirmClickListener implements View.OnClickListener {
	final ForcastActivity activity;
	final Dialog dialog;
	final ScoreOptionAdapter firstList;
	final BetTicket ticket;
	final ScoreOptionAdapter secondList;
	final ScoreOptionAdapter thirdList;
	final EventCallback callback;

	ConfirmClickListener(ForcastActivity activity, Dialog dialog, ScoreOptionAdapter firstList, BetTicket ticket,
			ScoreOptionAdapter secondList, ScoreOptionAdapter thirdList, EventCallback callback) {
		this.activity = activity;
		this.dialog = dialog;
		this.firstList = firstList;
		this.ticket = ticket;
		this.secondList = secondList;
		this.thirdList = thirdList;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// When the activity is no longer current, the dialog closes without touching the ticket or
		// firing the callback.
		if (!activity.isCurrent) {
			dialog.dismiss();
		} else {
			// index2 keeps counting across all three loops, e.g. lists of 3, 4 and 5 options write
			// ticket indexes 0–2, 3–6 and 7–11. A ticket list shorter than the total throws
			// IndexOutOfBoundsException.
			int index2 = 0;
			for (int i = 0; i < firstList.getOptions().size(); i++, index2++) {
				final BetOption option = firstList.getOptions().get(i);
				ticket.loadOptions(9).get(index2).setSelected(option.isSelected());
			}
			for (int i = 0; i < secondList.getOptions().size(); i++, index2++) {
				final BetOption option = secondList.getOptions().get(i);
				ticket.loadOptions(9).get(index2).setSelected(option.isSelected());
			}
			for (int i = 0; i < thirdList.getOptions().size(); i++, index2++) {
				final BetOption option = thirdList.getOptions().get(i);
				ticket.loadOptions(9).get(index2).setSelected(option.isSelected());
			}
			// The callback gets event type 1 and an empty string, and it runs before the dialog is
			// dismissed.
			callback.onEvent(1, "");
			dialog.dismiss();
		}
	}
}

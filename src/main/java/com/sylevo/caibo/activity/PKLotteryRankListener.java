/*
 * Drives PKLotteryRankActivity's rank list: opening the list reloads rank data and closing does
 * nothing. Selecting a row shows a MessageBoxDialog with three text items, and its listener
 * receives the selected BetOrder.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.model.BetOrder;
import com.zentarex.control.MessageBoxDialog;
import com.zentarex.control.MessageContent;
import com.zentarex.widget.ListRefreshHelper;

final class PKLotteryRankListener implements ListActionCallback {
	final PKLotteryRankActivity activity;

	private PKLotteryRankListener(PKLotteryRankActivity activity) {
		this.activity = activity;
	}

	PKLotteryRankListener(PKLotteryRankActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public void onOpen() {
		this.activity.loadRankData();
	}

	@Override
	public void onClose() {
	}

	@Override
	public void onItemSelected(ListRefreshHelper helper, View itemView,
			int position) {
		// Reads from the helper for the activity's current rankType, not from the helper passed
		// in, and subtracts one from position to index the adapter.
		BetOrder order = (BetOrder) this.activity.getRankHelper(
				this.activity.rankType).getAdapter().getItem(position - 1);
		MessageContent content = new MessageContent();
		content.addTextItem("");
		content.addTextItem("");
		content.addTextItem("");
		this.activity.shareDialog = new MessageBoxDialog(
				this.activity.context, content,
				new PKLotteryRankItemListener(this, order));
		this.activity.shareDialog.show();
	}
}

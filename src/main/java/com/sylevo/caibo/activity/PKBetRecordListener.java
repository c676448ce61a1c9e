/*
 * Links PKBetRecordActivity's refreshable list to its loaders: onOpen reloads issues, onClose
 * fetches the next page, and selecting an item opens PKSchemeDetailActivity for that order.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.model.BetOrder;
import com.zentarex.widget.ListRefreshHelper;

public final class PKBetRecordListener implements ListActionCallback {
	final PKBetRecordActivity activity;

	public PKBetRecordListener(PKBetRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOpen() {
		this.activity.loadIssues();
	}

	@Override
	public void onClose() {
		PKBetRecordActivity.loadNextPage(this.activity);
	}

	@Override
	public void onItemSelected(ListRefreshHelper helper, View itemView,
			int position) {
		// Positions are offset by one from the adapter: position 1 reads item 0.
		BetOrder order = (BetOrder) helper.getAdapter().getItem(position - 1);
		Intent intent = new Intent();
		// The order's orderId is sent under the key userid.
		intent.putExtra("userid", order.orderId);
		intent.setClass(this.activity.context, PKSchemeDetailActivity.class);
		this.activity.startActivity(intent);
	}
}

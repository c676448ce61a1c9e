/*
 * Opens the detail screen for one bet record when its row body is tapped.
 */
package com.sylevo.caibo.adapter;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.activity.MyBetRecordInfoActivity;
import com.sylevo.lottery.bet.ConfigBean;

final class BetRecordClickListener implements View.OnClickListener {

	final BetRecordAdapter adapter;
	final ConfigBean item;

	BetRecordClickListener(BetRecordAdapter adapter, ConfigBean item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = MyBetRecordInfoActivity.createIntent(adapter.context, item.getBadge());
		// Started through the adapter's activity with request code 1, so the result returns to
		// that activity's onActivityResult.
		adapter.activity.startActivityForResult(intent, 1);
	}
}

package com.sylevo.caibo.activity;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

	final TweetListAdapter adapter;
	RetryClickListener(final TweetListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		// The service row's fourth button offers to call customer service.
		adapter.showServiceCallDialog();
	}
}

package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class ServerFaqClickListener implements View.OnClickListener {
	final TweetListAdapter adapter;
	ServerFaqClickListener(final TweetListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, ServerFAQActivity.class);
		adapter.context.startActivity(intent);
	}
}

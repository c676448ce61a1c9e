/*
 * Opens the question screen with questionType 0 using the adapter's context;
 * WeiboQuestionFlagClickListener does the same with type 1 and a new-task flag.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class WeiboQuestionClickListener implements View.OnClickListener {

	final TweetListAdapter adapter;
	WeiboQuestionClickListener(final TweetListAdapter adapter ) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, WeiboQuestionActivity.class);
		intent.putExtra("questionType", 0);
		adapter.context.startActivity(intent);
	}
}

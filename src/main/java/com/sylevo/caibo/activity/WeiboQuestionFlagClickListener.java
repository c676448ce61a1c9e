/*
 * Opens the question screen with questionType 1 from the adapter's context, adding
 * FLAG_ACTIVITY_NEW_TASK so the launch also works from a non-activity context.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class WeiboQuestionFlagClickListener implements View.OnClickListener {
	final TweetListAdapter adapter;
	WeiboQuestionFlagClickListener(final TweetListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, WeiboQuestionActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("questionType", 1);
		adapter.context.startActivity(intent);
	}
}

/*
 * Opens the server FAQ screen from either of two adapter kinds; each constructor fills exactly one
 * adapter field and leaves the other null.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class ServerFaqClickListener implements View.OnClickListener {
	final TweetListAdapter adapter;
	final TimelineAdapter timelineAdapter;
	ServerFaqClickListener(final TweetListAdapter adapter) {
		this.adapter = adapter;
		this.timelineAdapter = null;
	}

    ServerFaqClickListener(TimelineAdapter adapter) {
        this.adapter = null;
        this.timelineAdapter = adapter;
    }

	@Override
	public final void onClick(View v) {
		// The timeline adapter is checked first; otherwise the tweet list adapter's context
		// launches the same activity.
		if (this.timelineAdapter != null) {
	        Intent intent = new Intent(this.timelineAdapter.context, ServerFAQActivity.class);
	        this.timelineAdapter.context.startActivity(intent);
			return;
		}
		Intent intent = new Intent(adapter.context, ServerFAQActivity.class);
		adapter.context.startActivity(intent);
	}
}

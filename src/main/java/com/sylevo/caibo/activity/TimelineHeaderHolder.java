/*
 * A view holder that caches the title text view of a timeline header row.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

final class TimelineHeaderHolder {
	TextView titleView;
	final TweetListAdapter adapter;
	TimelineHeaderHolder(final TweetListAdapter adapter) {
		this.adapter = adapter;
	}
}

package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class TimeLineItemHolder {
	final TweetListAdapter adapter;
	TimeLineItemHolder(final TweetListAdapter adapter) {
		this.adapter = adapter;
	}
	TextView nameText;
	ImageView badgeImage;
    ImageView leftImage;
    ImageView rightImage;
    ImageView thumbImage;
    TextView timeText;
	TextView bodyText;
}

package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.zentarex.widget.RichTextView;

final class TimeLineContentHolder {
	final TweetListAdapter adapter;
	TimeLineContentHolder(final TweetListAdapter adapter) {
		this.adapter = adapter;
	}
	ImageView iconView;
	TextView titleText;
	RichTextView bodyText;
}

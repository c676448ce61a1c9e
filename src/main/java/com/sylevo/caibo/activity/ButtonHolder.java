/*
 * A view holder that caches one tweet list row's avatar, verify image, texts, image and reply and
 * share buttons, so recycled rows skip view lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ButtonHolder {
	final TweetListAdapter adapter;
	ButtonHolder(final TweetListAdapter adapter ) {
		this.adapter = adapter;
	}
	ImageView avatarView;
	ImageView verifyView;
	TextView nameText;
	TextView contentText;
	ImageView imageView;
	Button replyButton;
	Button shareButton;
}

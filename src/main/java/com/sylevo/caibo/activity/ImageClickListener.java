/*
 * Opens the image preview screen for the URL captured at construction when the view is clicked,
 * using the owning adapter's context.
 */
package com.sylevo.caibo.activity;

import android.view.View;

 final class ImageClickListener implements View.OnClickListener {
	private String imageUrl = "";
	final TweetListAdapter adapter;

	public ImageClickListener(final TweetListAdapter adapter,final String imageUrl) {
		this.adapter = adapter;
		this.imageUrl = imageUrl;
	}

	@Override
	public final void onClick(View v) {
		adapter.context.startActivity(ImagePrevActivity.newIntent(adapter.context, imageUrl));
	}
}

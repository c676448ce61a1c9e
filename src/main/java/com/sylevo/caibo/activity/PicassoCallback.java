package com.sylevo.caibo.activity;

import android.view.View;

import com.squareup.picasso.Callback;

final class PicassoCallback implements Callback {

	final TweetListAdapter adapter;
	final TimeLineViewHolder holder;
	PicassoCallback(final TweetListAdapter adapter, final TimeLineViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	@Override
	public final void onSuccess() {
		holder.progressView.setVisibility(View.VISIBLE);
	}

	// the close button stays hidden while the preview failed to load
	@Override
	public final void onError() {
	}

}

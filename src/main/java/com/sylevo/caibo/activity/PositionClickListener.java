/*
 * Forwards a click to the adapter's dispatchAction with the position captured when this listener
 * was built, not any position read from the clicked view.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class PositionClickListener implements View.OnClickListener {

	final TweetListAdapter adapter;
	private int position;
	private View anchorView;

	public PositionClickListener(final TweetListAdapter adapter,View anchorView,int position) {
		this.adapter = adapter;
		this.anchorView = anchorView;
		this.position = position;
	}

	@Override
	public final void onClick(View clickView) {
		adapter.dispatchAction(position);
	}
}

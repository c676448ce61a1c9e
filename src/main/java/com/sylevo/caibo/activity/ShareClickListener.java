/*
 * On click, passes the title and URL captured at construction to ShowBetInfoDialog.show2, along
 * with the adapter's context.
 */
package com.sylevo.caibo.activity;

import android.view.View;

 final class ShareClickListener implements View.OnClickListener {

	String title;
	String url;
	final TweetListAdapter adapter;
	public ShareClickListener(final TweetListAdapter adapter ,String title,String url) {
		this.adapter = adapter;
		this.title = title;
		this.url = url;
	}

	@Override
	public final void onClick(View v) {
		ShowBetInfoDialog.show2(adapter.context, title, url);
		
	}
}

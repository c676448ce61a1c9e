/*
 * On click, saves the given value under the "lastactive" preference key, then requeries the
 * adapter's cursor so the list reloads its data.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class LastActiveClickListener implements View.OnClickListener {
	final String lastActive ;
	final TweetListAdapter adapter;
	LastActiveClickListener(final TweetListAdapter adapter,final String s) {
		this.adapter = adapter;
		lastActive = s;
	}

	@Override
	public final void onClick(View arg0) {
		SharedPrefsUtil.putString(adapter.context, "lastactive", lastActive);
		adapter.getCursor().requery();
	}
}

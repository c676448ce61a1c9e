/*
 * Pull-to-refresh listener for the blog details list that reloads comments through
 * BlogDetailsActivity.refreshComments, the same call the bottom listener makes.
 */
package com.sylevo.caibo.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class BlogTopRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final BlogDetailsActivity hostActivity;

	BlogTopRefreshListener(BlogDetailsActivity hostActivity) {
		this.hostActivity = hostActivity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
	    hostActivity.refreshComments();
	}
}

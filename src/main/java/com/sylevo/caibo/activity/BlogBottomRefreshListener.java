/*
 * Pull-to-refresh listener for the blog details list that reloads comments through
 * BlogDetailsActivity.refreshComments, the same call the top listener makes.
 */
package com.sylevo.caibo.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class BlogBottomRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final BlogDetailsActivity hostActivity;

	BlogBottomRefreshListener(BlogDetailsActivity hostActivity) {
		this.hostActivity = hostActivity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        hostActivity.refreshComments();
    }
}

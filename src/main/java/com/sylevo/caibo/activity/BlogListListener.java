/*
 * Connects the comment list to BlogDetailsActivity: the open gesture refreshes the comments and
 * the close gesture loads the next page. A tap on an item opens the comment menu, or the login
 * screen for a guest.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.model.TopicPost;
import com.zentarex.widget.ListRefreshHelper;

final class BlogListListener implements ListActionCallback {

	final BlogDetailsActivity activity;

	BlogListListener(final BlogDetailsActivity act) {
		super();

		activity = act;
	}

	@Override
	public void onOpen() {
		activity.refreshComments();
	}

	@Override
	public void onItemSelected(final ListRefreshHelper helper, final View view,
			final int position) {
		if (!BlogDetailsActivity.isLoggedIn()) {
			final Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else {
			// The tap position is offset by 2, so position 2 maps to adapter item 0.
			final TopicPost comment = (TopicPost) helper.getAdapter().getItem(
					position - 2);
			BlogDetailsActivity.showCommentMenu(activity, comment);
		}
	}

	@Override
	public void onClose() {
		activity.loadMoreComments();
	}
}

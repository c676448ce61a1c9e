/*
 * Routes clicks on the blog detail screen by view id to the owning BlogDetailsActivity, reading
 * and writing its fields directly. The two comment tabs set showOriginal and load cached comments
 * for either the post or its reposted original. They then either show those comments in the list
 * controller or ask the activity to refresh from the network, and both tabs finish with
 * updateTabs. Image clicks open a preview, the user bar opens a profile, the original-content
 * areas open the reposted topic, and the three admin ids prompt for a password with different
 * action bytes.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sylevo.caibo.model.TopicPost;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

final class BlogDetailClickListener implements View.OnClickListener {

	final BlogDetailsActivity activity;

	BlogDetailClickListener(final BlogDetailsActivity act) {
		super();

		activity = act;
	}

	@Override
	public void onClick(final View view) {
		if (view.getId() == R.id.mBlog_comment_btn) {
			if (activity.tweet.countPl > 0) {
				activity.showOriginal = false;
				final ArrayList<Object> list = activity
						.queryCachedComments(activity.blogId);
				BlogDetailsActivity.setComments(activity, list);
				// Cached comments are shown only if there is more than one and either no further
				// page is expected or the cache already holds the full count. For example, with
				// countPl 5 and 3 cached while hasMoreComments is true, the code refreshes
				// instead.
				if ((activity.comments.size() > 1)
						&& (activity.hasMoreComments == false || activity.comments
								.size() >= activity.tweet.countPl)) {
					// BlogDetailsHandler stores the inverse of its page-full test in
					// hasMoreComments, so negating it here gives back the value updateData
					// received when the page arrived.
					activity.listController.updateData(
							activity.hasMoreComments ? false : true,
							activity.comments);
				} else {
					activity.refreshComments();
				}
			} else {
				Toast.makeText(activity, R.string.blogdetail_noComment,
						Toast.LENGTH_LONG).show();
			}
			// Runs after the toast as well, so the tabs are redrawn even when there are no
			// comments to show.
			activity.updateTabs();
		} else if (view.getId() == R.id.mBlog_original_comment_btn) {
			if (activity.tweet.hasRepost()) {
				activity.showOriginal = true;
				final ArrayList<Object> list = activity
						.queryCachedComments(activity.tweet.repost.topicId);
				BlogDetailsActivity.setComments(activity, list);
				// Same test for the reposted original, except that a single cached comment is
				// enough and the total comes from repost.countPl.
				if ((activity.comments.size() > 0)
						&& (activity.hasMoreOriginal == false || activity.comments
								.size() >= activity.tweet.repost.countPl)) {
					activity.listController.updateData(
							activity.hasMoreOriginal ? false : true,
							activity.comments);
				} else {
					activity.refreshComments();
				}
			} else {
				Toast.makeText(activity, R.string.blogdetail_isNotTransmit,
						Toast.LENGTH_LONG).show();
			}
			activity.updateTabs();
		} else if (view.getId() == R.id.mBlogContentImage) {
			final Intent intent = PreviewActivity.createIntent(
					activity.context5, activity.tweet.attach, true);
			activity.startActivity(intent);
		} else if (view.getId() == R.id.mOriginalBlogContentImage) {
			final Intent intent = PreviewActivity.createIntent(
					activity.context5, activity.tweet.repost.attach, true);
			activity.startActivity(intent);
		} else if (view.getId() == R.id.RelativeLayout_blogdetails_userInfoBar) {
			// A user who is not logged in gets no response to this click.
			if (BlogDetailsActivity.isLoggedIn()) {
				BlogDetailsActivity.openUserPage(activity, activity.userId,
						activity.userNickname);
			}
		} else if (view.getId() == R.id.LinearLayout_blogoriginalcontent) {
			// The original topic opens only when oriDelFlag is non-empty and the original text
			// view shows text; the id sent is tweet.originalId, not repost.topicId.
			if (!activity.tweet.repost.oriDelFlag.equals("")
					&& !activity.originalContentText.getText().toString()
							.equals("")) {
				final Intent intent = BlogDetailsActivity.createTopicIntent(
						activity, activity.tweet.originalId,
						activity.activityType);
				activity.startActivity(intent);
			}
		} else if (view.getId() == R.id.mOriginalBlogContentText) {
			if (!activity.tweet.repost.oriDelFlag.equals("")
					&& !activity.originalContentText.getText().toString()
							.equals("")) {
				final Intent intent = BlogDetailsActivity.createTopicIntent(
						activity, activity.tweet.originalId,
						activity.activityType);
				activity.startActivity(intent);
			}
		} else if (view.getId() == R.id.guanliyuan_user) {
			// The three admin buttons share promptPassword and differ only in the action byte.
			// PasswordConfirmListener and DeleteConfirmListener later compare that byte against
			// byteZero, byteOne and byteTwo.
			activity.promptPassword("", activity.byteZero.byteValue(), "");
		} else if (view.getId() == R.id.guanliyuan_deleteuser) {
			activity.promptPassword("", activity.byteOne.byteValue(), "");
		} else if (view.getId() == R.id.guanliyuan_deleteblog) {
			activity.promptPassword("", activity.byteTwo.byteValue(), "");
		}
	}

}

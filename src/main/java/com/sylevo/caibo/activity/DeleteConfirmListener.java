/*
 * Carries out the admin deletion chosen earlier once the user confirms. The action byte picks
 * which id to send and which RequestSender command to use, and each reply goes to the activity's
 * requestCallback.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

import com.sylevo.caibo.service.RequestSender;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	/**
	 * Receives the comment id that was passed to promptPassword.
	 */
	final String commentId;
	/**
	 * PasswordConfirmListener fills this field with the typed password, not a user id.
	 */
	final String userId;
	final int action;

	final BlogDetailsActivity activity;

	DeleteConfirmListener(final BlogDetailsActivity act, final int type,
			final String uid, final String cid) {
		super();

		activity = act;
		action = type;
		userId = uid;
		commentId = cid;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// byteOne sends the post author's id, byteTwo the post id and byteThree the comment id;
		// any other byte sends nothing.
		if (action == activity.byteOne.byteValue()) {
			activity.showProgressDialog(activity, "正在删除这个用户，wait...please！");
			RequestSender.getInstance().sendCommand(activity.tweet.userId,
					activity.getLoginUsername(), userId,
					activity.requestCallback);
		} else if (action == activity.byteTwo.byteValue()) {
			activity.showProgressDialog(activity, "这篇不好...正在删除它，wait...please！");
			RequestSender.getInstance().sendCommand2(activity.blogId,
					activity.getLoginUsername(), userId,
					activity.requestCallback);
		} else if (action == activity.byteThree.byteValue()) {
			activity.showProgressDialog(activity, "正在删除评论，wait...please！");
			RequestSender.getInstance().sendCommand3(commentId,
					activity.getLoginUsername(), userId,
					activity.requestCallback);
		}
	}
}

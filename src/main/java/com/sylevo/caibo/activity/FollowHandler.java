/*
 * Handles the reply to a follow or unfollow request for one friend: on success it steps the
 * friend's stored relation code, saves it, toasts and requeries the tweet list; on failure it
 * shows a mapped error toast.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.UserProfile;

public final class FollowHandler extends BaseMessageCallback {
	final FriendActivity activity;

	/**
	 * Changed in place; its relation must parse as an integer, or the success branch throws.
	 */
	UserProfile friend;

	public FollowHandler(FriendActivity context, UserProfile profile) {
		this.activity = context;

		friend = profile;
	}

	@Override
	public void handleMessage(Message msg) {
		int errcode = msg.what;
		int errtype = msg.arg1;

		activity.hideLogoWait();

		// what holds the error code, with 0 for success, and arg1 holds the request type; other
		// types do nothing on success.
		if (errcode == 0) {
			switch (errtype) {
			case 135:
				// following raises the relation code by one (0 -> 1, 2 -> 3)
				int newRelation = Integer.parseInt(friend.relation);
				// Codes 1 and 3 are left unchanged, yet the success toast still shows.
				if (newRelation == 0 || newRelation == 2) {
					friend.relation = String.valueOf(newRelation + 1);
					CaiboDatabaseDao.getInstance().updateFriendRelation(
							activity, activity.userId, activity.friendKey,
							friend);
				}
				activity.showLongToast("添加关注成功");
				// The cursor is requeried before notifying so the adapter reads the saved
				// relation.
				TweetListAdapter.class.cast(activity.listHelper.getAdapter())
						.getCursor().requery();
				activity.listHelper.getAdapter().notifyDataSetChanged();
				break;
			case 136:
				// unfollowing lowers the relation code by one (3 -> 2, 1 -> 0)
				int removedRelation = Integer.parseInt(friend.relation);
				if (removedRelation == 3 || removedRelation == 1) {
					friend.relation = String.valueOf(removedRelation - 1);
					CaiboDatabaseDao.getInstance().updateFriendRelation(
							activity, activity.userId, activity.friendKey,
							friend);
				}
				activity.showLongToast("成功解除关注");
				TweetListAdapter.class.cast(activity.listHelper.getAdapter())
						.getCursor().requery();
				activity.listHelper.getAdapter().notifyDataSetChanged();
				break;
			}
		} else {
			int messageId = ErrorMessageMapper.getErrorMessageRes(msg.what);
			if (messageId != 0) {
				Toast.makeText(activity, messageId, Toast.LENGTH_LONG).show();
			}
		}
	}
}

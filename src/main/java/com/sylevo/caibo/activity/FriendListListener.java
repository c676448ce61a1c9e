/*
 * Reacts to list events: opening starts the idle timer, closing loads the next page, and a row tap
 * reads that row's friend from the cursor, then, by friendKey, opens the profile or returns the
 * friend to the caller.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.UserProfile;
import com.zentarex.widget.ListRefreshHelper;

final class FriendListListener implements ListActionCallback {
	final FriendActivity activity;

	FriendListListener(FriendActivity friendActivity) {
		activity = friendActivity;
	}

	@Override
	public void onOpen() {
		activity.startIdleTimer();
	}

	@Override
	public void onClose() {
		activity.loadNextPage();

	}
	@Override
	public void onItemSelected(ListRefreshHelper listView, View view,
			int position) {
		// Taps do nothing for any friendKey other than 1, 2, 5 and 6.
		if (1 == activity.friendKey
				|| 2 == activity.friendKey
				|| 5 == activity.friendKey
				|| 6 == activity.friendKey) {
			// Adapter items sit one behind list positions, so the row at position 1 reads item 0.
			Cursor cursor = (Cursor) listView.getAdapter().getItem(position - 1);

			UserProfile profile = CaiboDatabaseDao.getInstance()
					.readFriendRecord(cursor, null);

			String userId = profile.userId;
			String nickName = profile.nickName;
			if (1 == activity.friendKey) {
				Intent intent = PersonalInformationActivity.newIntent(activity,
						userId, nickName, 0);
				activity.startActivity(intent);
			} else if (6 == activity.friendKey) {

				// With selectFriend set, key 6 returns "@" plus the nickname and closes; otherwise
				// it opens the profile as key 1 does.
				if (activity.selectFriend) {
					Intent intent = new Intent(activity,
							SearchContactActivity.class);
					intent.putExtra("friend_nickname_key",
							"@" + nickName);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				} else {
					Intent intent = PersonalInformationActivity.newIntent(
							activity, userId, nickName, 0);
					activity.startActivity(intent);
				}

			} else if (2 == activity.friendKey) {
				Intent intent = PersonalInformationActivity.newIntent(activity,
						userId, nickName, 1);
				activity.startActivity(intent);
			} else if (5 == activity.friendKey) {
				// Key 5 returns the nickname without an @ prefix, along with the user id, and
				// closes.
				Intent intent = new Intent();
				intent.putExtra("friend_nickname_key",
						nickName);
				intent.putExtra("friend_user_id", userId);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		}
	}
}

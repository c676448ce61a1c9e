/*
 * Stores received pages of friend profiles in the local database and updates the friend list.
 * onResult clears stored friends on reload types, inserts the page and advances pageIndex;
 * handleMessage reads the page size from arg2 and the type from arg1 to update the list.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.UserProfile;

final class FriendListHandler extends BaseMessageCallback {
	final FriendActivity activity;

	FriendListHandler(FriendActivity friendActivity) {
		activity = friendActivity;
	}

	@Override
	public void onResult(int key, int type, int result, Object data) {
		int dataCount = 0;
		// Reload types first clear this user's stored friends for the current key, so the new page
		// replaces the list instead of adding to it.
		switch (type) {
		case 82:
		case 129:
		case 131:
		case 133:
		case 147:
			activity.pageIndex = 0;
			CaiboDatabaseDao.getInstance().deleteFriends(activity,
					activity.userId, activity.friendKey);
			break;
		}
		UserProfile[] tweets = (UserProfile[]) data;

		if (tweets != null && tweets.length > 0) {
			dataCount = tweets.length;
			CaiboDatabaseDao.getInstance().insertFriends(activity,
					activity.userId, activity.friendKey, tweets);
		}
		if (dataCount > 0) {
			activity.pageIndex++;
		}
		super.onResult(key, type, dataCount, null);
	}

	@Override
	public void handleMessage(Message msg) {
		int errCode = msg.what;
		int errType = msg.arg1;
		int dataCount = msg.arg2;
		activity.hideLogoWait();
		if (errCode == 0) {
			// No rows and no stored page means the list is empty.
			if (dataCount == 0 && activity.pageIndex == 0) {
				activity.showLongToast("暂无数据");
			} else {
				// fewer than 30 results means there is no further page
				boolean haveMoreData = dataCount < 30 ? false : true;
				activity.listHelper.refreshData(haveMoreData);
			}
			switch (errType) {
			case 82:
			case 129:
			case 131:
			case 133:
			case 147:
				activity.listHelper.completeRefresh();
				activity.lastRequestId = -1;
				break;
			// Paging types call updateFooter(false) and set pageSize to -1.
			case 84:
			case 134:
			case 148:
				activity.listHelper.updateFooter(false);
				activity.pageSize = -1;
				break;
			case 130:
				activity.listHelper.updateFooter(false);
				activity.pageSize = -1;
				break;
			case 132:
				activity.listHelper.updateFooter(false);
				activity.pageSize = -1;
				break;
			default:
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

/*
 * Moves timeline request results into the database and then updates the list. onResult deletes
 * stored rows on a refresh request, inserts any returned tweets, bumps pageIndex and posts the
 * tweet count as arg2. handleMessage ends the refresh or load-more state, decides whether more
 * pages exist and shows errors.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.Tweet;

final class TimeLineMessageCallback extends BaseMessageCallback {

	final TimeLineBaseActivity activity;
	TimeLineMessageCallback(final TimeLineBaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onResult(int taskId, int requestCode, int resultCode, Object result) {
		int count = 0;
		// Codes 54, 17, 19, 33 and 39 are the refresh requests that handleMessage pairs with
		// completeRefresh: pageIndex resets to 0 and this timeline's stored rows are deleted
		// before the new ones are inserted.
		if (requestCode == 54
				|| requestCode == 17
				|| requestCode == 19
				|| requestCode == 33
				|| requestCode == 39) {
			activity.pageIndex = 0;
			CaiboDatabaseDao.getInstance().deleteRecordsByTag(activity, activity.currentUser, activity.getTimelineType(), activity.userId);
		}
		if (result != null) {
			Tweet[] groups = (Tweet[]) result;
			count = groups.length;
			if (groups != null && groups.length > 0) {
				// pageIndex counts non-empty pages, e.g. a refresh that returns 20 tweets leaves
				// it at 1.
				activity.pageIndex++;
				CaiboDatabaseDao.getInstance().insertTimelineGroups(activity, activity.currentUser, activity.getTimelineType(), activity.userId, groups);
			}
		}
		// The tweet count replaces resultCode as arg2; the tweets themselves are not posted,
		// because they are already in the database.
		super.onResult(taskId, requestCode, count, null);
	}

	@Override
	public final void handleMessage(Message msg) {
		// Messages that arrive while created is false are dropped.
		if (activity.created == false) {
			return;
		}
		activity.hideLogoWait();
		int status = msg.what;
		int requestType = msg.arg1;
		int count = msg.arg2;
		// A page of 20 or more tweets means more may follow: 20 gives true, 19 gives false.
		boolean hasMore = count >= 20;
		if (status == 0) {
			if (requestType == 54
					|| requestType == 19
					|| requestType == 17
					|| requestType == 33
					|| requestType == 39) {
				activity.refreshRequestId = -1;
				if (count == 0
						&& activity.pageIndex == 0) {
					activity.showLongToast("");
				}
				activity.listHelper.refreshData(hasMore);
				activity.listHelper.completeRefresh();
			} else if (requestType == 55
					|| requestType == 20
					|| requestType == 18
					|| requestType == 34
					|| requestType == 40) {
				activity.loadMoreRequestId = -1;
				activity.listHelper.refreshData(hasMore);
			}
		} else {
			// On any failure both request ids go back to -1, whatever the request type.
			if (requestType == 54
					|| requestType == 19
					|| requestType == 17
					|| requestType == 33
					|| requestType == 39) {
				activity.listHelper.completeRefresh();
			}
			activity.refreshRequestId = -1;
			activity.loadMoreRequestId = -1;
			// A failed request 52 carries a message string in obj; other failures map the status
			// to a string resource, and 0 means no toast is shown.
			if (requestType == 52) {
				String version = (String) msg.obj;
				activity.showLongToast(version);
			} else {
				int resourceId = ErrorMessageMapper.getErrorMessageRes(status);
				if (resourceId != 0) {
					Toast.makeText(activity, resourceId, Toast.LENGTH_LONG).show();
				}
			}
		}
	}

}

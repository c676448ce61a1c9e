/*
 * Stores each page of followed users in the local friends table and then refreshes the pull list.
 * onResult runs with the parsed profiles, adjusts pageIndex and the table, and passes only a count
 * on to the base callback. handleMessage then ends the refresh and uses the count in arg2 to
 * decide whether more pages exist.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.UserProfile;

final class SearchContactHandler extends BaseMessageCallback {

    final SearchContactActivity activity;

    SearchContactHandler(SearchContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(int resultCode, int command, int totalResults, Object obj) {
        UserProfile[] profiles = (UserProfile[]) obj;
        // The first page (131, on open and on pull-to-refresh) replaces the stored list.
        if (command == 131) {
            this.activity.pageIndex = 0;
            CaiboDatabaseDao.getInstance().deleteFriends(this.activity, this.activity.userId, 7);
        }
        // Null and empty arrays both give 0, so nothing is inserted and pageIndex stays the same.
        int profileCount = profiles != null && profiles.length > 0 ? profiles.length : 0;
        if (profileCount > 0) {
            CaiboDatabaseDao.getInstance().insertFriends(this.activity, this.activity.userId,
                    7, profiles);
        }
        if (profileCount > 0) {
            ++this.activity.pageIndex;
        }
        // obj is passed on as null because the profiles are already stored in the table.
        super.onResult(resultCode, command, profileCount, null);
    }

    @Override
    public final void handleMessage(Message msg) {
        this.activity.hideLogoWait();
        this.activity.pullAdapter.completeRefresh();
        int resultCode = msg.what;
        if (resultCode == 0) {
            int resultCount = msg.arg2;
            // Only a full page of 30 keeps load-more on. For example, 12 results turn it off.
            this.activity.pullAdapter.refreshData(resultCount == 30);
        } else {
            int resId = ErrorMessageMapper.getErrorMessageRes(resultCode);
            if (resId != 0) {
                Toast.makeText(this.activity, resId, Toast.LENGTH_LONG).show();
            }
        }
    }
}

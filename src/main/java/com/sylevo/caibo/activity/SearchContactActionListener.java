/*
 * Drives the contact picker's pull-to-refresh list. Opening requests the first page of followed
 * users and closing requests the next page, with replies going to the activity's callback, which
 * keeps pageIndex in step. Selecting a row either returns a nickname to the caller or opens a
 * wider friend search.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.UserProfile;
import com.sylevo.caibo.service.RequestSender;
import com.zentarex.widget.ListRefreshHelper;

final class SearchContactActionListener implements ListActionCallback {

    final SearchContactActivity activity;

    SearchContactActionListener(SearchContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        RequestSender.getInstance().sendAttentionList(activity.userId, activity.callback);
    }

    @Override
    public void onItemSelected(ListRefreshHelper listView, View view, int id) {
        // The two footer rows are checked first. Any other view is treated as a cursor row.
        if (view.equals(activity.onlineHeader)) {
            Intent intent = new Intent();
            // The text watcher has already set onlineHeader to the typed text with an @ prefix, so
            // it is returned as is.
            intent.putExtra("friend_nickname_key", activity.onlineHeader.getText());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (view.equals(activity.localHeader)) {
            String keyword = activity.searchInput.getText().toString();
            // Passes the raw typed text, untrimmed, together with the user id.
            Intent intent = FriendActivity.buildSearchIntent(activity, keyword, activity.userId);
            activity.startActivityForResult(intent, 1);
        } else {
            // id is shifted down by one before indexing the adapter, so row id 1 reads item 0.
            Cursor cursor = (Cursor) ((TweetListAdapter) activity.pullAdapter.getAdapter())
                    .getItem(id - 1);
            CaiboDatabaseDao databaseDao = CaiboDatabaseDao.getInstance();
            UserProfile profile = databaseDao.readFriendRecord(cursor, null);
            String nickname = profile.nickName;
            Intent intent = new Intent();
            // The @ prefix gives the same form as the onlineHeader branch.
            intent.putExtra("friend_nickname_key", "@" + nickname);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onClose() {
        // Asks for page pageIndex + 1. The handler raises pageIndex only when a page brings
        // results, so after an empty page the same page is requested again.
        RequestSender.getInstance().sendAttentionListPage(activity.userId, activity.pageIndex + 1,
                activity.callback);
    }
}

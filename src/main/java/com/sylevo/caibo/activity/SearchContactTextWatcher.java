/*
 * Filters the contact picker as the user types. Non-empty text queries the stored friends by
 * nickname, adds the two footer rows once and turns off paging. Clearing the text removes the
 * footers, restores paging and shows the full stored list again. footersShown keeps the footers
 * from being added twice while typing continues.
 */
package com.sylevo.caibo.activity;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;

import com.sylevo.caibo.database.CaiboDatabaseDao;

final class SearchContactTextWatcher implements TextWatcher {

    final SearchContactActivity activity;

    boolean footersShown;

    SearchContactTextWatcher(SearchContactActivity activity) {
        this.activity = activity;
        footersShown = false;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text.length() > 0) {
            if (!footersShown) {
                // Load-more stays off while a filter is shown, and is turned back on only when the
                // text is cleared.
                activity.pullAdapter.setHasMore(false);
                activity.listView.getRefreshableView().addFooterView(activity.onlineHeader);
                activity.listView.getRefreshableView().addFooterView(activity.localHeader);
                footersShown = true;
            }
            CaiboDatabaseDao databaseDao = CaiboDatabaseDao.getInstance();
            Cursor contactSet = databaseDao.queryFriendsByNickname(this.activity,
                    activity.userId, text.toString());
            activity.cursorAdapter.changeCursor(contactSet);
            // Typing "li" sets the row to "@li", which onItemSelected returns as the chosen
            // nickname.
            activity.onlineHeader.setText("@" + text);
        } else {
            // Runs on every change that leaves the text empty. ListView.removeFooterView on a
            // footer that is not present leaves the list unchanged.
            activity.listView.getRefreshableView().removeFooterView(activity.onlineHeader);
            activity.listView.getRefreshableView().removeFooterView(activity.localHeader);
            activity.pullAdapter.setHasMore(true);
            CaiboDatabaseDao databaseDao = CaiboDatabaseDao.getInstance();
            // Group 7 is the same group that SearchContactHandler clears and fills with followed
            // users.
            Cursor contactSet = databaseDao.queryFriends(this.activity, activity.userId, 7);
            activity.cursorAdapter.changeCursor(contactSet);
            footersShown = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

/*
 * Opens PKUserBetRecordActivity for the tapped result, passing its user id and nickname plus a
 * frompksearch flag set to true.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibo.model.BetOrder;

final class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

    final SearchResultActivity activity;

    SearchResultItemClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // position is used as the items index without any offset.
        BetOrder item = activity.items.get(position);
        Intent intent = new Intent(activity, PKUserBetRecordActivity.class);
        intent.putExtra("userid", item.userId);
        intent.putExtra("username", item.nickName);
        intent.putExtra("frompksearch", true);
        activity.startActivity(intent);
    }
}

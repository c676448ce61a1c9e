/*
 * On a row tap, stores the tapped FollowUser as the activity's currentUser. It then asks
 * RequestSender to look up that user's id by userName, with the activity's data callback taking
 * the reply.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibo.service.RequestSender;

final class GenDanUserItemClickListener implements AdapterView.OnItemClickListener {

    final GenDanUserListActivity activity;

    GenDanUserItemClickListener(final GenDanUserListActivity app)
    {
        activity = app;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // position is used directly as an allItems index, so any header row in the list would
        // shift it.
        activity.currentUser = activity.allItems.get(position);
        RequestSender.getInstance().sendUserIdByUserName(activity.currentUser.userName, activity.getDataCallback());
    }
}

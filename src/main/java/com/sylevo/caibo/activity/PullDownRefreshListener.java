/*
 * Handles a pull on the bet record scroll view. It marks the activity as changed, then either
 * refreshes the live match details or clears the screen and reloads the record.
 */
package com.sylevo.caibo.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sylevo.app.request.RequestBuilder;

final class PullDownRefreshListener implements
        PullToRefreshBase.OnRefreshListener<ScrollView> {

    PullDownRefreshListener(MyBetRecordInfoActivity base) {
        activity = base;
    }

    final MyBetRecordInfoActivity  activity;

    @Override
    public final void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Set on every pull, whichever branch runs below.
        activity.isChanged = true;
        // While live scores run (isPaused), only the live details are asked again. Otherwise the
        // content is cleared and a detail request is sent.
        if (activity.isPaused) {
            MyBetRecordInfoActivity.requestItemInfo(activity);
        } else {
            MyBetRecordInfoActivity.resetContent(activity);
            // For bet numbers 202 and 203, lastSession becomes "huntou" before the request; other
            // numbers keep the current lastSession.
            if (activity.betNumber.equals("202") || activity.betNumber.equals("203")) {// 合买
                activity.lastSession = "huntou";
            }
            // The first argument is followUserId with "jjyh" appended, so "42" becomes "42jjyh".
            // The value send returns is kept in resultCode.
            activity.resultCode = activity.requestSender.send(activity.getClass().getName(), RequestBuilder.createDetailRequest(activity.getDataCallback(),
                    MyBetRecordInfoActivity.getClientConfig(), activity.followUserId + "jjyh", "", activity.lastSession, activity.chaseId));
        }
    }
}

package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class BetRecordDataCallback implements EventCallback {

    final MyBetRecordInfoActivity  activity;
    BetRecordDataCallback(MyBetRecordInfoActivity base) {
        activity = base;
    }
    @Override
    public void onEvent(int action, Object... params) {
        // Re-requests the matches' live details on every event, whatever the action.
        MyBetRecordInfoActivity.requestItemInfo(activity);
    }
}

package com.sylevo.caibo.activity;

import com.zentarex.widget.ResultCallback;

final class BetRecordUrlCallback implements ResultCallback {

    final MyBetRecordInfoActivity  activity;
    BetRecordUrlCallback(MyBetRecordInfoActivity base) {
        activity = base;
    }
    @Override
    public final void onResult(Object... params) {
        // The picked menu label must be the first argument and a String, or this throws.
        String resultUrl = (String) params[0];
        MyBetRecordInfoActivity.onMenuItemSelected(activity, resultUrl);
    }
}

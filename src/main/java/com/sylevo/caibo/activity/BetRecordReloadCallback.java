package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class BetRecordReloadCallback implements EventCallback {

    final MyBetRecordInfoActivity  activity;

    BetRecordReloadCallback(MyBetRecordInfoActivity base) {
        activity = base;
    }

    @Override
    public final void onEvent(int action, Object... params) {
        // The action and params are ignored; every event closes the panel unless it is animating.
        activity.hidePopupPanel();
    }
}

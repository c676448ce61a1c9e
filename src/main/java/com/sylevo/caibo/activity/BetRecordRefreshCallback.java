/*
 * Redraws the betting adapter's scheme view on action 101; other actions, or a null
 * bettingAdapter, do nothing.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class BetRecordRefreshCallback implements EventCallback {

    final MyBetRecordInfoActivity  activity;
    BetRecordRefreshCallback(MyBetRecordInfoActivity base) {
       activity = base;
    }

    @Override
    public final void onEvent(int action, Object... params) {
        if (action == 101 && activity.bettingAdapter != null) {
            activity.bettingAdapter.showSchemeView();
        }
    }
}

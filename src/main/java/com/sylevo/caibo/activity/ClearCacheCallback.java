/*
 * On action 0, shows a "清除中..." progress dialog and posts networkRunnable on cacheHandler; every
 * action returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class ClearCacheCallback implements BetCallback {
    final MoreItemsActivity  activity;
    ClearCacheCallback(MoreItemsActivity base) {
        activity = base;
    }
    @Override
    public boolean onAction(int action, Object... args) {
        if (action == 0) {
            activity.showProgressDialog(activity.context, "清除中...");
            activity.cacheHandler.post(activity.networkRunnable);
           
        }
        return true;
    }
}

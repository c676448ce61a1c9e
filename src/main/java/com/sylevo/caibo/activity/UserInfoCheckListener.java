/*
 * Callback for UserInfoCheckActivity that ignores the event id and arguments and always returns
 * true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class UserInfoCheckListener implements BetCallback {
    final UserInfoCheckActivity activity;

    UserInfoCheckListener(UserInfoCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int eventId, Object... args) {
        return true;
    }
}

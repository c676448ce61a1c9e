/*
 * Forwards a text result to PKMybetRecordActivity.onMenuItemSelected; args[0] must exist and be a
 * String, or the index or the cast fails.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.ResultCallback;

final class MyBetRecordTextListener implements ResultCallback {
    final PKMybetRecordActivity activity;

    MyBetRecordTextListener(final PKMybetRecordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(final Object... args) {
        final String text = (String) args[0];
        PKMybetRecordActivity.onMenuItemSelected(activity, text);
    }
}

/*
 * Opens a web view screen when a value of type 3 is selected. It always returns false, whatever
 * the type.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.zentarex.widget.ValueSelectListener;

final class UserInfoLinkListener implements ValueSelectListener {
    final UserInfoCheckActivity activity;

    UserInfoLinkListener(UserInfoCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onValueSelected(String value, int type) {
        // Other types, or a null value for type 3, are ignored.
        if(type == 3 && value != null) {
            Intent intent = ZuCaiWebViewActivity.newIntent(this.activity, value);
            this.activity.startActivity(intent);
        }

        return false;
    }
}

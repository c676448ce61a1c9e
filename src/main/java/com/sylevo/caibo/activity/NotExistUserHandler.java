/*
 * Handler that shows a centered long toast with the not-existing-user text for any message, using
 * the context of the LoginHandle it was built with. Message contents are ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.sylevo.zgzcw.R;

final class NotExistUserHandler extends Handler {
    final LoginHandle loginHandle;

    NotExistUserHandler(LoginHandle loginHandle) {
        this.loginHandle = loginHandle;
    }

    @Override
    public final void handleMessage(Message msg) {
        Toast toast = Toast.makeText(loginHandle.context, R.string.err_notexistsuser, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}

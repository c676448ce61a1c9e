/*
 * Handler that shows a centered long toast for a login failure, using LoginHandle's context and
 * the String carried in msg.obj.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

final class LoginErrorHandler extends Handler {
    final LoginHandle loginHandle;

    LoginErrorHandler(LoginHandle loginHandle) {
        this.loginHandle = loginHandle;
    }

    @Override
    public final void handleMessage(Message msg) {
        // A message with no object shows nothing. An empty string falls back to the
        // not-existing-user text, which is what LoginHandle sends when a failure carried no text.
        if (null != msg.obj) {
            String message = (String) msg.obj;
            if (!StringUtils.isEmpty(message)) {
                Toast toast = Toast.makeText(loginHandle.context, message, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Toast toast = Toast.makeText(loginHandle.context, R.string.err_notexistsuser, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

        }
    }
}

/*
 * Handler that shows a short no-nickname tip in LoginHandle's context for any message; LoginHandle
 * sends to it when a profile's nickname is blank.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.zgzcw.R;

final class NoNicknameHandler extends Handler {
    final LoginHandle loginHandle;

    NoNicknameHandler(LoginHandle loginHandle) {
        this.loginHandle = loginHandle;
    }

    @Override
    public final void handleMessage(Message msg) {
        Toast.makeText(loginHandle.context, R.string.nonicknametips, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Handles the confirm button of the password dialog opened by TopButtonClickListener. It reads the
 * typed password and sends either a cancel-top request or a set request for the voice's option11
 * value, depending on the voice's flagTwo. The activity's loading flag stops a second request
 * while one is in flight, and the new request id is stored in the activity's pendingRequestId.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.transaction.RequestGroup;

final class PasswordDialogListener implements DialogInterface.OnClickListener {
    final TopButtonClickListener listener;
    final EditText editText;

    PasswordDialogListener(TopButtonClickListener listener, EditText editText) {
        super();
        this.listener = listener;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String password = editText.getText().toString();
        boolean isFlagTwo = this.listener.voice.isFlagTwo();

        // While an earlier request is still pending, only a toast is shown and nothing is sent.
        if (this.listener.adapter.activity.loading == true) {
            this.listener.adapter.activity.showLongToast("正在等待回传数据,请稍后...");
            return;
        }

        this.listener.adapter.activity.title = this.listener.voice.getOption11();
        // Loading is set before sending, so a repeat tap during the request hits the check above.
        this.listener.adapter.activity.loading = true;

        if(isFlagTwo) {
            this.listener.adapter.activity.pendingRequestId = RequestSender.getInstance().sendCancelPushTopVoice(this.listener.adapter.activity.getDataCallback(), this.listener.adapter.activity.getLoginUsername(), password, this.listener.voice.getOption11());
        } else {
            RequestGroup dataCallback = (RequestGroup)this.listener.adapter.activity.getDataCallback();
            this.listener.adapter.activity.pendingRequestId = RequestSender.getInstance().sendSet(dataCallback, this.listener.adapter.activity.getLoginUsername(), password, this.listener.voice.getOption11());
        }
    }
}

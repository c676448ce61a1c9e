/*
 * Drives the verification-code step of password recovery from status messages. A success for event
 * type 769 with a payload starts a PeriodicTimer on the activity's sendListener, shows a toast and
 * stores the payload as verifyId. A success for event type 770 with a payload stores it as
 * requestId, then opens FindPassWordChange with the user name and that id and closes this screen.
 * A failure shows the error text as a toast.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.sylevo.betting.PeriodicTimer;

final class FindPassWordCheckingHandler extends BaseMessageCallback {
    final FindPassWordChecking activity;

    FindPassWordCheckingHandler(FindPassWordChecking activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(int errorCode, int eventType, int startIndex, Object data) {
        super.onResult(errorCode, eventType, startIndex, data);
    }

    @Override
    public final void onAlert(int errorCode, int eventType, int startIndex, Object data) {
        super.onAlert(errorCode, eventType, startIndex, data);
    }

    @Override
    public final void handleMessage(Message msg) {
        int errorCode = msg.what;
        int eventType = msg.arg1;
        // Successes with a null payload or any other event type are ignored.
        if (errorCode == 0) {
            if (eventType == 769) {
                if (msg.obj != null) {
                    this.activity.countdownTimer = new PeriodicTimer(0, 1000, this.activity.sendListener);
                    this.activity.countdownTimer.start();
                    this.activity.showLongToast("短信发送成功，请查收。如一分钟内，没有收到任何短信内容，请重新获取验证码。");
                    this.activity.verifyId = (String) msg.obj;
                    return;
                }
                return;
            } else if (eventType == 770 && msg.obj != null) {
                this.activity.requestId = (String) msg.obj;
                this.activity.showLongToast("十分钟之内必须修改密码");
                Intent intent = FindPassWordChange.createIntent(this.activity, this.activity.userName, this.activity.requestId);
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
            } else {
                return;
            }
        } else if (errorCode == -1) {
            // A failure must carry a non-null obj, since its text is read directly. When the text
            // contains the fixed phrase, the countdown is reset the same way the countdown
            // callback ends it.
            if (msg.obj.toString().indexOf("小时内已经尝试") > -1) {
                this.activity.countdownContainer.setVisibility(View.GONE);
                this.activity.noteText.setVisibility(View.VISIBLE);
                this.activity.getCodeButton.setEnabled(true);
                if (this.activity.countdownTimer != null) {
                    this.activity.countdownTimer.stop();
                    this.activity.countdownTimer = null;
                }
                // 60 restores the starting value that FindPassWordCountdownCallback counts down
                // from.
                this.activity.countdownSeconds = 60;
            }
            this.activity.showLongToast((String) msg.obj);
        }
    }
}

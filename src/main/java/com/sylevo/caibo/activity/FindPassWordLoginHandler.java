/*
 * Handles the username-lookup reply in password recovery. A success for event type 768 carries a
 * list whose first entry is a result flag and whose second is a mobile number. Flag "1" with a
 * non-empty number opens FindPassWordChecking with the mobile and user name and closes this
 * screen. Flag "1" with an empty number, or any other flag, shows a toast instead. A failure (-1)
 * dismisses the progress dialog and shows the message text as a toast.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Message;

import java.util.ArrayList;

final class FindPassWordLoginHandler extends BaseMessageCallback {
    final FindPassWordLogin activity;

    FindPassWordLoginHandler(FindPassWordLogin activity) {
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
        if (errorCode == 0) {
            if (eventType == 768 && msg.obj != null) {
                // Progress is dismissed only on this path; a success of another type or with no
                // payload leaves it showing.
                this.activity.dismissProgress();
                ArrayList arrayList = (ArrayList) msg.obj;
                // Both entries must be Strings, and a list shorter than two entries throws here.
                String res = (String) arrayList.get(0);
                String mobile = (String) arrayList.get(1);
                if (res.equals("1")) {
                    if (!mobile.equals("")) {
                        this.activity.lastInput = mobile;
                        Intent intent = new Intent();
                        intent.setClass(this.activity, FindPassWordChecking.class);
                        intent.putExtra("mobile", this.activity.lastInput);
                        // The user name extra comes from the input view's hintText field.
                        intent.putExtra("username", this.activity.usernameInput.hintText);
                        this.activity.startActivity(intent);
                        this.activity.finish();
                        return;
                    }
                    this.activity.showLongToast("没有绑定手机，无法找回密码，请联系客服");
                    return;
                }
                this.activity.showLongToast("您填写的用户名错误");
                return;
            }
            return;
        } else if (errorCode == -1 && (msg.obj.toString().equals("") || msg.obj != null)) {
            this.activity.dismissProgress();
            this.activity.showLongToast((String) msg.obj);
        }
    }
}

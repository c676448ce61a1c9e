/*
 * Handles the user-info reply for BackgroundService: it stores the returned profile fields in
 * preferences and, for one account state, sends a follow-up request built from stored identity
 * data.
 */
package com.sylevo.caibo.service;

import android.os.Message;

import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.caibo.activity.SharedPrefsUtil;
import com.sylevo.caibo.model.AuthStatus;
import com.zentarex.util.LotteryUtils;

final class UserInfoHandler extends BaseMessageCallback {
    final BackgroundService service;

    UserInfoHandler(BackgroundService service) {
		super();
        this.service = service;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        int arg1 = message.arg1;
        // Replies without a body are ignored, as is any arg1 other than 406 and any reply whose
        // what is not 0.
        if(message.obj == null) {
            return;
        } else {
            switch(arg1) {
                case 406:
                    if(what != 0) {
                        return;
                    }

                    AuthStatus info;
                    // A userStatus of "0" stores nothing.
                    if((info = (AuthStatus)message.obj).userStatus.equals("0")) {
                        return;
                    } else {
                        SharedPrefsUtil.putString(service, "headUrl", info.midImage);
                        SharedPrefsUtil.putString(service, "unionState", info.unionStatus);
                        SharedPrefsUtil.putString(service, "registersource", info.registerSource);
                        SharedPrefsUtil.putString(service, "addictSwitch", info.addictSwitch);
                        CaiboApp.getInstance();
                        CaiboApp.savePassword(info.accessToken);
                        // autheniction becomes true for any authentication value other than "0".
                        if(info.authentication.equals("0")) {
                            SharedPrefsUtil.putBoolean(service, "autheniction", false);
                        } else {
                            SharedPrefsUtil.putBoolean(service, "autheniction", true);
                        }

                        // isbindmobile is stored false when bindMobile is "1" and true otherwise.
                        if(info.bindMobile.equals("1")) {
                            SharedPrefsUtil.putBoolean(service, "isbindmobile", false);
                        } else {
                            SharedPrefsUtil.putBoolean(service, "isbindmobile", true);
                        }

                        // Both flags are read back right after being written. So the request is
                        // sent only when activityFee is "0", authentication is "0" and bindMobile
                        // is "1".
                        if(!info.activityFee.equals("0") || SharedPrefsUtil.getBooleanDefaultTrue(service, "autheniction") || SharedPrefsUtil.getBooleanDefaultTrue(service, "isbindmobile")) {
                            return;
                        }

                        // An ID card never stored is sent as an empty one.
                        String idCard = SharedPrefsUtil.getString2(service, "UserIDCard");
                        String trueName = SharedPrefsUtil.getString2(service, "loginTrueName");
                        String mobile = SharedPrefsUtil.getString2(service, "key_usermobile");
                        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
                        // The request is keyed by this handler's class name. It carries the
                        // lower-cased ID card, user id, true name, mobile, subscriber id and the
                        // fixed value "9". The current account must be non-null here.
                        CaiboApp.getInstance().getRequestManager().send(this.getClass().getName(), 
                        		RequestBuilder.build(service.listener, ClientConfig.getInstance(), idCard == null ? "" : idCard.toLowerCase(), userId, trueName, 
                        				mobile, LotteryUtils.getSubscriberIdOrDefault(service), "9"));
                        return;
                    }
                default:
            }
        }
    }
}

/*
 * Receives login-related replies and turns them into stored settings, a cached account and UI
 * feedback. onResult branches on cmdId and subCmd: a user profile (0/1) is written to shared
 * preferences and the account cache, then passed to the base class as a LotteryInfo; notification
 * flags (0/364) and a session id (0/1560) are stored; a failure (605) dismisses the progress
 * dialog and passes its text to LoginErrorHandler. handleMessage treats what 0 as a successful
 * login carrying a LotteryInfo: it sets the current account and sends follow-up requests, and
 * unless silent it notifies the caller and starts BackgroundService.
 */
package com.sylevo.caibo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.lottery.bet.HeartbeatReply;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.ItemCache;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.UserProfile;
import com.sylevo.caibo.service.BackgroundService;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;
import com.zentarex.transaction.RequestGroup;

import java.util.HashMap;

public final class LoginHandle extends BaseMessageCallback {
    /**
     * Set true by the constructor.
     */
    boolean active;
    Context context;
    /**
     * Receives an empty message 0 after a successful login, unless silent is set.
     */
    Handler callbackHandler;
    /**
     * Dismissed and then set to null on failure and in handleMessage, so a later pass skips it.
     */
    ProgressDialog progressDialog;
    String username;
    String password;
    String avatarUrl;
    /**
     * When true, a successful login sends no callback message, shows no toast and starts no
     * service; the current account and follow-up requests are still handled.
     */
    boolean silent = false;

    /**
     * These Handlers are built with the no-argument constructor, so they bind to the Looper of the
     * thread that creates this LoginHandle; that thread must have one.
     */
    private Handler errorHandler = new LoginErrorHandler(this);
    private Handler noNicknameHandler = new NoNicknameHandler(this);
    private Handler notExistUserHandler = new NotExistUserHandler(this);

    public LoginHandle(Context context, ProgressDialog progressDialog, String username, String password, Handler handler) {
        this.context = context;
        this.progressDialog = progressDialog;
        this.password = password;
        this.username = username;
        active = true;
        callbackHandler = handler;
    }

    @Override
    public final void onResult(final int cmdId, final int subCmd, final int nParam, Object source) {
        if (cmdId == 0) {
            String nickName;
            switch (subCmd) {
                case 1: {
                    // On this path source must be a UserProfile; any other type throws
                    // ClassCastException.
                    UserProfile userProfile = (UserProfile) source;
                    this.avatarUrl = userProfile.midImage;
                    SharedPrefsUtil.putString(context, "headUrl", this.avatarUrl);
                    // Null profile fields are stored as "" so later reads of these keys get a
                    // string rather than null.
                    SharedPrefsUtil.putString(context, "loginTrueName", (userProfile.legacyId == null) ? "" : userProfile.legacyId);
                    SharedPrefsUtil.putString(context, "UserIDCard", (userProfile.extra1 == null) ? "" : userProfile.extra1);
                    SharedPrefsUtil.putString(context, "loginUsername", userProfile.userName);
                    SharedPrefsUtil.putBoolean(context, "zj", true);
                    SharedPrefsUtil.putString(context, "unionState", userProfile.extra2);
                    SharedPrefsUtil.putString(context, "key_usermobile", userProfile.extra4);
                    SharedPrefsUtil.putString(context, "registersource", userProfile.extra3);
                    SharedPrefsUtil.putString(context, "logintype", "0");
                    // authentication 0 stores false; any other value, such as 1 or 2, stores true.
                    if (userProfile.authentication == 0) {
                        SharedPrefsUtil.putBoolean(context, "autheniction", false);
                    } else {
                        SharedPrefsUtil.putBoolean(context, "autheniction", true);
                    }

                    // bindMobile 1 stores isbindmobile false; every other value stores true.
                    if (userProfile.bindMobile == 1) {
                        SharedPrefsUtil.putBoolean(context, "isbindmobile", false);
                    } else {
                        SharedPrefsUtil.putBoolean(context, "isbindmobile", true);
                    }

                    LotteryInfo loginInfo = new LotteryInfo();
                    nickName = userProfile.nickName;
                    loginInfo.nickName = userProfile.nickName;
                    // 判断获得的nickName是否有效
                    if (nickName == null || nickName.trim().equals("")) {
                        // A blank nickname only dismisses the dialog and posts the tip; the code
                        // below still caches the account and forwards it.
                        progressDialog.dismiss();
                        noNicknameHandler.sendMessage(Message.obtain());
                    }
                    // The user name and password come from the constructor, not from the profile.
                    loginInfo.userId = userProfile.userId;
                    loginInfo.userName = username;
                    loginInfo.password = password;
                    loginInfo.savePassword = true;

                    // Add the new account to cache.
                    ItemCache itemCache = ItemCache.getInstance(context);

                    // The cache is keyed by nickName, so a repeat login with
                    // the same nickname replaces its entry instead of adding a second one.
                    if (itemCache.contains(loginInfo.nickName)) {
                        itemCache.update(loginInfo.nickName, loginInfo);
                    } else {
                        itemCache.add(loginInfo);
                    }

                    // The base class receives the built LotteryInfo in place of the raw
                    // UserProfile.
                    super.onResult(cmdId, subCmd, nParam, loginInfo);
                    break;
                }
                case 364: {
                    // Every listed key must map to a Boolean. A missing key yields null, and
                    // unboxing it throws. The "zj" value here overwrites the true written on the
                    // profile path.
                    HashMap<String, Object> map = (HashMap<String, Object>) source;
                    SharedPrefsUtil.putBoolean(
                            context, "zj", ((Boolean) (map.get("zj"))).booleanValue());
                    SharedPrefsUtil.putBoolean(
                            context, "ssqkj", ((Boolean) (map.get("ssqkj"))).booleanValue());
                    SharedPrefsUtil.putBoolean(
                            context, "sdkj", ((Boolean) (map.get("sdkj"))).booleanValue());
                    SharedPrefsUtil.putBoolean(
                            context, "qlckj", ((Boolean) (map.get("qlckj"))).booleanValue());
                    SharedPrefsUtil.putBoolean(
                            context, "qxckj", ((Boolean) (map.get("qxckj"))).booleanValue());
                    SharedPrefsUtil.putBoolean(
                            context, "dltkj", ((Boolean) (map.get("dltkj"))).booleanValue());
                    SharedPrefsUtil.putBoolean(
                            context, "pskj", ((Boolean) (map.get("pskj"))).booleanValue());
                    SharedPrefsUtil.putBoolean(
                            context, "eekj", ((Boolean) (map.get("eekj"))).booleanValue());
                    SharedPrefsUtil.putBoolean(
                            context, "zckj", ((Boolean) (map.get("zckj"))).booleanValue());
                    SharedPrefsUtil.putBoolean(
                            context, "lcbqckj", ((Boolean) (map.get("lcbqckj"))).booleanValue());
                    SharedPrefsUtil.putBoolean(
                            context, "scjqkj", ((Boolean) (map.get("scjqkj"))).booleanValue());
                    break;
                }
                case 1560: {
                    if (FileLogger.enabled) {
                        FileLogger.logDebug("LoginHandle", "获取sessionId返回");
                    }
                    final HeartbeatReply sessionIdObj = (HeartbeatReply) source;

                    // The session id is stored only when the application instance exists.
                    if (null != CaiboApp.getInstance()) {
                        CaiboApp.setSessionId(sessionIdObj.sessionId);
                    }

                    break;
                }

            }
        } else if (cmdId == 605) {
            if ((null != progressDialog) && (progressDialog.isShowing())) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            // 登录失败时，source中的数据为错误信息
            String msg = (null == source) ? "" : (String) source;
            // Sent with what 1 and the text as obj. An empty text makes LoginErrorHandler show the
            // not-existing-user message.
            errorHandler.sendMessage(errorHandler.obtainMessage(1, msg));
        }
    }

    @Override
    public final void onAlert(int cmdId, int subCmd, int nParam, Object source) {
        // Alerts go to the base class's onResult, not to this class's override, so they bypass the
        // switch above.
        super.onResult(cmdId, subCmd, nParam, source);
    }

    @Override
    public final void handleMessage(Message msg) {
        int errCode = msg.what;

        // Runs before the result check, so the dialog closes on both success and error codes.
        if ((null != progressDialog) && (progressDialog.isShowing())) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (errCode == 0) {
            // On success msg.obj must be a LotteryInfo.
            CaiboApp.getInstance().setCurrentAccount(((LotteryInfo) msg.obj));

            if (!silent) {
                callbackHandler.sendEmptyMessage(0);
            }

            // A null userId is replaced by a fixed id so the request is still sent.
            String orderId = ((LotteryInfo) msg.obj).userId != null ? ((LotteryInfo) msg.obj).userId : "99999999999999999";
            RequestSender.getInstance().sendPushStatusQuery((RequestGroup) this, orderId);

            // Uses the loginUsername that the profile path stored in shared preferences.
            CaiboApp.getInstance().getRequestManager().sendWithGroupTag(this, ClientConfig.getInstance(), SharedPrefsUtil.getString2(context, "loginUsername"));

            if (!silent) {
                Toast.makeText(context, R.string.login_succeed, Toast.LENGTH_LONG).show();
                Intent intent = new Intent();
                intent.setClass(context, BackgroundService.class);
                context.startService(intent);
            }

            // These run even when silent is set.
            CaiboApp.getInstance().registerMessageTypes();
            CaiboApp.getInstance().scheduleAlarms();
        } else {
            // Toast error message.
            int messageId = ErrorMessageMapper.getErrorMessageRes(errCode);
            // Codes the mapper does not know give 0 and show no toast.
            if (messageId != 0) {
                Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
            }
        }
    }
}

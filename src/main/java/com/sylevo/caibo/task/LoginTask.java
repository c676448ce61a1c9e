/*
 * Builds and reads the account requests: login, registration, recovery codes, device login and
 * third-party login. Each static factory makes a task with a fixed request type and an HttpRequest
 * from the LotteryApiClient singleton. sendRequest hands that request to notifyListener. When a
 * reply body arrives, handleResponse switches on the same request type, parses the JSON and
 * reports the outcome through postEvent or postAlert. Types 1 and 406 go through isSecurityPassed,
 * which builds a UserProfile or an AuthStatus. Some branches also write shared state: the access
 * token through CaiboApp.savePassword, the session id through CaiboApp.setSessionId, and the
 * unlogin id in shared preferences.
 */
package com.sylevo.caibo.task;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.SharedPrefsUtil;
import com.sylevo.caibo.match.CodeResult;
import com.sylevo.caibo.match.SourceMapResult;
import com.sylevo.caibo.model.AuthStatus;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.LotteryResult2;
import com.sylevo.caibo.model.RecoveryContact;
import com.sylevo.caibo.model.SimpleInfo;
import com.sylevo.caibo.model.UserProfile;
import com.sylevo.caibo.service.LotteryApiClient;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.http.HttpRequest;
import com.zentarex.util.text.TextUtils;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;
import com.zentarex.transaction.TransactionEngine;

import java.util.ArrayList;

/**
 * 验证登录的Task
 */
public final class LoginTask extends CaiboBaseTask
{
    /**
     * Every factory sets this to the call that the task stands for; if the client hands back null,
     * sendRequest sends nothing.
     */
    HttpRequest request = null;
    /**
     * The relogin branches (types 0 and 16) log under this tag, while the picture branches log
     * under their own tag, Loading.
     */
    String logTag = "LoginTask";

    /**
     * The constructor is private, so tasks only come from the static factories; each one fixes the
     * request type that handleResponse later switches on and fills in request before returning.
     */
    private LoginTask(TransactionEngine engine, int requestType)
    {
        super(engine, requestType);
    }

    /**
     * 创建用户登录请求
     */
    public static LoginTask createLoginRequest(TransactionEngine engine, String username, String password, String unloginId)
    {
        // Type 1 replies are routed to isSecurityPassed, which saves the access token and builds
        // the UserProfile.
        LoginTask task = new LoginTask(engine, 1);
        task.request = LotteryApiClient.getInstance().loginUser(username, password, unloginId);
        return task;
    }

    /**
     * 创建用户信息请求
     */
    public static LoginTask createAccountInfoRequest(TransactionEngine engine, String startDate, String endDate)
    {
        // Type 7 shares its reply branch with type 3 in handleResponse.
        LoginTask task = new LoginTask(engine, 7);
        task.request = LotteryApiClient.getInstance().keepUser(startDate, endDate);
        return task;
    }

    // 联合登陆查询账户信息
    public static LoginTask createAccountInfoRequestUnion(TransactionEngine engine, String startDate, String endDate)
    {
        // Type 807 replies are parsed as a CodeResult rather than read as raw JSON.
        LoginTask task = new LoginTask(engine, 807);
        task.request = LotteryApiClient.getInstance().deleteUnionUserShare(startDate, endDate);
        return task;
    }

    /**
     * 创建用户注册请求
     */
    public static LoginTask createRegisterRequest(TransactionEngine engine, String nickname, String email,
            String password, String amount)
    {
        // For type 791, success is a reply code of "0", whereas types 769, 770 and 771 treat "1"
        // as success.
        LoginTask task = new LoginTask(engine, 791);
        task.request = LotteryApiClient.getInstance()
                .registerUser(nickname, email, password, amount);
        return task;
    }

    /**
     * 创建用户的Uuid请求
     */
    public static LoginTask createUuidRequest(TransactionEngine engine, String nickname, String email,
            String verifyCode)
    {
        // Type 770 posts the uuid from a successful reply as a plain string.
        LoginTask task = new LoginTask(engine, 770);
        task.request = LotteryApiClient.getInstance().validatePasswordRecovery(
                nickname, email, verifyCode);
        return task;
    }

    /**
     * 创建拉去用户信息的请求
     */
    public static LoginTask createUserInfoRequest(TransactionEngine engine, String nickname, String email)
    {
        // Type 768 succeeds only when the reply has both code and mobile.
        LoginTask task = new LoginTask(engine, 768);
        task.request = LotteryApiClient.getInstance().findUserForPasswordRecovery(nickname, email);
        return task;
    }

    /**
     * 用uuid修改用户的密码
     */
    public static LoginTask createVerifyRequest(TransactionEngine engine, String uuid, String key, String newPassword)
    {
        // Type 771 posts success with no payload, so callers learn nothing from the reply beyond
        // its code.
        LoginTask task = new LoginTask(engine, 771);
        task.request = LotteryApiClient.getInstance().setPasswordRecovery(
                uuid, key, newPassword);
        return task;
    }

    /**
     * 重发验证码
     */
    public static LoginTask createSendCodeRequest(TransactionEngine engine, String nickname, String uuid)
    {
        // Type 3 is answered by the same branch as type 7.
        LoginTask task = new LoginTask(engine, 3);
        task.request = LotteryApiClient.getInstance().keepMobileUser2(nickname, uuid);
        return task;
    }

    /**
     * 创建绑定手机号的请求
     */
    public static LoginTask createBindMobileRequest(TransactionEngine engine, String uuid, String mobile)
    {
        // Type 769 posts the reply's id field on success.
        LoginTask task = new LoginTask(engine, 769);
        task.request = LotteryApiClient.getInstance().getPasswordRecoveryCode(
                uuid, mobile);
        return task;
    }

    /**
     * 获取未登录用户标识的请求
     */
    public static LoginTask createUnloginRequest(TransactionEngine engine)
    {
        // Type 787 names the device through getDeviceIdentifier, and its reply is stored rather
        // than posted.
        LoginTask task = new LoginTask(engine, 787);
        task.request = LotteryApiClient.getInstance().unLogin(getDeviceIdentifier());
        return task;
    }

    /**
     * 第三方登陆
     */
    public static LoginTask createThirdPartyLoginRequest(TransactionEngine engine, String accessToken,
            String platFormId, String thirdId, String registerSource, String unionid)
    {
        // Type 294 posts the reply's result string on success.
        LoginTask task = new LoginTask(engine, 294);
        task.request = LotteryApiClient.getInstance().initMacCode(
                accessToken, platFormId, thirdId, registerSource, unionid);
        return task;
    }

    // 联合查询账户信息
    public static LoginTask createAccountQueryRequest(TransactionEngine engine, String unionId)
    {
        // Type 806 replies are parsed as a SourceMapResult.
        LoginTask task = new LoginTask(engine, 806);
        task.request = LotteryApiClient.getInstance().getUnionNickName(unionId);
        return task;
    }

    /**
     * 创建佣金请求
     */
    public static LoginTask createFullLoginRequest(TransactionEngine engine, String nickname, String channel,
            String version, String time, String deviceType, String sign, String accessToken)
    {
        // Type 800 is built with preCountAwards, and its reply is posted without any status check.
        LoginTask task = new LoginTask(engine, 800);
        task.request = LotteryApiClient.getInstance().preCountAwards(nickname, channel,
                version, time, deviceType, sign, accessToken);
        return task;
    }

    /**
     * 创建设备登录请求
     */
    public static LoginTask createLoginWithDeviceRequest(TransactionEngine engine, String username,
            String identifier)
    {
        // Type 2 uses the three-argument registerUser overload and appends the device identifier
        // as the last argument.
        LoginTask task = new LoginTask(engine, 2);
        task.request = LotteryApiClient.getInstance().registerUser(
                username, identifier, getDeviceIdentifier());
        return task;
    }

    /**
     * 创建记住密码的的请求
     */
    public static LoginTask createPasswordLoginRequest(TransactionEngine engine, String nickname, String password)
    {
        // Type 406 replies take the AuthStatus branch of isSecurityPassed.
        LoginTask task = new LoginTask(engine, 406);
        task.request = LotteryApiClient.getInstance().loginSave(nickname, password);
        return task;
    }

    /**
     * 依次取 IMSI、MAC 地址、IMEI 作为设备标识，都为空时用当前时间
     */
    private static String getDeviceIdentifier()
    {
        // Both system services are fetched from the application instance, so no Activity is
        // needed. All three values are read first, even though only one is returned.
        TelephonyManager tm = (TelephonyManager) CaiboApp.getInstance().getSystemService(
                Context.TELEPHONY_SERVICE);
        WifiManager manager = (WifiManager) CaiboApp.getInstance().getSystemService(Context.WIFI_SERVICE);
        // Any of these may come back null or empty, so each candidate is accepted only when it has
        // content.
        String imsi = tm.getSubscriberId();
        String imei = tm.getDeviceId();
        String mac = manager.getConnectionInfo().getMacAddress();

        if (imsi != null && !imsi.equals(""))
        {
            return imsi;
        }
        else if (mac != null && !mac.equals(""))
        {
            return mac;
        }
        else if (imei != null && !imei.equals(""))
        {
            return imei;
        }

        // With no IMSI, MAC or IMEI, the current clock is used: a reading of 123456789 ms gives
        // the identifier "123456789", which differs from call to call.
        return "" + System.currentTimeMillis();

    }

    /**
     * 验证登录信息是否正确
     */
    private void isSecurityPassed(final String status)
    {
        // Only type 1 gets the full profile parse; any other caller (type 406 from handleResponse)
        // takes the AuthStatus branch below.
        if (getRequestType() == 1)
        {

            // A reply body of "fail", in any letter case, counts as a failed call and raises alert
            // 257 without parsing.
            if (status.toLowerCase().equals("fail"))
            {
                postAlert(257, getRequestType(), -1, null);
            }
            else
            {
                // Any exception while parsing lands in the catch below, which only prints the
                // stack trace, so a malformed reply posts neither an event nor an alert.
                try
                {

                    JsonObject json = new JsonObject(status);

                    String code = json.getString("code");
                    String ticket = json.optString("accesstoken", "");

                    CaiboApp.getInstance();
                    // The token is saved before code is checked, so a reply with code "1" also
                    // overwrites the stored value, with an empty string when accesstoken is
                    // absent.
                    CaiboApp.savePassword(ticket);
                    // Here a code of "1" is the failure case; the server msg goes out as the
                    // payload of event 605, or an empty string when msg is absent.
                    if (code.equals("1"))
                    {// 登录失败
                        if (json.optString("msg", "") != null)
                        {
                            postEvent(605, getRequestType(),
                                    -1, json.optString("msg", ""));
                        }
                        else
                        {
                            postEvent(605, getRequestType(),
                                    -1, null);
                        }
                    }
                    else
                    {

                        // Any code other than "1" counts as success. The profile comes from the
                        // nested userInfo object, while the jifenmsg remark is taken from the top
                        // level of the reply.
                        UserProfile profile = new UserProfile();
                        JsonObject user_Info = json.getJsonObject("userInfo");
                        profile.remark = json.optString("jifenmsg", "");
                        profile.userName = user_Info.getString("user_name");
                        // Several fields accept two key spellings: userId falls back to id,
                        // mid_image to image, newTopic to newtopic, and isAtt to is_relation.
                        if (user_Info.optString("userId", null) != null)
                        {
                            profile.userId = user_Info.optString("userId", "");
                        }
                        else
                        {
                            profile.userId = user_Info.optString("id", "");
                        }
                        if (user_Info.optString("mid_image", null) != null)
                        {
                            profile.midImage = user_Info.optString("mid_image", "");
                        }
                        else
                        {
                            profile.midImage = user_Info.optString("image", "");
                        }

                        profile.extra3 = user_Info.optString("register_source", "");
                        profile.nickName = user_Info.optString("nick_name", "");
                        profile.userType = user_Info.optInt("usertype", 0);
                        profile.sex = (byte) user_Info.optInt("sex", 0);
                        profile.authentication = user_Info.optInt("authentication", 0);
                        profile.bindMobile = user_Info.optInt("isbindmobile", 0);
                        // newTopic is HTML-decoded only when one of its two keys exists; otherwise
                        // the profile field keeps its initial value.
                        String newTopic = user_Info.optString("newTopic", null);
                        if (newTopic == null)
                        {
                            newTopic = user_Info.optString("newtopic", null);
                        }
                        if (newTopic != null)
                        {
                            profile.newTopic = TextUtils.decodeHtml(newTopic);
                        }
                        profile.vip = user_Info.optString("vip", "");
                        // The assignment inside the condition stores isAtt and tests it in one
                        // step; only a null result brings in the is_relation fallback.
                        if ((profile.relation = user_Info.optString("isAtt", null)) == null)
                        {
                            profile.relation = user_Info.optString("is_relation", "");
                        }

                        // 追加姓名和身份证号
                        profile.legacyId = user_Info.optString("true_name", "").trim();
                        // Like true_name above, id_number is trimmed, so surrounding whitespace
                        // from the server is dropped.
                        profile.extra1 = user_Info.optString("id_number", "").trim();
                        profile.extra2 = user_Info.optString("unionStatus", "");// 联合状态

                        // 绑定的手机号
                        if (user_Info.has("mobile"))
                        {
                            // extra4 is set only when mobile is present; otherwise it keeps
                            // whatever a new UserProfile starts with.
                            profile.extra4 = user_Info.optString("mobile", "");
                        }

                        postEvent(0, getRequestType(), -1, profile);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            // 记住密码
            try
            {
                // Each AuthStatus field is copied as a string from the top level of the reply,
                // with an empty default. Nothing here checks a success code, and a JsonException
                // only prints its trace.
                JsonObject json = new JsonObject(status);
                AuthStatus authStatus = new AuthStatus();
                authStatus.authentication = json.optString("authentication", "");
                authStatus.bindMobile = json.optString("isbindmobile", "");
                authStatus.midImage = json.optString("mid_image", "");
                authStatus.unionStatus = json.optString("untion_status", "");
                authStatus.registerSource = json.optString("register_source", "");
                authStatus.accessToken = json.optString("accesstoken", "");
                authStatus.userStatus = json.optString("user_status", "");
                authStatus.activityFee = json.optString("activityaufee", "");
                authStatus.addictSwitch = json.optString("addictSwitch", "");
                postEvent(0, getRequestType(), -1, authStatus);
            }
            catch (JsonException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void sendRequest()
    {
        // When a request was built, it goes to notifyListener; without one the call does nothing.
        if (request != null)
        {
            notifyListener(request);
        }
    }

    @Override
    public final void onStatus(final int status)
    {
        // Transport status codes are passed on unchanged as alerts, tagged with this task's
        // request type.
        postAlert(status, getRequestType(), -1, null);
    }

    /**
     * Exceptions are ignored here, so an error during the call makes this task post neither an
     * event nor an alert.
     */
    @Override
    public final void onError(final Exception e)
    {
    }

    @Override
    public final void handleResponse(String status)
    {
        // This variable is shared by the branches below that parse a JSON object; reply types with
        // no case fall to default and post nothing.
        JsonObject json = null;

        switch (getRequestType())
        {
            // A "fail" body raises alert -1. Otherwise the result string, empty when absent, is
            // posted with code 0, and a parse error only prints a trace.
            case 294:
                // 第三方登陆
                if (status.toLowerCase().equals("fail"))
                {
                    postAlert(-1, getRequestType(), -1, null);
                }
                else
                {
                    try
                    {
                        json = new JsonObject(status);
                        String result = json.optString("result", "");
                        postEvent(0, getRequestType(), -1, result);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                break;
            case 806:
                // 联合查询账户信息
                SourceMapResult cResult = SourceMapResult.parse(status);
                // Only a parsed status of 2 posts the SourceMapResult; any other status posts
                // event -1 with no payload.
                if (cResult.status == 2)
                {
                    postEvent(0, getRequestType(), -1, cResult);
                }
                else
                {
                    postEvent(-1, getRequestType(), -1, null);
                }
                break;

            // This follows the type 806 rule, but with a CodeResult: status 2 posts the result,
            // and anything else posts event -1.
            case 807:
                // 联合登陆查询账户信息
                CodeResult result = CodeResult.parse(status);
                if (result.status == 2)
                {
                    postEvent(0, getRequestType(), -1, result);
                }
                else
                {
                    postEvent(-1, getRequestType(), -1, null);
                }

                break;

            // Types 1 and 406 both go through isSecurityPassed, which chooses its branch from the
            // request type.
            case 1:
                // 用户登录
                isSecurityPassed(status);
                break;
            // A code of "1" posts the uuid; any other code posts the server msg with event code
            // -1, so the event code is what tells a uuid from a message.
            case 770:
                // 获取uuid
                try
                {
                    json = new JsonObject(status);
                    String code = json.getString("code");
                    if (code.equals("1"))
                    {
                        String message = json.getString("uuid");
                        postEvent(0, getRequestType(), -1, message);
                    }
                    else
                    {
                        String message = json.getString("msg");
                        postEvent(-1, getRequestType(), -1, message);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                break;
            // This mirrors type 770, but a code of "1" returns the id field instead of uuid.
            case 769:
                // 绑定手机号
                try
                {
                    json = new JsonObject(status);
                    String code = json.getString("code");
                    if (code.equals("1"))
                    {
                        String message = json.getString("id");
                        postEvent(0, getRequestType(), -1, message);
                    }
                    else
                    {
                        String message = json.getString("msg");
                        postEvent(-1, getRequestType(), -1, message);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            // The list holds code first and mobile second. mobile is read with a null default, so
            // when it is missing the reply becomes a failure carrying msg.
            case 768:
                // 拉取用户信息
                try
                {
                    json = new JsonObject(status);
                    String code = json.getString("code");
                    String mobile = json.optString("mobile", null);
                    ArrayList<String> info = new ArrayList<String>();
                    if ((code == null) || (mobile == null))
                    {
                        String message = json.getString("msg");
                        postEvent(-1, getRequestType(), -1, message);
                    }
                    else
                    {
                        info.add(code);
                        info.add(mobile);
                        postEvent(0, getRequestType(), -1, info);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            // Only code "1" succeeds; failure is raised as an alert rather than an event, and it
            // carries no message.
            case 771:
                // 修改密码

                try
                {
                    json = new JsonObject(status);
                    String code = json.getString("code");
                    if (code.equals("1"))
                    {
                        postEvent(0, getRequestType(), -1, null);
                    }
                    else
                    {
                        postAlert(-1, getRequestType(), -1, null);
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case 406:
                // 记住密码登录
                isSecurityPassed(status);
                break;
            // msg defaults to an empty string, so both outcomes carry a string. Success is an
            // event with argument 0, failure is an alert with argument 1, and a parse error is
            // alert -1.
            case 791:
                // 用户注册
                try
                {
                    json = new JsonObject(status);
                    String code = json.getString("code");
                    String msg = "";
                    if (json.has("msg"))
                    {
                        msg = json.getString("msg");
                    }
                    if (code.equals("0"))
                    {
                        postEvent(0, getRequestType(), 0,
                                msg);
                    }
                    else
                    {
                        postAlert(0, getRequestType(), 1,
                                msg);
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    postAlert(-1, getRequestType(), -1, null);
                }
                break;

            // Only code "1" stores the id under the preference key unloginid. No branch here posts
            // an event, and a JsonException just prints its trace.
            case 787:
                // 保存未登录标识

                try
                {
                    json = new JsonObject(status);
                    String code = json.getString("code");
                    if ((code != null) && code.equals("1"))
                    {
                        String unloginId = json.getString("unloginid");
                        SharedPrefsUtil.putString(CaiboApp.getInstance(), "unloginid", unloginId);
                    }

                }
                catch (JsonException e)
                {
                    e.printStackTrace();
                }
                break;
            // An integer result of 0 posts success. Otherwise the alert carries the result code as
            // its third argument and msg as payload. Any exception is swallowed, with no trace and
            // no notification.
            case 3:
            case 7:
            {
                try
                {
                    json = new JsonObject(status);
                    int code = json.getInt("result");
                    boolean flag = code == 0;
                    if (flag)
                    {
                        postEvent(0, getRequestType(), -1, null);
                    }
                    else
                    {
                        String message = json.getString("msg");
                        postAlert(-1, getRequestType(), code, message);
                    }
                }
                catch (Exception e)
                {

                }

            }
                break;
            // A "fail" body raises alert 1025. Otherwise result 0 posts success, and any other
            // result raises alert -1 with the msg.
            case 4:
                if (status.toLowerCase().equals("fail"))
                {
                    postAlert(1025, getRequestType(), -1, null);
                }
                else
                {
                    try
                    {
                        json = new JsonObject(status);
                        if (json.getInt("result") == 0)
                        {
                            postEvent(0, getRequestType(), -1, null);
                        }
                        else
                        {
                            String message = json.getString("msg");
                            postAlert(-1, getRequestType(), -1, message);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                break;
            case 5:
            case 6:
                // Shift binds tighter than OR, so the alert code is (type << 8) | result. For
                // example, type 6 with result 3 gives 1536 | 3 = 1539, which keeps the result in
                // the low eight bits for results 0 to 255.
                try
                {
                    json = new JsonObject(status);
                    int code = json.getInt("result");
                    if (code == 0)
                    {
                        postEvent(0, getRequestType(), -1, null);
                    }
                    else
                    {
                        // 错误码带上请求类型
                        postAlert(code | getRequestType() << 8, getRequestType(), -1, null);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            // A "fail" body raises alert 2052. A result of "4" raises alert -1 with msg; any other
            // reply is read as a RecoveryContact, and the event code then says which contacts are
            // present.
            case 8:
                // 查询绑定的邮箱和手机号
                if (status.toLowerCase().equals("fail"))
                {
                    postAlert(2052, getRequestType(), -1, null);
                }
                else
                {
                    try
                    {
                        json = new JsonObject(status);
                        if (json.optString("result", "").equals("4"))
                        {
                            String message = json.optString("msg", "");
                            postAlert(-1, getRequestType(), -1, message);
                        }
                        else
                        {
                            RecoveryContact contact = new RecoveryContact();
                            contact.mail = json.optString("mail", "");
                            contact.phone = json.optString("phone", "");
                            boolean hasMail = !"".equals(contact.mail);
                            boolean hasPhone = !"".equals(contact.phone);
                            // The event code is 2051 when mail and phone are both non-empty, 2050
                            // for mail only, 2049 for phone only, and 8 with no payload when
                            // neither is present. For example, mail set and phone empty posts
                            // 2050.
                            if (hasMail && hasPhone)
                            {
                                postEvent(2051, getRequestType(), -1, contact);
                            }
                            else if (hasMail)
                            {
                                postEvent(2050, getRequestType(), -1, contact);
                            }
                            else if (hasPhone)
                            {
                                postEvent(2049, getRequestType(), -1, contact);
                            }
                            else
                            {
                                postEvent(8, getRequestType(), -1, null);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                break;
            // This has the same shape as type 4, except that a "fail" body raises alert -1 instead
            // of 1025.
            case 9:
                if (status.toLowerCase().equals("fail"))
                {
                    postAlert(-1, getRequestType(), -1, null);
                }
                else
                {
                    try
                    {
                        json = new JsonObject(status);
                        if (json.getInt("result") == 0)
                        {
                            postEvent(0, getRequestType(), -1, null);
                        }
                        else
                        {
                            String message = json.getString("msg");
                            postAlert(-1, getRequestType(), -1, message);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                // 设备登录
                try
                {
                    json = new JsonObject(status);
                    int code = json.getInt("result");
                    boolean flag = code == 0;
                    if (flag)
                    {
                        // The reply fields are stored in LotteryInfo: id
                        // goes into userId, nickname into nickName, and username into
                        // userName. The access token is saved only on success.
                        LotteryInfo info = new LotteryInfo();
                        info.userId = json.getString("id");
                        info.nickName = json.getString("nickname");
                        info.userName = json.getString("username");
                        CaiboApp.getInstance();
                        CaiboApp.savePassword(json.optString("accesstoken", ""));
                        postEvent(0, getRequestType(), -1, info);
                    }
                    else
                    {
                        // The alert code packs the type above the result: type 2 with result 4
                        // gives (2 << 8) | 4 = 516. The raw reply body goes along as the payload.
                        int t = getRequestType() << 8 | code;
                        postAlert(t, getRequestType(), -1, status);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;

            case 800:

                // Whatever LotteryResult2.parseResult returns is posted with code 0, with no
                // status check.
                LotteryResult2 result2 = LotteryResult2.parseResult(status);
                postEvent(0, getRequestType(), -1, result2);
                break;
            // For type 0, a code of "1" only logs that the user was not found; otherwise a
            // non-empty sessionId becomes the app session id. Neither path posts an event; only a
            // "fail" body raises alert 257.
            case 0:
                // 重新登录
                if (status.toLowerCase().equals("fail"))
                {
                    postAlert(257, getRequestType(), -1, null);
                }
                else
                {
                    try
                    {
                        json = new JsonObject(status);
                        String result_session = null;
                        String code = json.getString("code");
                        if (code.equals("1"))
                        {
                            // 非法用户
                            FileLogger.logDebug(logTag, "======find user not exists by relogin======");
                        }
                        else
                        {
                            result_session = json.optString("sessionId", "");
                            if ((result_session != null) && !result_session.equals(""))
                            {
                                CaiboApp.setSessionId(result_session);
                                FileLogger.logDebug(logTag, "======relogin OK======");
                            }
                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
                break;
            case 16:
                // 后台线程重新登录
                if (status.toLowerCase().equals("fail"))
                {
                    postAlert(257, getRequestType(), -1, null);
                }
                else
                {
                    try
                    {
                        String result_session = "";
                        String code = "";
                        // Unlike type 0, this reply is a JSON array and only its first object is
                        // read. Here code "1" marks the normal user, and the session key is
                        // session_id rather than sessionId.
                        JsonArray arr = new JsonArray(status);
                        JsonObject object = arr.getJsonObject(0);
                        code = object.getString("code");
                        if (code.equals("1"))
                        {// 正常用户
                            result_session = object.optString("session_id", "");
                            if ((result_session != null) && !result_session.equals(""))
                            {
                                CaiboApp.setSessionId(result_session);
                                FileLogger.logDebug(logTag, "======Thread relogin OK======");
                            }
                        }
                        else
                        {
                            // 非法用户
                            FileLogger.logDebug(logTag, "======find Thread user not exists by relogin======");
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
                break;
            case 292:
            case 293:
            {
                // 登录图片和广告图片

                if (status.toLowerCase().equals("fail"))
                {
                    postAlert(-1, getRequestType(), -1, null);
                }
                else
                {
                    try
                    {
                        json = new JsonObject(status);
                        // info could stay null only for a type other than 292 or 293, which this
                        // case never receives. Both types map url to title, version to content and
                        // isUpdate to url. Type 293 also maps linkUrl to date, and every value is
                        // logged before posting.
                        SimpleInfo info = null;
                        if (getRequestType() == 292)
                        {
                            info = new SimpleInfo();
                            info.title = json.optString("url", "");
                            info.content = json.optString("version", "");
                            info.url = json.optString("isUpdate", "");
                            FileLogger.logDebug("Loading", "getLoginPic url:" + info.title);
                            FileLogger.logDebug("Loading", "getLoginPic version:" + info.content);
                            FileLogger.logDebug("Loading", "getLoginPic isUpdate:" + info.url);
                        }
                        else if (getRequestType() == 293)
                        {
                            info = new SimpleInfo();
                            info.title = json.optString("url", "");
                            info.content = json.optString("version", "");
                            info.url = json.optString("isUpdate", "");
                            info.date = json.optString("linkUrl", "");
                            FileLogger.logDebug("Loading", "getAdvPic url:" + info.title);
                            FileLogger.logDebug("Loading", "getAdvPic version:" + info.content);
                            FileLogger.logDebug("Loading", "getAdvPic isUpdate:" + info.url);
                            FileLogger.logDebug("Loading", "getAdvPic linkUrl:" + info.date);
                        }
                        postEvent(0, getRequestType(), -1, info);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
            }
                break;
            // Reply types not listed above post nothing.
            default:
                break;
        }
    }
}

/*
 * Lets the user top up an account through the WeChat SDK. onCreate wires ten preset-amount buttons
 * and a submit button to onClick, and onResume requests user info for the login name stored in
 * shared preferences. A 1423 result parses the balance and frozen cash and shows them. Submitting
 * a valid amount sends request 1616. Its result supplies six payment values, which are copied into
 * an SDK request object and passed to wxApi, and onResponse re-sends the cached request for either
 * id.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AccountBalanceInfo;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.ArticleRequest;
import com.sylevo.lottery.response.TitleRequest;
import com.sylevo.response.WeixinRechargeResponse;
import com.sylevo.zgzcw.R;

/**
 * 微信充值
 */
public class Recharge_WeiXin extends BaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate with the same app id string that onResult later puts into each payment
     * request, so it exists before any 1616 result can arrive.
     */
    private com.tencent.mm.sdk.f.a_2 wxApi;
    Button amount5Button;
    Button amount10Button;
    Button amount15Button;
    Button amount20Button;
    Button amount30Button;
    Button amount50Button;
    Button amount100Button;
    Button amount150Button;
    Button amount200Button;
    Button amount300Button;
    Button submitButton;
    EditText amountInput;
    TextView usernameText;
    TextView balanceText;
    TextView tipText;
    RelativeLayout explainLayout;

    /**
     * Re-read from shared preferences under "loginUsername" in onResume and again before each
     * submit, so requests carry the currently stored login.
     */
    String username; //用户名

    /**
     * Set only by a 1423 result; bonusMoney holds the parsed freezeCash value.
     */
    double balance;
    double bonusMoney;

    /**
     * These six fields are filled from parts 0 to 5 of a 1616 response, in the order partnerId,
     * prepayId, nonceStr, packageValue, timeStamp, sign, and are read in that same call.
     */
    String partnerId;
    String prepayId;
    String nonceStr;
    String timeStamp;
    String packageValue;
    String sign;

    @Override
    public final void onResult(int requestId, Message message) {
        switch (requestId) {
            case 1616:
                WeixinRechargeResponse weixinResp = (WeixinRechargeResponse) (message.obj);
                partnerId = weixinResp.part0;
                prepayId = weixinResp.part1;
                nonceStr = weixinResp.part2;
                packageValue = weixinResp.part3;
                timeStamp = weixinResp.part4;
                sign = weixinResp.part5;

                // 发起微信支付
                com.tencent.mm.sdk.e.a_2 req = new com.tencent.mm.sdk.e.a_2();
                // The app id string goes into the request first, followed by the six response
                // values in the fields below.
                req.c = "YOUR_WEIXIN_APP_ID";
                req.d = partnerId;
                req.e = prepayId;
                req.f = packageValue;
                req.g = timeStamp;
                req.h = nonceStr;
                req.i = sign;

                wxApi.a(req);
                break;

            case 1423:
                AccountBalanceInfo accountBalanceInfo = (AccountBalanceInfo) message.obj;
                String balanceValue = accountBalanceInfo.accountBalance;
                String freezeValue = accountBalanceInfo.freezeCash;
                // Both strings must parse as doubles; parseDouble throws for null or non-numeric
                // text, and nothing here catches it.
                balance = Double.parseDouble(balanceValue);
                bonusMoney = Double.parseDouble(freezeValue);
                // String concatenation uses Double.toString, so a balance of 10 is shown as
                // "10.0".
                balanceText.setText(balance + "");
                usernameText.setText(CaiboApp.getInstance().getCurrentAccount().userName);
                break;

        }

    }

    @Override
    public final void onResultSkipped(int requestId, Message message, boolean isAnotherCallback) {

    }

    @Override
    public final void onResponse(int requestId, Message message) {
        BaseResponse response = getCacheFor(requestId);
        if (response == null) {
            return;
        }
        if (requestId == 1616) {
            ArticleRequest rechargeRequest = (ArticleRequest) response;
            requestSender.send(getClass().getName(), rechargeRequest);
        } else if (requestId == 1423) {
            TitleRequest balanceRequest = (TitleRequest) response;
            requestSender.send(getClass().getName(), balanceRequest);
        }
    }

    @Override
    public void onClick(View v) {
        // There is no return, so the switch below still runs for the 首页 button and falls through
        // to default.
        if (v.equals(layout.rightButton)) {
            goHome();
        }
        // Each preset button copies its own label into the amount field, so the label text must be
        // a plain integer to pass validation on submit.
        switch (v.getId()) {
            case R.id.btn_5:
            case R.id.btn_10:
            case R.id.btn_15:
            case R.id.btn_20:
            case R.id.btn_30:
            case R.id.btn_50:
            case R.id.btn_100:
            case R.id.btn_150:
            case R.id.btn_200:
            case R.id.btn_300:
                String buttonText = ((Button) v).getText().toString();
                amountInput.setText(buttonText);
                // Puts the cursor after the copied text; for example, "100" leaves it at position
                // 3.
                amountInput.setSelection(buttonText.length());
                break;

            case R.id.tijiao_btn:
                // 充值
                String amount = amountInput.getText().toString();

                // The empty check runs first, so parseInt never sees "". Input such as "1.5", or
                // digits above Integer.MAX_VALUE, also shows
                // the toast.
                if (amount.equals("") || !isPositiveInt(amount)) {
                    showLongToast("限整数,最少充1元");
                    return;
                } else {
                    username = SharedPrefsUtil.getString2(Recharge_WeiXin.this, "loginUsername");

                    // Id 1616 ties this request to the 1616 branches in onResult and onResponse.
                    // The amount goes in the title, the username in the body, a fixed "1" in the
                    // url and an empty tag.
                    ArticleRequest rechargeRequest = new ArticleRequest(getDataCallback(),
                            ClientConfig.getInstance(), (short) 1616);
                    rechargeRequest.setTitle(amount);
                    rechargeRequest.setBody(username);
                    rechargeRequest.setUrl("1");
                    rechargeRequest.setTag("");
                    requestSender.send(getClass().getName(), rechargeRequest);
                    showProgressDialog(this, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Accepts only strings that parse as an int greater than zero: "10" gives true, "0" or "-3"
     * give false, and "1.5" or "abc" throw NumberFormatException, which gives false.
     */
    private static boolean isPositiveInt(String s) {
        try {
            return Integer.parseInt(s) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_weixin);

        wxApi = com.tencent.mm.sdk.f.c_2.a(this, "YOUR_WEIXIN_APP_ID");

        setCenterTitle("微信充值");

        setBackButton(titleLeftClick);

        setRightText("首页", this);

        // Removes the back button's background drawable.
        this.layout.backButton.setBackgroundDrawable(null);

        amountInput = ((EditText) findViewById(R.id.recharge_unionpayplug_jine));
        usernameText = ((TextView) findViewById(R.id.recharge_username));
        tipText = (TextView) findViewById(R.id.weixin_tixing_tv);
        balanceText = ((TextView) findViewById(R.id.recharge_usermoney));

        submitButton = ((Button) findViewById(R.id.tijiao_btn));
        amount5Button = ((Button) findViewById(R.id.btn_5));
        amount10Button = ((Button) findViewById(R.id.btn_10));
        amount15Button = ((Button) findViewById(R.id.btn_15));
        amount20Button = ((Button) findViewById(R.id.btn_20));
        amount30Button = ((Button) findViewById(R.id.btn_30));
        amount50Button = ((Button) findViewById(R.id.btn_50));
        amount100Button = ((Button) findViewById(R.id.btn_100));
        amount150Button = ((Button) findViewById(R.id.btn_150));
        amount200Button = ((Button) findViewById(R.id.btn_200));
        amount300Button = ((Button) findViewById(R.id.btn_300));

        this.explainLayout = (RelativeLayout) findViewById(R.id.shuoming_imgbtn_rl);
        this.explainLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        amount5Button.setOnClickListener(this);
        amount10Button.setOnClickListener(this);
        amount15Button.setOnClickListener(this);
        amount20Button.setOnClickListener(this);
        amount30Button.setOnClickListener(this);
        amount50Button.setOnClickListener(this);
        amount100Button.setOnClickListener(this);
        amount150Button.setOnClickListener(this);
        amount200Button.setOnClickListener(this);
        amount300Button.setOnClickListener(this);

        // Html.fromHtml renders the "30%" part in red inside the tip text.
        tipText.setText(Html.fromHtml("充值后，消费充值金额的" + "<font color='red'>30%</font>" + "可提现"));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 获取用户信息
        username = SharedPrefsUtil.getString2(Recharge_WeiXin.this, "loginUsername");
        requestSender.send(getClass().getName(),
                RequestBuilder.buildUserInfo(getDataCallback(), ClientConfig.getInstance(), username));
        showProgressDialog(this, null);

    }

}

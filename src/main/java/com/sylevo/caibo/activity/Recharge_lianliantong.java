/*
 * Shows a bank-card recharge screen that reloads the user's balance on every resume, accepts a
 * whole amount of at least 20, and passes the resulting order to MobileSecurePayer. Submit sends a
 * SearchRequest. Its type 1604 result is copied field by field into a PayOrder, logged once as a
 * sorted parameter string, then extended with identity and signature fields and serialised to JSON
 * for the payer. The payer's replies go to a handler built around this activity. Type 1423 results
 * fill the name and balance views. The title bar's right button goes home, and the explanation
 * area opens a dialog.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.llytutil.BaseHelper;
import com.sylevo.caibo.llytutil.MobileSecurePayer;
import com.sylevo.caibo.llytutil.PayOrder;
import com.sylevo.caibo.model.AccountBalanceInfo;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.SearchRequest;
import com.sylevo.lottery.response.TitleRequest;
import com.sylevo.response.LianlianPayResponse;
import com.sylevo.zgzcw.R;

public class Recharge_lianliantong extends BaseActivity implements android.view.View.OnClickListener {
    TextView tipText;
    EditText amountInput;
    TextView userNameView;
    TextView userMoneyView;
    Button submitButton;
    LinearLayout explainLayout;
    LinearLayout contentLayout;
    LinearLayout tabOneLayout;
    LinearLayout tabTwoLayout;
    LinearLayout tabThreeLayout;
    LinearLayout tabFourLayout;

    double balance;
    /**
     * Parsed from freezeCash in a type 1423 result, next to balance.
     */
    double bonusBalance;
    /**
     * Set on each balance load and later sent as the category of the recharge request, so a
     * balance load must run before submit.
     */
    String userName;
    Button amountButton100;
    Button amountButton150;
    Button amountButton200;
    Button amountButton300;
    Button amountButton500;
    Button amountButton20;
    Button amountButton30;
    Button amountButton50;
    RelativeLayout explainButtonLayout;
    Button dialogOkButton;
    Button dialogCloseButton;
    /**
     * Rebuilt on every tap of the explanation area. Its two buttons are looked up inside its
     * window each time.
     */
    AlertDialog dialog;
    /**
     * Passed to MobileSecurePayer.pay to receive the payer's replies.
     */
    private Handler handler = new RechargeLianliantongPayHandler(this);

    /**
     * Reads the saved login name into userName, sends a user-info request for it, and shows a
     * progress dialog. The answer arrives in onResult as type 1423.
     */
    private void startIdleTimer() {
        userName = SharedPrefsUtil.getString2(this, "loginUsername");

        requestSender.send(getClass().getName(), RequestBuilder
                .buildUserInfo(getDataCallback(), ClientConfig.getInstance(), userName));
        super.showProgressDialog(this, null);
    }

    /**
     * Uses the alipay layout but shows only the first two tab layouts. The explanation panel is
     * hidden and the content panel visible. The back button gets its own finish listener, and the
     * right text "首页" routes to onClick.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.alipay);

        super.setCenterTitle("银行卡支付");
        super.setBackButton(new RechargeLianliantongFinishListener(this));
        super.setRightText("首页", this);
        // Setting the background drawable to null leaves the back button without a background
        // image.
        super.layout.backButton.setBackgroundDrawable(null);

        tipText = (TextView) findViewById(R.id.llyt_tv);
        contentLayout = (LinearLayout) findViewById(R.id.llyt_ll);
        tabOneLayout = (LinearLayout) findViewById(R.id.btn_one);
        tabTwoLayout = (LinearLayout) findViewById(R.id.btn_two);
        tabThreeLayout = (LinearLayout) findViewById(R.id.btn_three);
        tabFourLayout = (LinearLayout) findViewById(R.id.btn_four);
        explainLayout = (LinearLayout) findViewById(R.id.linea_shuoming);

        amountInput = (EditText) findViewById(R.id.recharge_unionpayplug_jine);
        userNameView = (TextView) findViewById(R.id.recharge_username);
        userMoneyView = (TextView) findViewById(R.id.recharge_usermoney);
        submitButton = (Button) findViewById(R.id.tijiao_btn);
        tabOneLayout.setVisibility(View.VISIBLE);
        tabTwoLayout.setVisibility(View.VISIBLE);
        tabThreeLayout.setVisibility(View.GONE);
        tabFourLayout.setVisibility(View.GONE);
        amountButton20 = (Button) findViewById(R.id.btn_20_new);
        amountButton30 = (Button) findViewById(R.id.btn_30_new);
        amountButton50 = (Button) findViewById(R.id.btn_50_new);
        amountButton100 = (Button) findViewById(R.id.btn_100_new);
        amountButton150 = (Button) findViewById(R.id.btn_150_new);
        amountButton200 = (Button) findViewById(R.id.btn_200_new);
        amountButton300 = (Button) findViewById(R.id.btn_300_new);
        amountButton500 = (Button) findViewById(R.id.btn_500_new);
        explainButtonLayout = (RelativeLayout) findViewById(R.id.shuoming_imgbtn_rl);


        submitButton.setOnClickListener(this);
        amountButton20.setOnClickListener(this);
        amountButton30.setOnClickListener(this);
        amountButton50.setOnClickListener(this);
        amountButton100.setOnClickListener(this);
        amountButton150.setOnClickListener(this);
        amountButton200.setOnClickListener(this);
        amountButton300.setOnClickListener(this);
        amountButton500.setOnClickListener(this);
        explainButtonLayout.setOnClickListener(this);
        contentLayout.setVisibility(View.VISIBLE);
        explainLayout.setVisibility(View.GONE);
        tipText.setText(Html.fromHtml("充值后，消费充值金额的 <font color='red'>30%</font> 可提现"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes balance and userName each time the screen comes back to the
        // foreground.
        startIdleTimer();
    }

    @Override
    public final void onResult(final int type, final Message msg) {
        // Dispatches on type: 1423 fills the balance views and 1604 builds and launches a payment.
        // Other types are ignored.
        switch (type) {
            case 1423: {
                AccountBalanceInfo balanceInfo = (AccountBalanceInfo) msg.obj;
                String accountBalance = balanceInfo.accountBalance;
                String bonusBalance = balanceInfo.freezeCash;

                // Double.parseDouble throws on a null or non-numeric field, so both strings must
                // be numeric.
                balance = Double.parseDouble(accountBalance);
                this.bonusBalance = Double.parseDouble(bonusBalance);
                this.userMoneyView.setText(balance + "");
                this.userNameView.setText(CaiboApp.getInstance().getCurrentAccount().userName);

                break;
            }
            case 1604: {
                LianlianPayResponse response = (LianlianPayResponse) msg.obj;

                // part0 to part8 map in order to fixed order fields, and addInfo becomes
                // risk_item. part9 is held back and used later as the signature.
                PayOrder payOrder = new PayOrder();
                payOrder.setBusi_partner(response.part0);
                payOrder.setNo_order(response.part1);
                payOrder.setDt_order(response.part2);
                payOrder.setOid_partner(response.part3);
                payOrder.setInfo_order(response.part4);
                payOrder.setMoney_order(response.part5);
                payOrder.setName_goods(response.part6);
                payOrder.setNotify_url(response.part7);
                payOrder.setSign_type(response.part8);
                payOrder.setRisk_item(response.addInfo);
                // Built before the id, account, user and sign fields are set, so those values are
                // not yet on payOrder here. The result is only logged.
                String content = BaseHelper.sortParam(payOrder);
                Log.i(Recharge_lianliantong.class.getSimpleName(), "content:{" + content + "}");

                // Set after the log line, so these values reach only the JSON. The id type is
                // fixed to "0" and flag_modify to "1".
                payOrder.setId_type("0");
                payOrder.setId_no(response.userIdNo);
                payOrder.setAcct_name(response.userFullName);
                payOrder.setFlag_modify("1");
                payOrder.setUser_id(response.reserved);
                payOrder.setSign(response.part9);

                String content_RQF = BaseHelper.toJSONString(payOrder);

                // Only the JSON length is logged, not its content.
                Log.i( Recharge_lianliantong.class.getSimpleName(), "RQF_PAY:{length=" + content_RQF.length() + "}");
                MobileSecurePayer msp = new MobileSecurePayer();
                // The boolean returned by pay is only logged. The payment outcome arrives later
                // through handler.
                boolean bRet = msp.pay(content_RQF, handler, 1, this);
                Log.i(Recharge_lianliantong.class.getSimpleName(), String.valueOf(bRet));

                break;
            }

            default:
                break;
        }
    }

    /**
     * Empty: a skipped result changes nothing on this screen and leaves any shown dialog as it is.
     */
    @Override
    public final void onResultSkipped(final int i, final Message msg,
                                           final boolean isCache) {
    }

    /**
     * Replays a cached request for the type if one exists. Type 1604 is cast to SearchRequest,
     * matching what submit sends.
     */
    @Override
    public final void onResponse(int type, final Message msg) {
        final BaseResponse taskRes = getCacheFor(type);

        if (taskRes != null) {

            if (type == 1423) {
                TitleRequest titleRequest = (TitleRequest) taskRes;
                requestSender.send(getClass().getName(), titleRequest);
            } else if (type == 1604) {
                SearchRequest aVRequest = (SearchRequest) taskRes;
                requestSender.send(getClass().getName(), aVRequest);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // This check doesn't return, so a click on the right button still passes through the id
        // switch below.
        if (v.equals(layout.rightButton)) {
            goHome();
        }
        switch (v.getId()) {
            case R.id.shuoming_imgbtn_rl:
                // show() runs before setContentView on the window, so the dialog's default content
                // is replaced by the shuoming_llyt layout and its buttons are found there.
                dialog = new AlertDialog.Builder(this).show();
                dialog.getWindow().setContentView(R.layout.shuoming_llyt);
                dialogCloseButton = (Button) dialog.getWindow().findViewById(R.id.shuoming_close_btn);
                dialogOkButton = (Button) dialog.getWindow().findViewById(R.id.shuoming_ok_btn);

                // The close and ok buttons get separate listeners, each holding this activity.
                dialogCloseButton.setOnClickListener(new RechargeLianliantongDismissListener(this));
                dialogOkButton.setOnClickListener(new RechargeLianliantongCloseListener(this));

                break;
            case R.id.tijiao_btn: {
                String rechargeAmount = this.amountInput.getText().toString();

                // Empty text and whole numbers below 20 get the toast. "20" and above send the
                // request.
                if (!rechargeAmount.equals("") && Integer.parseInt(rechargeAmount) >= 20) {
                    SearchRequest searchRequest = new SearchRequest(getDataCallback(), ClientConfig
                            .getInstance());
                    // The amount goes as keyword, userName from the last balance load as category,
                    // and "1" as region.
                    searchRequest.setKeyword(rechargeAmount);
                    searchRequest.setCategory(userName);
                    searchRequest.setRegion("1");
                    requestSender.send(getClass().getName(), searchRequest);
                    // A progress dialog is shown here, whereas the other recharge screen uses the
                    // wait logo.
                    super.showProgressDialog(this, null);
                } else {
                    super.showLongToast("限整数,最少充20元");
                }

                break;
            }
            case R.id.btn_20_new: {
                // The button label becomes the amount, and the cursor moves to its end.
                String amount = ((Button) v).getText().toString();
                this.amountInput.setText(amount);
                this.amountInput.setSelection(amount.length());
                break;
            }
            case R.id.btn_30_new: {
                String amount = ((Button) v).getText().toString();
                this.amountInput.setText(amount);
                this.amountInput.setSelection(amount.length());
                break;
            }
            case R.id.btn_50_new: {
                String amount = ((Button) v).getText().toString();
                this.amountInput.setText(amount);
                this.amountInput.setSelection(amount.length());
                break;
            }
            case R.id.btn_100_new: {
                String amount = ((Button) v).getText().toString();
                this.amountInput.setText(amount);
                this.amountInput.setSelection(amount.length());
                break;
            }
            case R.id.btn_150_new: {
                String amount = ((Button) v).getText().toString();
                this.amountInput.setText(amount);
                this.amountInput.setSelection(amount.length());
                break;
            }
            case R.id.btn_200_new: {
                String amount = ((Button) v).getText().toString();
                this.amountInput.setText(amount);
                this.amountInput.setSelection(amount.length());
                break;
            }
            case R.id.btn_300_new: {
                String amount = ((Button) v).getText().toString();
                this.amountInput.setText(amount);
                this.amountInput.setSelection(amount.length());
                break;
            }
            case R.id.btn_500_new: {
                String amount = ((Button) v).getText().toString();
                this.amountInput.setText(amount);
                this.amountInput.setSelection(amount.length());
                break;
            }
            case R.id.reflesh: {
                // A click with the reflesh id reloads the balance and userName the same way
                // onResume does.
                startIdleTimer();
                break;
            }
            default:
                break;
        }
    }
}

/*
 * Lets a logged-in user top up an account through Alipay. Each resume requests the account
 * balance, and a validated amount is sent as a request. Replies arrive in onResult by id: 1423
 * carries the balance, 1450 an order string that is handed to a pay thread, and 1451 the
 * processing outcome. onResponse resends a cached request for ids 1423 and 1450. After an activity
 * result, a dialog offers help, another top-up, or finishing with RESULT_OK.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AccountBalanceInfo;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.protocol.RequestDispatcher;
import com.sylevo.lottery.response.SearchRequest2;
import com.sylevo.lottery.response.TitleRequest;
import com.sylevo.response.AlipayInfo;
import com.sylevo.response.AlipayRecord;
import com.sylevo.zgzcw.R;

import java.util.regex.Pattern;

public class AlipayActivity extends BaseActivity implements View.OnClickListener {

    ImageButton helpButton, problemButton;

    RelativeLayout helpLayout, phoneLayout;

    EditText amountInput;

    Button submitButton, preset5Button, preset10Button, preset15Button,
            preset20Button, preset30Button, preset50Button, preset100Button,
            preset150Button, preset200Button, preset300Button, closeButton,
            successButton, continueButton;

    TextView usernameView, moneyView, creditView, noticeView;

    String username;

    /**
     * Balance and frozen cash parsed from the 1423 reply; only the balance is shown.
     */
    double balance, bonus;

    /**
     * helpDialog is replaced on every showHelpDialog call; responseDialog is created in
     * onActivityResult and must exist before its continue or success buttons can be clicked.
     */
    AlertDialog helpDialog, responseDialog;

    String servicePhone = "4001234567";

    Handler payResultHandler = new AlipayResultHandler(this);

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, AlipayActivity.class);
        return intent;
    }

    /**
     * Receives an empty message with what 0 when the user chooses to top up again from the
     * response dialog.
     */
    Handler rechargeHandler = new AlipayHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alipay);
        setCenterTitle("支付宝");
        setBackButton(super.titleLeftClick);
        // The right title button uses this listener, and onClick sends the user home before
        // running its id switch.
        this.setRightText("首页", this);
        layout.backButton.setBackgroundDrawable(null);
        amountInput = (EditText) findViewById(R.id.recharge_unionpayplug_jine);
        usernameView = (TextView) findViewById(R.id.recharge_username);
        moneyView = (TextView) findViewById(R.id.recharge_usermoney);
        submitButton = (Button) findViewById(R.id.tijiao_btn);
        creditView = (TextView) findViewById(R.id.credit_tv);
        helpLayout = (RelativeLayout) findViewById(R.id.shuoming_imgbtn_rl);

        // The credit notice shows the withdrawal rule with the 30% figure in red via HTML.
        creditView.setVisibility(View.VISIBLE);

        preset5Button = (Button) findViewById(R.id.btn_5);
        preset10Button = (Button) findViewById(R.id.btn_10);
        preset15Button = (Button) findViewById(R.id.btn_15);
        preset20Button = (Button) findViewById(R.id.btn_20);
        preset30Button = (Button) findViewById(R.id.btn_30);
        preset50Button = (Button) findViewById(R.id.btn_50);
        preset100Button = (Button) findViewById(R.id.btn_100);
        preset150Button = (Button) findViewById(R.id.btn_150);
        preset200Button = (Button) findViewById(R.id.btn_200);
        preset300Button = (Button) findViewById(R.id.btn_300);

        creditView.setText(Html
                .fromHtml("充值后，消费充值金额的<font color='red'>30%</font>可提现"));
        helpButton = (ImageButton) findViewById(R.id.shuoming_imgbtn);

        // Submit, the ten preset buttons and the help row all route to onClick, which dispatches
        // by view id.
        submitButton.setOnClickListener(this);
        preset5Button.setOnClickListener(this);
        preset10Button.setOnClickListener(this);
        preset15Button.setOnClickListener(this);
        preset20Button.setOnClickListener(this);
        preset30Button.setOnClickListener(this);
        preset50Button.setOnClickListener(this);
        preset100Button.setOnClickListener(this);
        preset150Button.setOnClickListener(this);
        preset200Button.setOnClickListener(this);
        preset300Button.setOnClickListener(this);
        helpLayout.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so returning to this screen refetches the balance and shows a
        // progress dialog each time.
        startIdleTimer();
    }

    // Requests the account information of the logged-in user.
    final void startIdleTimer() {
        // The username comes from shared preferences, not from the in-memory account that onResult
        // uses for display.
        username = SharedPrefsUtil.getString2(this, "loginUsername");
        ClientConfig clientConfig = ClientConfig.getInstance();
        requestSender.send(
                this.getClass().getName(),
                RequestBuilder.createAccountRequest(getDataCallback(),
                        clientConfig, username));
        showProgressDialog(this, null);
    }

    /**
     * Static helper that takes the activity explicitly; it offers a displayed number and a cancel
     * entry, and AlipayCallClickListener handles both clicks.
     */
    static void showServicePhoneDialog(AlipayActivity activity) {
        String[] items = {"400-123-4567", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setTitle("是否要拨打示例平台客服电话：");
        builder.setItems(items, new AlipayCallClickListener(activity));
        builder.show();
    }

    @Override
    public final void onResult(int rpcId, Message msg) {
        switch (rpcId) {
            case 1423:
				/* 消息分发处理 */
                AccountBalanceInfo balanceInfo = (AccountBalanceInfo) msg.obj;
                // Both values arrive as strings and must be numeric text for parseDouble; the
                // balance is shown through double-to-string, so 10 appears as 10.0.
                String accountStr = balanceInfo.accountBalance;
                String accountBonus = balanceInfo.freezeCash;
                balance = Double.parseDouble(accountStr);
                bonus = Double.parseDouble(accountBonus);
                moneyView.setText(balance + "");
                usernameView.setText(CaiboApp.getInstance().getCurrentAccount().userName);
                break;
            case 1450:
                // The order text from the 1450 reply goes to a new AlipayPayThread, so the pay
                // step runs on its own thread.
                String orderInfo = ((AlipayInfo) msg.obj).lotteryDetail;
                AlipayPayThread alipayPayThread = new AlipayPayThread(this,
                        orderInfo);
                alipayPayThread.start();
                break;
            case 1451:
                // A result code of exactly 1 means success; any other value is reported as
                // failure, and the text is passed to showProgressDialog.
                String result = ((AlipayRecord) msg.obj).result == 1 ? "处理成功"
                        : "处理失败";
                showProgressDialog(this, result);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResultSkipped(int what, Message msg, boolean flag) {

    }

    // Sends the cached request for the given id again.
    @Override
    public final void onResponse(int rpcId, Message msg) {
        // Nothing is sent when no cached request exists, and ids other than 1423 and 1450 are
        // ignored; each cached object is cast to the request type used for its id.
        BaseResponse baseResponse = getCacheFor(rpcId);
        if (baseResponse != null) {
            if (rpcId == 1423) {
                TitleRequest titleRequest = (TitleRequest) baseResponse;
                requestSender.send(this.getClass().getName(),titleRequest);
            } else if (rpcId == 1450) {
                SearchRequest2 alipayRequest = (SearchRequest2) baseResponse;
                requestSender.send(
                        this.getClass().getName(),alipayRequest);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The dialog is shown before its window content is replaced; the three buttons are
            // looked up in that custom layout and routed to onClick.
            responseDialog = new AlertDialog.Builder(context).show();
            responseDialog.getWindow().setContentView(R.layout.response_dialog);
            problemButton = (ImageButton) responseDialog
                    .findViewById(R.id.chongzhiproblem_imgbtn);
            continueButton = (Button) responseDialog
                    .findViewById(R.id.jixuchongzhi_btn);
            successButton = (Button) responseDialog
                    .findViewById(R.id.succhongzhi_btn);
            problemButton.setOnClickListener(this);
            continueButton.setOnClickListener(this);
            successButton.setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(
            final View v) {
        // This check sits outside the switch: after goHome, the switch still runs on the right
        // button's id.
        if (v.equals(layout.rightButton)) {
            this.goHome();
        }
        switch (v.getId()) {
            case R.id.tijiao_btn:
                boolean result = false;
                String money = amountInput.getText().toString();
                // Validation runs in order: empty text, then a single "0", then format; only input
                // that passes all three sets result.
                if (money == null || (money != null && money.length() == 0)) {
                    Toast.makeText(this, "输入的金额不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (money.length() == 1
                            && "0".equals(money)) {
                        Toast.makeText(this, "金额不能为零", Toast.LENGTH_SHORT).show();
                    } else {
                        Pattern pattern = Pattern
                                .compile("^[0-9]+$|^[0-9]+\\.[0-9]{1,2}$");
                        // Integers with a leading zero are rejected before the pattern is tried:
                        // "05" fails here. "0.5" contains a dot, so it goes to the pattern, which
                        // accepts digits alone or digits with one or two decimals; "12.345" is
                        // therefore rejected.
                        if ((money.indexOf(".") == -1 && money.startsWith("0")) ? true
                                : !pattern.matcher(money).matches()) {
                            Toast.makeText(this, "输入的金额格式不正确，请重新输入",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            result = true;
                        }
                    }
                }
                if (result) {
                    double num = Double.parseDouble(money);
                    // Text such as "0.00" passes the format checks but parses to 0, so it ends
                    // here with the minimum-amount message.
                    if (num > 0) {
                        String name = SharedPrefsUtil.getString2(context,
                                "loginUsername");
                        RequestDispatcher dispatcher = requestSender;
                        SearchRequest2 alipayRequest = new SearchRequest2(
                                getDataCallback(), ClientConfig.getInstance());
                        // The request carries the username and the amount exactly as typed, not
                        // the parsed double.
                        alipayRequest.setQuery(name);
                        alipayRequest.setRegion(money);
                        dispatcher.send(
                                this.getClass().getName(),alipayRequest);
                        showProgressDialog(this, null);
                    } else {
                        showLongToast("输入金额不能小于1元");
                    }
                }
                break;
            case R.id.shuoming_imgbtn_rl:
                showHelpDialog(this);
                break;
            case R.id.reflesh:
                startIdleTimer();
                break;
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
                // Each preset button copies its own label into the amount field and moves the
                // cursor to the end.
                String str = ((Button) v).getText().toString();
                amountInput.setText(str);
                amountInput.setSelection(str.length());
                break;
            case R.id.chongzhiproblem_imgbtn:
                showHelpDialog(this);
                break;
            case R.id.jixuchongzhi_btn:
                responseDialog.dismiss();
                // The dialog is closed first, then rechargeHandler gets an empty message with what
                // 0.
                rechargeHandler.sendEmptyMessage(0);
                break;
            case R.id.succhongzhi_btn:
                // RESULT_OK is set before finish so the calling activity receives it; the dialog
                // is dismissed afterwards.
                this.setResult(RESULT_OK);
                this.finish();
                responseDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new help dialog on each call from the help row or the problem button. Its notice
     * repeats the 30% rule in red, close uses AlipayDismissListener, and the phone row uses
     * AlipayPayListener.
     */
    private void showHelpDialog(Context context) {
        helpDialog = new AlertDialog.Builder(context).show();
        helpDialog.getWindow().setContentView(
                R.layout.shuoming_recharge_zhifubao);
        closeButton = (Button) helpDialog.getWindow().findViewById(
                R.id.shuoming_close_btn);
        phoneLayout = (RelativeLayout) helpDialog.getWindow().findViewById(
                R.id.relativeLayout_phone);
        noticeView = (TextView) helpDialog.findViewById(R.id.textView4);
        noticeView.setText(Html.fromHtml("4.充值后,消费充值金额的<font color='red'>30%</font>可提现"));
        closeButton.setOnClickListener(new AlipayDismissListener(this));
        phoneLayout.setOnClickListener(new AlipayPayListener(this));
    }
}

/*
 * Lets the user top up their account with a prepaid phone card. The user picks a carrier checkbox
 * and a face value, types the card number and password, and submits a recharge task through
 * taskManager. onResume queues an account balance request each time the screen comes forward.
 * onResult then fills in the balance and user name, or, after a recharge with result code 1, shows
 * a follow-up dialog. cardType, amount and the two edit fields are shared by the click handler,
 * the carrier selector and the Handler that clears the inputs.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.KindRequest;
import com.sylevo.lottery.response.TitleRequest;
import com.sylevo.lottery.bet.RechargeResult;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AccountBalanceInfo;
import com.sylevo.zgzcw.R;
import com.zentarex.control.ChoiceItem;

import java.util.ArrayList;

public class PaymentByMoblieCardActivity extends BaseActivity implements
		View.OnClickListener {

    /**
     * Adapter for the face-value grid; a new one is built over the same moneyItems list every time
     * the amount dialog opens.
     */
    ChuanFaAdapter moneyAdapter;

    ArrayList<ChoiceItem> moneyItems;// 充值金额选项

    GridView moneyGrid;// 充值金额列表

    /**
     * Holds whichever dialog was opened last, the amount chooser or the explanation; the close
     * listeners dismiss this field at click time, so opening one replaces the reference to the
     * other.
     */
    AlertDialog dialog;

    EditText cardIdEdit;// 卡号

    EditText cardPwdEdit;// 密码

    TextView amountView;// 充值金额

    TextView usermoneyView;// 用户余额

    TextView usernameView;// 用户名

    /**
     * Set from the account balance response in onResult and shown in usermoneyView.
     */
    double userMoney;

    double bonusMoney;

    /**
     * Puts 1 under paymentTypeKey, which onCreate copies into cardType, so a submit without
     * tapping a carrier sends type 1.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, PaymentByMoblieCardActivity.class);
        Bundle bd = new Bundle();
        bd.putInt(paymentTypeKey, 1);
        intent.putExtras(bd);
        return intent;
    }

    /**
     * Overwritten from amountView's text on each submit, so the value sent is whatever the amount
     * label shows, not this default.
     */
    String amount = "10";// 充值金额,默认为10

    /**
     * onCreate replaces this with the intent's paymentTypeKey value, or 0 when the key is missing;
     * tapping a carrier checkbox later sets 1, 2 or 3.
     */
    int cardType = 0;// 充值卡类型：1.移动 2.联通 3.电信

    Button submitButton;// 提交充值

    ImageButton explainImageButton;// 充值说明按钮

    RelativeLayout explainLayout;// 充值说明布局

    RelativeLayout moneyLayout;// 充值金额布局

    CheckBox mobileCheckBox;// 移动

    CheckBox unicomCheckBox;// 联通

    CheckBox telecomCheckBox;// 电信

    /**
     * Extras key shared by newIntent and onCreate; both must use it for the preset carrier type to
     * arrive.
     */
    static String paymentTypeKey = "paymenttype";// 支付类型

    Button button10;

    Button button20;

    Button button30;

    Button button50;

    Button button100;

    Button button300;

    Button button500;

    Button closeButton;// 关闭按钮

    Button successButton;// 充值成功按钮

    Button continueRechargeButton;// 继续充值

    ImageButton problemButton;// 充值问题按钮

    RelativeLayout phoneLayout;// 客服电话布局

    TextView explainTextView;// 充值说明

    /**
     * Number dialed by showServiceCallDialog; the label shown in that dialog is a separate string,
     * so both must change together.
     */
    String serviceHotline = "4005550100";// 客服电话

    /**
     * Handles every click registered with this listener, including buttons inside the dialogs
     * created here. The home-button test is a separate if, so after goHome evaluation still
     * continues through the else-if chain below.
     */
    @Override
    public void onClick(View v) {

        if (v.equals(layout.rightButton)) {
            goHome();
        }

        if (v.equals(submitButton)) {// 提交
            String cardId = cardIdEdit.getText().toString();
            String cardpwd = cardPwdEdit.getText().toString();
            amount = amountView.getText().toString();
            // Both fields must be non-null and non-empty; whitespace-only input such as " " passes
            // this check.
            if (isNotEmpty(cardId) && isNotEmpty(cardpwd)) {
                // The limits are inclusive: a 19-digit card number and a 21-character password are
                // accepted, while 20 and 22 are rejected with a toast and nothing is sent.
                if (cardId.length() > 19 || cardpwd.length() > 21) {
                    showLongToast("卡号不能超过19位，密码不能超过21位");
                    return;
                }
                // The request carries the current cardType and the amount label's text; onResult
                // expects a RechargeResult for task codes 1125 and 1118.
                taskManager.addTask(getClass().getName(), RequestBuilder.createCardRechargeRequest(getDataCallback(), ClientConfig
                        .getInstance(), cardType, cardId, cardpwd, amount));
                showProgressDialog(this, null);
            } else {
                showLongToast("请输入卡号和密码");
            }
        } else if (v.equals(moneyLayout)) {// 充值金额

            // Content is set on the dialog's window after show(), and the close button and grid
            // are then looked up on that window rather than on the activity.
            dialog = new AlertDialog.Builder(this).show();
            dialog.getWindow().setContentView(R.layout.choose_money_dialog);
            dialog.setCanceledOnTouchOutside(true);

            closeButton = (Button) dialog.getWindow().findViewById(R.id.shuoming_close_btn);
            moneyGrid = (GridView) dialog.getWindow().findViewById(R.id.control_choosemoney_gv);

            // Restores each item's checked flag from its locked flag before the grid is built, so
            // taps made in an earlier opening of the dialog are not shown.
            resetMoneyItems();
            moneyAdapter = new ChuanFaAdapter(context, moneyItems);
            moneyGrid.setAdapter(moneyAdapter);
            moneyAdapter.notifyDataSetChanged();

            // 选择充值金额点击监听，只执行选择相应的充值金额
            moneyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clears every flag and sets only the tapped position. For example, tapping
                    // position 4, the fifth item, leaves only it checked and copies its label into
                    // amountView; the dialog stays open until closed.
                    for (int i = 0; i < moneyItems.size(); i++) {
                        ChoiceItem itemi = moneyItems.get(i);
                        if (itemi.checked) {
                            itemi.checked = false;
                        }
                        if (i == position) {
                            itemi.checked = true;
                            amountView.setText(itemi.getLabel());
                        }
                        moneyAdapter.notifyDataSetChanged();
                    }
                }
            });
            // 关闭对话框
            closeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

        } else if (v.equals(mobileCheckBox)) { // 移动
            // Carrier codes sent with the recharge are 1 for this box, 2 for unicomCheckBox and 3
            // for telecomCheckBox.
            cardType = 1;
            updateCardTypeSelection(v);

        } else if (v.equals(unicomCheckBox)) { // 联通
            cardType = 2;
            updateCardTypeSelection(v);

        } else if (v.equals(telecomCheckBox)) { // 电信
            cardType = 3;
            updateCardTypeSelection(v);

        } else if (v.equals(button10)) {

            // The fixed-value buttons only change the amount label; submit reads the amount back
            // from that label.
            amountView.setText("10");

        } else if (v.equals(button20)) {

            amountView.setText("20");

        } else if (v.equals(button30)) {

            amountView.setText("30");

        } else if (v.equals(button50)) {

            amountView.setText("50");

        } else if (v.equals(button100)) {

            amountView.setText("100");

        } else if (v.equals(button300)) {

            amountView.setText("300");

        } else if (v.equals(button500)) {

            amountView.setText("500");

        } else if (v.equals(explainLayout) || v.equals(problemButton)) {// 充值说明
            // Uses the same show-then-setContentView pattern as the amount dialog; the text states
            // per-carrier service fees that are deducted from the card's value.
            dialog = new AlertDialog.Builder(context).show();
            dialog.getWindow().setContentView(R.layout.shuoming_recharge_chongzhika);

            closeButton = (Button) dialog.getWindow().findViewById(R.id.shuoming_close_btn);
            phoneLayout = (RelativeLayout) dialog.getWindow().findViewById(
                    R.id.relativeLayout_phone);
            explainTextView = (TextView) dialog.getWindow().findViewById(R.id.textView1);
            explainTextView
                    .setText(Html
                            .fromHtml("中国移动充值卡充值服务商将收取充值卡面额<font color='red'>4%</font>的服务费（中国联通充值卡充值服务商将收取充值卡面额<font color='red'>6%</font>的服务费/中国电信充值卡充值服务商将收取充值卡面额<font color='red'>6%</font>的服务费），在充值卡金额中直接扣除，请务必选择与您的充值卡（非彩铃充值卡）面额相同的消费金额，输入错误会导致失败。"));

            closeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            // Opens a confirmation list before any call is placed.
            phoneLayout.setOnClickListener(new View.OnClickListener() { // 拨打客服电话

                @Override
                public void onClick(View v) {
                    showServiceCallDialog();
                }

            });

        } else if (v.equals(successButton)) {
            // Returns RESULT_OK to the caller and requests finish, then dismisses the result
            // dialog.
            setResult(RESULT_OK);
            finish();
            responseDialog.dismiss();
        } else if (v.equals(continueRechargeButton)) {
            // Dismisses the result dialog and posts to handler, which empties the card number and
            // password; cardType and amount are kept for the next card.
            responseDialog.dismiss();
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Created only when a recharge returns resultCode 1; the success and continue buttons dismiss
     * it, so their clicks rely on it having been created.
     */
    AlertDialog responseDialog;

    /**
     * Dispatches parsed results by task code; codes not listed are ignored.
     */
    @Override
    public final void onResult(int taskCode, Message msg) {

        switch (taskCode) {
        case 1125:
        case 1118:
            RechargeResult result = (RechargeResult) msg.obj;
            // Only resultCode 1 opens the follow-up dialog, but the server message is toasted for
            // any code.
            if (result.resultCode == 1) {
                responseDialog = new AlertDialog.Builder(context).show();
                responseDialog.getWindow().setContentView(R.layout.response_dialog);

                // These three buttons live in the result dialog and share this activity's onClick;
                // the problem button opens the same explanation dialog as explainLayout.
                problemButton = (ImageButton) responseDialog.findViewById(R.id.chongzhiproblem_imgbtn);
                continueRechargeButton = (Button) responseDialog.findViewById(R.id.jixuchongzhi_btn);
                successButton = (Button) responseDialog.findViewById(R.id.succhongzhi_btn);

                problemButton.setOnClickListener(this);
                continueRechargeButton.setOnClickListener(this);
                successButton.setOnClickListener(this);
            }
            showLongToast(result.getResultMessage());
            break;

        case 1423:// 账户明细

            AccountBalanceInfo info = (AccountBalanceInfo) msg.obj;
            String balance = info.accountBalance;
            String bonus = info.freezeCash;
            // Double.parseDouble throws on null or non-numeric text, so both fields must hold
            // numbers. A balance of "10" is shown as "10.0" because the double is concatenated
            // with an empty string.
            userMoney = Double.parseDouble(balance);
            bonusMoney = Double.parseDouble(bonus);

            usermoneyView.setText(userMoney + "");

            // The name comes from the app's current account, not from the balance response.
            usernameView.setText(CaiboApp.getInstance().getCurrentAccount().userName);

            break;
        }
    }

    String loginUsername;

    /**
     * Called from onResume, so the balance is fetched again each time the screen returns to the
     * foreground; the account name sent is read from shared preferences under "loginUsername".
     */
    final void startIdleTimer() {
        loginUsername = SharedPrefsUtil.getString2(this, "loginUsername");
        taskManager.addTask(getClass().getName(), RequestBuilder.createAccountBalanceRequest(getDataCallback(), ClientConfig
                .getInstance(), loginUsername));
        showProgressDialog(this, null);

    }

    @Override
    public final void onResultSkipped(int taskCode, Message msg, boolean pendingFlag3) {

    }

    /**
     * When a cached response exists for one of these task codes, it is cast to a request type and
     * queued again under this class name; without a cache nothing happens.
     */
    @Override
    public final void onResponse(int taskCode, Message msg) {

        BaseResponse response = getCacheFor(taskCode);
        if (response != null) {
            switch (taskCode) {
            case 1423: {// 账户明细

                TitleRequest request = (TitleRequest) response;
                taskManager.addTask(getClass().getName(), request);

                break;
            }
            case 1125:
            case 1118: {
                KindRequest kindRequest = (KindRequest) response;
                taskManager.addTask(getClass().getName(), kindRequest);
                break;
            }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paymentbymobilecard);

        mobileCheckBox = (CheckBox) findViewById(R.id.control_yidongckbox);
        // The list is created only when absent, so this instance keeps one list of seven face
        // values for every opening of the dialog; only the first item is constructed with true.
        if (moneyItems == null) {
            moneyItems = new ArrayList<ChoiceItem>();
            moneyItems.add(new ChoiceItem("10", true));
            moneyItems.add(new ChoiceItem("20", false));
            moneyItems.add(new ChoiceItem("30", false));
            moneyItems.add(new ChoiceItem("50", false));
            moneyItems.add(new ChoiceItem("100", false));
            moneyItems.add(new ChoiceItem("300", false));
            moneyItems.add(new ChoiceItem("500", false));
        }
        unicomCheckBox = (CheckBox) findViewById(R.id.control_liantongckbox);
        telecomCheckBox = (CheckBox) findViewById(R.id.control_dianxinckbox);
        mobileCheckBox.setOnClickListener(this);
        unicomCheckBox.setOnClickListener(this);
        telecomCheckBox.setOnClickListener(this);

        if (isChannelI()) {
            mobileCheckBox.setVisibility(View.INVISIBLE);
            telecomCheckBox.setVisibility(View.INVISIBLE);
        } else if (isChannelA() || isChannelB()) {
            telecomCheckBox.setVisibility(View.INVISIBLE);
            unicomCheckBox.setVisibility(View.INVISIBLE);
        }

        // getExtras() returns null when the intent has no extras, so this screen must be started
        // with a bundle such as the one from newIntent; a missing key gives 0.
        cardType = getIntent().getExtras().getInt(paymentTypeKey, 0);

        setCenterTitle("充值卡充值");
        setBackButton(titleLeftClick);
        setRightText("首页", this);
        layout.backButton.setBackgroundDrawable(null);
        amountView = (TextView) findViewById(R.id.text_it);// 充值金额
        cardIdEdit = (EditText) findViewById(R.id.payment_diyiciacard_edit_cradid);// 卡号
        cardPwdEdit = (EditText) findViewById(R.id.payment_diyiciacard_edit_cradpwd);// 密码
        usermoneyView = (TextView) findViewById(R.id.recharge_usermoney);// 用户余额
        usernameView = (TextView) findViewById(R.id.recharge_username);// 用户名
        submitButton = (Button) findViewById(R.id.tijiao_btn); // 提交充值
        explainImageButton = (ImageButton) findViewById(R.id.shuoming_imgbtn);// 充值说明按钮

        explainLayout = (RelativeLayout) findViewById(R.id.shuoming_imgbtn_rl);// 充值说明布局

        moneyLayout = (RelativeLayout) findViewById(R.id.money_rl);// 充值金额布局

        // These lookups replace the card number and password fields found just above, so the
        // payment_mobilecard views are the ones read on submit and cleared on a carrier change.
        cardIdEdit = (EditText) findViewById(R.id.payment_mobilecard_edit_cradid);// 卡号
        cardPwdEdit = (EditText) findViewById(R.id.payment_mobilecard_edit_cradpwd);// 密码
        button10 = (Button) findViewById(R.id.btn_10);
        button20 = (Button) findViewById(R.id.btn_20);
        button30 = (Button) findViewById(R.id.btn_30);
        button50 = (Button) findViewById(R.id.btn_50);
        button100 = (Button) findViewById(R.id.btn_100);
        button300 = (Button) findViewById(R.id.btn_300);
        button500 = (Button) findViewById(R.id.btn_500);

        button10.setOnClickListener(this);
        button20.setOnClickListener(this);
        button30.setOnClickListener(this);
        button50.setOnClickListener(this);
        button100.setOnClickListener(this);
        button300.setOnClickListener(this);
        button500.setOnClickListener(this);

        submitButton.setOnClickListener(this);
        explainLayout.setOnClickListener(this);

        moneyLayout.setOnClickListener(this);

    }

    /**
     * Any message clears both input fields regardless of its what value; it is posted by the
     * continue-recharge button.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            cardIdEdit.setText("");
            cardPwdEdit.setText("");
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        startIdleTimer();
    }

    /**
     * Item 0 places the call, while "取消" at index 1 only lets the list close. ACTION_CALL dials
     * without further confirmation and needs the CALL_PHONE permission.
     */
    void showServiceCallDialog() { // 询问是否拨打客服电话
        String[] items = {"400-555-0100", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("是否要拨打示例应用客服电话：");
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (which == 0) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                            + serviceHotline));
                    startActivity(intent);
                }
            }
        });
        builder.show();
    }

    /**
     * Makes the three boxes act as a single choice. The tapped box is checked and made unclickable
     * so a second tap cannot uncheck it, and the other two are unchecked and re-enabled. The
     * entered card details are cleared on every change.
     */
    private void updateCardTypeSelection(View v) { // 充值类型选择
        if (v.equals(telecomCheckBox)) {
            telecomCheckBox.setChecked(true);
            mobileCheckBox.setChecked(false);
            unicomCheckBox.setChecked(false);
            telecomCheckBox.setClickable(false);
            mobileCheckBox.setClickable(true);
            unicomCheckBox.setClickable(true);
        } else if (v.equals(unicomCheckBox)) {
            telecomCheckBox.setChecked(false);
            mobileCheckBox.setChecked(false);
            unicomCheckBox.setChecked(true);
            telecomCheckBox.setClickable(true);
            mobileCheckBox.setClickable(true);
            unicomCheckBox.setClickable(false);
        } else if (v.equals(mobileCheckBox)) {
            telecomCheckBox.setChecked(false);
            mobileCheckBox.setChecked(true);
            unicomCheckBox.setChecked(false);
            telecomCheckBox.setClickable(true);
            mobileCheckBox.setClickable(false);
            unicomCheckBox.setClickable(true);
        }
        cardIdEdit.setText("");
        cardPwdEdit.setText("");
    }

    /**
     * Returns a boxed Boolean: null and "" count as empty, and anything else, including spaces,
     * counts as filled.
     */
    private static Boolean isNotEmpty(String s) {// 判断卡号密码是否为空
        if (s == null || s.equals("")) {
            return false;
        }
        return true;
    }

    /**
     * Copies locked into checked for every item, so the selection shown on opening is whatever
     * locked holds.
     */
    private void resetMoneyItems() {
        for (int i = 0; i < moneyItems.size(); i++) {
            ChoiceItem itemi = moneyItems.get(i);
            itemi.checked = itemi.locked;
        }

    }
}

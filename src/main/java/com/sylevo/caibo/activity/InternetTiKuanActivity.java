/*
 * Withdrawal-to-bank screen. onCreate reads the user name and binding id from the extras, sends an
 * init request and shows a progress dialog. The init result (command 1409) binds the views, fills
 * the bank and province spinners, shows the stored account details and the withdrawable amount,
 * and picks the bank hotline. A field returned as "-" stays editable, while any other value is
 * locked in a disabled edit text. The confirm button checks the form and sends the submission. Its
 * result (command 1410) is shown as a toast and, on code 1, replaces the form with a success view.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.AuthorRequest;
import com.sylevo.lottery.response.HeartbeatRequest;
import com.sylevo.response.WithdrawInfo;
import com.sylevo.response.WithdrawStatus;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.ServiceHotline;
import com.sylevo.caibo.model.RegionData;
import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;
import com.zentarex.control.AlarmDialog2;

public class InternetTiKuanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bundle keys written by createIntent and read back in onCreate.
     */
    static String BOUND_KEY = "username";// 用户名key

    static String BINDING_KEY = "userids";// 绑定id的key

    RegionData regionModel;

    ScrollView scrollView;

    LinearLayout containerLayout;

    WithdrawStatus withdrawStatus;

    WithdrawInfo withdrawInfo;

    LayoutInflater inflater;

    TextView needKnowText;

    // 银行账号

    EditText bankIdEdit;

    // 提款金额

    EditText moneyEdit;

    // 支行名称

    EditText bankAllNameEdit;

    EditText bankNameEdit;

    // 省

    EditText provinceEdit;

    // 市

    EditText cityEdit;

    // 用户名

    String username;

    // 绑定id

    String bindingId;

    // 银行代码

    String bankCode;

    // 确定按钮
    Button confirmButton;

    // 返回按钮

    Button backButton;

    // 选择银行

    Spinner bankNameSpinner;

    // 选择省

    Spinner provinceSpinner;

    // 选择市

    Spinner citySpinner;

    // 客服电话

    TextView bankPhoneText;

    // 可取款金额

    TextView cantikuanMoneyText;

    // 赠送金额

    TextView sendMoneyText;

    ArrayAdapter<String> bankNameAdapter;

    ArrayAdapter<String> provinceAdapter;

    ArrayAdapter<String> cityAdapter;

    String[] provinces;

    String[] cities;

    int selectedIndex;

    /**
     * 银行名称数组
     */

    String bankNames[] = { "中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "国家开发银行", "中国进出口银行", "交通银行",
            "中信银行", "中国光大银行", "华夏银行", "中国民生银行", "广东发展银行", "平安银行", "招商银行",
            "兴业银行", "上海浦东发展银行", "中国邮政储蓄银行" };

    /**
     * onCreate reads both extras through getExtras(), so the screen should be opened with this
     * intent or with the same keys.
     */
    public static Intent createIntent(Context context, String username, String bindingId) {

        Intent intent = new Intent(context, InternetTiKuanActivity.class);

        Bundle bundle = new Bundle();

        bundle.putString(BOUND_KEY, username);

        bundle.putString(BINDING_KEY, bindingId);

        intent.putExtras(bundle);

        return intent;

    }

    /**
     * 
     * 转换成银行代码
     */

    static int toBankCode(int i) {

        // Maps a position in bankNames (0 to 16, in the same order as the bank spinner) to a
        // numeric bank code; for example, index 6 gives 301. Any other index returns -1, so a bank
        // added to bankNames also needs a case here.
        switch (i) {

        case 0:

            return 102;

        case 1:

            return 103;

        case 2:

            return 104;

        case 3:

            return 105;

        case 4:

            return 201;

        case 5:

            return 202;

        case 6:

            return 301;

        case 7:

            return 302;

        case 8:

            return 303;

        case 9:

            return 304;

        case 10:

            return 305;

        case 11:

            return 306;

        case 12:

            return 307;

        case 13:

            return 308;

        case 14:

            return 309;

        case 15:

            return 310;

        case 16:

            return 403;

        default:
            break;
        }

        return -1;
    }

    /**
     * Dispatches on the command number. 1409 carries a WithdrawInfo from the init request and 1410
     * a WithdrawStatus from the submission; other commands are ignored. Both branches dismiss the
     * progress dialog opened in onCreate or onClick.
     */
    @Override
    public final void onResult(int command, Message msg) {

        switch (command) {

        case 1409:

            setTitle(R.string.wangshangyinhangrecharge);

            setBackButton(titleLeftClick);

            setTitleRightButton((byte) 2, -1, null);

            needKnowText = (TextView) findViewById(R.id.intern_needknow_tv);

            cantikuanMoneyText = (TextView) findViewById(R.id.cantikuan_money);

            sendMoneyText = (TextView) findViewById(R.id.sendmoney);

            bankNameSpinner = (Spinner) findViewById(R.id.recharge_textview_bankname);

            provinceSpinner = (Spinner) findViewById(R.id.recharge_spinner_wherebanksheng);

            citySpinner = (Spinner) findViewById(R.id.recharge_spinner_wherebankshi);

            bankNameEdit = (EditText) findViewById(R.id.recharge_edittext_bankname);

            provinceEdit = (EditText) findViewById(R.id.recharge_edittext_wherebanksheng);

            cityEdit = (EditText) findViewById(R.id.recharge_edittext_wherebankshi);

            bankIdEdit = (EditText) findViewById(R.id.recharge_textview_bankid);

            bankAllNameEdit = (EditText) findViewById(R.id.recharge_textview_bankallname);

            moneyEdit = (EditText) findViewById(R.id.recharge_textview_rechargemoney);

            bankPhoneText = (TextView) findViewById(R.id.internet_textview_bankiphone);

            scrollView = (ScrollView) findViewById(R.id.tixian_scrollview);

            containerLayout = (LinearLayout) findViewById(R.id.tixian_all_lin);

            // Click listeners are attached only here, so onClick cannot fire for these views
            // before this branch has bound every field it reads.
            bankPhoneText.setOnClickListener(this);

            confirmButton = (Button) findViewById(R.id.interner_btn_queding);

            confirmButton.setOnClickListener(this);

            // 点击显示提款须知

            needKnowText.setOnClickListener(this);

            // The adapter lists bankNames, so spinner positions are the same indexes that
            // toBankCode expects.
            bankNameAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    bankNames);

            // 设置下拉列表的风格

            bankNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            regionModel = new RegionData();

            provinces = RegionData.getProvinces();

            provinceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    provinces);

            provinceAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // 将adapter 添加到spinner中

            bankNameSpinner.setAdapter(bankNameAdapter);

            provinceSpinner.setAdapter(provinceAdapter);

            // 添加事件Spinner事件监听

            bankNameSpinner.setOnItemSelectedListener(new TiKuanAmountSelectListener(this));

            // 添加事件Spinner事件监听

            provinceSpinner.setOnItemSelectedListener(new TiKuanSpinnerSelectListener(this));

            // The fields are mapped to the views as follows: bankCardNo is shown as the
            // withdrawable amount, city fills the province slot, branchName the city slot, amount
            // the branch full name, province the account number, and remark the bonus amount.
            withdrawInfo = (WithdrawInfo) msg.obj;

            /**
             * 可取款金额
             */

            String canTiKuanAmount = withdrawInfo.bankCardNo;

            String bankName = withdrawInfo.bankName;

            String bankProvince = withdrawInfo.city;

            String bankShi = withdrawInfo.branchName;

            String bankAllName = withdrawInfo.amount;

            String bankOwnName = withdrawInfo.province;

            String sendAmount = withdrawInfo.remark;

            cantikuanMoneyText.setText(canTiKuanAmount + "元");

            // "-" means the server has no stored value, so the spinner stays. Any other value
            // hides the spinner and shows the value in a disabled, borderless edit text, so the
            // user cannot change it.
            if (!bankName.equals("-")) {

                bankNameSpinner.setVisibility(View.GONE);

                bankNameEdit.setVisibility(View.VISIBLE);

                bankNameEdit.setBackgroundDrawable(null);

                bankNameEdit.setEnabled(false);

                bankNameEdit.setText(Html.fromHtml("<font color='black'>" + bankName + "</font>"));

            }

            if (!bankProvince.equals("-")) {

                provinceSpinner.setVisibility(View.GONE);

                provinceEdit.setVisibility(View.VISIBLE);

                provinceEdit.setText(bankProvince);

                provinceEdit.setBackgroundDrawable(null);

                provinceEdit.setEnabled(false);

            }

            if (!bankShi.equals("-")) {

                citySpinner.setVisibility(View.GONE);

                cityEdit.setVisibility(View.VISIBLE);

                cityEdit.setText(bankShi);

                cityEdit.setBackgroundDrawable(null);

                cityEdit.setEnabled(false);

            }

            if (!bankAllName.equals("-")) {

                bankAllNameEdit.setText(Html.fromHtml("<font color='black'>" + bankAllName
                        + "</font>"));

                bankAllNameEdit.setEnabled(false);

                bankAllNameEdit.setBackgroundDrawable(null);

            }

            if (!bankOwnName.equals("-")) {

                bankIdEdit.setText(Html.fromHtml("<font color='black'>" + bankOwnName + "</font>"));

                bankIdEdit.setEnabled(false);

                bankIdEdit.setBackgroundDrawable(null);

            }

            /**
             * 默认加载银行的电话号码,客服电话根据银行的代码来-收取银行的客服电话
             */

            FileLogger.logDebug("bankname:", bankName);

            // Looks up the returned bank name in bankNames. On a match, the hotline for its code
            // is shown and bankCode is set to that code as a string; for example, "交通银行" at index
            // 6 gives "301". This loop is the only place in this class that assigns bankCode, so
            // when nothing matches it is still null at submit time.
            for (int i = 0; i < bankNames.length; i++) {

                if (bankName.equals(bankNames[i])) {

                    FileLogger.logDebug("i:", String.valueOf(i));

                    FileLogger.logDebug("bn[i]:", bankNames[i]);

                    bankPhoneText.setText(ServiceHotline.getHotline(toBankCode(i)));

                    bankName = String.valueOf(toBankCode(i));

                    bankCode = bankName;

                }

            }

            // The bonus is compared as the exact string "0.00". Any other text, even "0", shows
            // the notice that gifted bonus money cannot be withdrawn.
            if (sendAmount.equals("0.00")) {

                sendMoneyText.setVisibility(View.GONE);

            } else {

                sendMoneyText.setVisibility(View.VISIBLE);

                sendMoneyText.setText(Html.fromHtml("奖励账户赠送的<font color='red'>" + sendAmount
                        + "元</font>彩金不能用于提现"));

            }

            dismissProgress();

            break;

        /**
         * 网上银行信息提交返回
         */

        case 1410:

            withdrawStatus = (WithdrawStatus) msg.obj;

            dismissProgress();

            showLongToast(withdrawStatus.message);

            // Only code 1 swaps the form for the success layout. On any other code the form stays
            // for correction and resubmission, with the server message already shown as a toast.
            if (withdrawStatus.code == 1) {// 申请成功

                scrollView.setVisibility(View.GONE);

                // Uses the inflater created in onCreate. The success layout must contain
                // rechare_back_btn, because the button is looked up right after the layout is
                // added.
                View view = inflater.inflate(R.layout.tixian_succeed, null);

                containerLayout.addView(view);

                // backButton is null until this point, so the back-button check in onClick matches
                // nothing before a successful submission.
                backButton = (Button) findViewById(R.id.rechare_back_btn);

                backButton.setOnClickListener(this);

            }

            break;

        }

    }

    @Override
    public final void onResultSkipped(int command, Message msg, boolean isSucess) {

    }

    @Override
    public final void onResponse(int command, Message msg) {

        // Re-sends the cached request stored for this command: for 1409 as an AuthorRequest, for
        // 1410 as a HeartbeatRequest. With no cache entry nothing happens.
        BaseResponse cachedRequest = getCacheFor(command);

        if (cachedRequest != null) {

            switch (command) {

            case 1409:

                AuthorRequest authorRequest = (AuthorRequest) cachedRequest;

                requestSender.send(this.getClass().getName(), authorRequest);

                break;

            case 1410:

                HeartbeatRequest heartbeatRequest = (HeartbeatRequest) cachedRequest;

                requestSender.send(this.getClass().getName(), heartbeatRequest);

                break;

            default:
                break;
            }

        }

    }

    /**
     * 按钮单击事件
     */

    @Override
    public void onClick(View view) {

        if (view.equals(confirmButton)) {// 提交按钮

            // The progress dialog opens before validation, so the incomplete-form branch has to
            // dismiss it again.
            showProgressDialog(this, null);

            // Only these three fields are checked, and only for being empty.
            if (bankAllNameEdit.getText().toString().length() == 0
                    || bankIdEdit.getText().toString().length() == 0
                    || moneyEdit.getText().toString().length() == 0) {

                dismissProgress();

                showLongToast("请填写完整的信息");

            } else {

                String province;

                String city;

                // A hidden spinner means the server supplied the value, which then sits in the
                // disabled edit text. Otherwise the user's spinner choice is sent.
                if (provinceSpinner.getVisibility() == View.GONE) {

                    province = provinceEdit.getText().toString();

                } else {

                    province = provinceSpinner.getSelectedItem().toString();

                }

                if (citySpinner.getVisibility() == View.GONE) {

                    city = cityEdit.getText().toString();

                } else {

                    city = citySpinner.getSelectedItem().toString();

                }

                // Sends bankCode, province, city, branch name, account number, user name and
                // amount. The reply is handled as the submission result in onResult.
                requestSender.send(this.getClass().getName(), RequestBuilder.build(getDataCallback(),

                ClientConfig.getInstance(), bankCode, province, city, bankAllNameEdit.getText()

                .toString(), bankIdEdit.getText().toString(), username, moneyEdit.getText()

                .toString()));

            }

        }

        if (view.equals(bankPhoneText)) {

            String bankphone = bankPhoneText.getText().toString();

            // The text is the bank's number from ServiceHotline. ACTION_CALL dials without a
            // confirmation step and needs the CALL_PHONE permission.
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:"
                    + bankphone));

            startActivity(intent);

        }

        if (view.equals(backButton)) {// 退出该界面

            finish();

        }

        // Opens the withdrawal notice dialog with a fixed text.
        if (view.equals(needKnowText)) {

            new AlarmDialog2(context, 2, new TiKuanNoopListener(this), "提款须知",
                    "累计消费金额（现金购买彩票成功的累计数小于累计存入金额（不包含奖金）30％的帐户的提款申请，"
                            + "将加收10％的异常提款处理费用，同时，提款到帐日自提出申请之日起，不少于15天。").show();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout is set here, but its views are looked up only when the 1409 result arrives.
        setContentView(R.layout.internettikuan);

        /**
         * 获取用户名
         */

        username = getIntent().getExtras().getString(BOUND_KEY);

        /**
         * 获取绑定id
         */

        bindingId = getIntent().getExtras().getString(BINDING_KEY);

        // 网上银行提款信息初始化

        requestSender.send(getClass().getName(), RequestBuilder.buildInit(getDataCallback(),
                ClientConfig.getInstance()));

        // The dialog stays up until onResult handles the init reply.
        showProgressDialog(this, null);

        // Needed later by the success branch of onResult to inflate the success layout.
        inflater = LayoutInflater.from(this);

    }

}

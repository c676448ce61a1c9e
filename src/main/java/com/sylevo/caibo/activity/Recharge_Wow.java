/*
 * Sells fixed phone-bill top-up packages through a third-party payment library reached via Utils.
 * onCreate initialises Utils with the merchant values and builds a single-choice list of three
 * amounts. onResume and the refresh button call startIdleTimer, which requests the balance; a 1567
 * result shows it and swaps the progress bar back for the refresh button. The pay button picks the
 * checked option, stores its amount, name and code, and sends a ContactRequest2 through
 * submitRecharge. A 1613 result with code 0 then starts Utils.pay with those stored fields and the
 * returned order id, and onDestroy calls Utils.exit.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.unicom.dcLoader.Utils;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.ContactRequest2;
import com.sylevo.lottery.response.ValueRequest;
import com.sylevo.response.AccountSkimInfo;
import com.sylevo.response.WowRechargeResponse;
import com.sylevo.zgzcw.R;
import com.zentarex.control.BetCallback;
import com.zentarex.control.SingleChoiceView;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 联通话费充值
 */
public class Recharge_Wow extends BaseActivity implements View.OnClickListener {

    ImageButton refreshButton;
    ProgressBar progressBar;
    TextView usernameText;
    TextView balanceText;
    Button payButton;
    SingleChoiceView paymentChoice;

    /**
     * Built once in onCreate as "8", "20" and "30" and handed to the choice view.
     */
    private ArrayList<String> paymentOptions;
    /**
     * Set in onClick just before submitRecharge and read in onResult when the 1613 result arrives;
     * another pay tap before then overwrites them.
     */
    String amountText;
    String productName;
    String productCode;

    /**
     * The merchant, app and channel ids go into Utils.init, and the merchant and channel ids are
     * also copied into each ContactRequest2.
     */
    public String merchantAppId = "YOUR_MERCHANT_APP_ID";

    public String channelId = "YOUR_CHANNEL_ID";

    public String merchantId = "YOUR_MERCHANT_ID";

    /**
     * Passed to Utils.setBaseInfo right before every pay call.
     */
    public String notifyUrl = "http://pay.lottery.example/unipayrec.action";

    // 客户服务热线
    String serviceHotline = "400 000 0000";

    // 软件提供方名称
    String appName = "示例应用";

    // 所属的公司名称
    String companyName = "示例企业";

    String channelCode = "00012243";

    // 选中项
    private int selectedIndex = 0;

    public BetCallback choiceListener;

    // 用户名
    String username;
    String payCode;
    Format dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Hides the refresh button and shows the progress bar until a non-null 1567 result restores
     * them, then re-reads the username and requests the balance.
     */
    private void startIdleTimer() {
        refreshButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // 获取用户信息
        username = SharedPrefsUtil.getString2(Recharge_Wow.this, "loginUsername");
        requestSender.send(getClass().getName(),
                RequestBuilder.buildBalance(getDataCallback(), ClientConfig.getInstance(), username));
        showProgressDialog(this, null);

    }

    /** 提交充值信息 */
    private void submitRecharge(String amount, String productNum, String itemCode, String itemName) {
        // Maps the arguments onto ContactRequest2 fields: productNum to name, username to phone,
        // appName to email, itemName to address, amount to zip, companyName to city, merchantId to
        // province, itemCode to country, channelCode to company and channelId to title. For
        // example, option 0 sends zip "800" and name "4".
        payCode = itemCode;
        ContactRequest2 payRequest = new ContactRequest2(getDataCallback(), ClientConfig.getInstance());
        payRequest.setName(productNum);
        payRequest.setPhone(username);
        payRequest.setEmail(this.appName);
        payRequest.setAddress(itemName);
        payRequest.setZip(amount);
        payRequest.setCity(this.companyName);
        payRequest.setProvince(this.merchantId);
        payRequest.setCountry(itemCode);
        payRequest.setCompany(this.channelCode);
        payRequest.setTitle(this.channelId);
        requestSender.send(getClass().getName(), payRequest);
        showProgressDialog(this, null);
    }

    @Override
    public final void onResult(int requestId, Message message) {
        // The logo wait started in onCreate is hidden on the first result of any id.
        hideLogoWait();
        if (requestId == 1613) {
            WowRechargeResponse rechargeResponse = ((WowRechargeResponse) message.obj);
            // Only code 0 starts a payment; any other code ends here with nothing shown.
            if (rechargeResponse.code == 0) {
                Utils.getInstances().setBaseInfo(this, true, false, notifyUrl);
                // Passes the code, name and amount text stored in onClick, an empty second
                // argument, the server's orderId, the username and single mode, plus a new result
                // listener.
                Utils.getInstances().pay(this, productCode, "", productName, amountText, rechargeResponse.orderId,
                        username, Utils.VacMode.single, new RechargeWowPayResultListener(Recharge_Wow.this));
            }
        } else if (requestId == 1567) {
            // A null result leaves the progress bar visible and the refresh button hidden.
            if (message.obj != null) {
                AccountSkimInfo skimInfo = (AccountSkimInfo) message.obj;
                String balanceValue = skimInfo.accountBalance;
                balanceText.setText(String.valueOf(balanceValue));
                usernameText.setText(CaiboApp.getInstance().getCurrentAccount().userName);
                refreshButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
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
        if (requestId == 1567) {
            ValueRequest valueRequest = (ValueRequest) response;
            requestSender.send(getClass().getName(), valueRequest);
        } else if (requestId == 1613) {
            ContactRequest2 contactRequest2 = (ContactRequest2) response;
            requestSender.send(getClass().getName(), contactRequest2);
        }
    }

    @Override
    public void onClick(View view) {
        // Scans the choice view's children for the first checked CheckBox, stepping i past
        // unchecked or non-CheckBox children. If i reaches childCount, checkedIndex stays -1.
        if (view.equals(payButton)) {
            SingleChoiceView subBetChoiceView = paymentChoice;
            int childCount = subBetChoiceView.getChildCount();
            int i = 0;
            while (true) {
                int checkedIndex = -1;
                if (i < childCount) {
                    if (((subBetChoiceView.getChildAt(i) instanceof CheckBox))
                            && (((CheckBox) subBetChoiceView.getChildAt(i)).isChecked())) {
                        checkedIndex = i;
                    } else {
                        i++;
                        continue;
                    }
                }
                // Only child indices 0, 2 and 4 submit anything; for example, index 2 stores "20"
                // and calls submitRecharge("2000", "10", ...). Index -1 and any other index hit
                // default and send nothing.
                int selectIndex = checkedIndex;
                switch (selectIndex) {
                    default:
                        break;
                    case 0:
                        amountText = "8";
                        productName = "充值4元彩金";
                        productCode = "140530038034";
                        submitRecharge("800", "4", "140530038034", "充值4元彩金");
                        break;
                    case 2:
                        amountText = "20";
                        productName = "充值10元彩金";
                        productCode = "140530038036";
                        submitRecharge("2000", "10", "140530038036", "充值10元彩金");
                        break;
                    case 4:
                        amountText = "30";
                        productName = "充值16元彩金";
                        productCode = "140530038037";
                        submitRecharge("3000", "16", "140530038037", "充值16元彩金");
                        break;
                }
                // Leaves the while loop after a single pass through the switch.
                break;
            }
        }
        // The refresh button reloads the balance through the same path as onResume.
        if (view.equals(refreshButton)) {
            startIdleTimer();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wowrecharge);

        // 获取用户信息
        username = SharedPrefsUtil.getString2(Recharge_Wow.this, "loginUsername");

        Utils.getInstances().init(this, merchantId, merchantAppId, channelId, companyName, serviceHotline, appName,
                new RechargeWowPayResultListener(this));
        if (paymentOptions == null) {
            paymentOptions = new ArrayList<>();
            paymentOptions.add("8");
            paymentOptions.add("20");
            paymentOptions.add("30");
        }
        // 设置view
        ArrayList<String> options = paymentOptions;
        setCenterTitle("联通话费充值");
        setBackButton(titleLeftClick);
        setTitleRightButton((byte) 2, -1, null);

        refreshButton = ((ImageButton) findViewById(R.id.reflesh));
        progressBar = ((ProgressBar) findViewById(R.id.refleshbar));
        usernameText = ((TextView) findViewById(R.id.usernametext));
        balanceText = ((TextView) findViewById(R.id.yuetextview));
        payButton = ((Button) findViewById(R.id.payok));
        paymentChoice = ((SingleChoiceView) findViewById(R.id.payment_singlechoice));

        paymentChoice.setItems(context, paymentOptions, selectedIndex, choiceListener);
        refreshButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        // The logo wait stays visible until the first onResult call hides it.
        this.initLogoWait(true);
        this.showLogoWait();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the payment library after the activity's own teardown.
        Utils.getInstances().exit(this);
    }

    @Override
    protected void onResume() {
        System.out.println("onResume");
        // The balance request is sent before super.onResume runs.
        startIdleTimer();
        super.onResume();

    }

}

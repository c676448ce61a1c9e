/*
 * Runs a bank-card recharge screen where the user enters an amount and card number, picks a bank,
 * province and city from grid dialogs, and sees their balance and masked identity details.
 * onCreate builds the bank and province choice lists and sends a PingRequest, and every onResume
 * sends a user-info request; onResult then routes each reply by request type (1552 fills and locks
 * the already bound card, bank and area fields, 1423 fills balance and username, 1553 reports the
 * submission status). onResponse re-sends the cached request for those same three types. One
 * onClick handles the rows, buttons and title button, while separate listener classes receive this
 * activity and work on its fields and its shared ChoiceItem lists.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AccountBalanceInfo;
import com.sylevo.caibo.model.RegionData;
import com.sylevo.caibo.model.UnionPayBalance;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.response.ContactRequest;
import com.sylevo.lottery.response.PingRequest;
import com.sylevo.lottery.response.TitleRequest;
import com.sylevo.response.StatusResponse;
import com.sylevo.zgzcw.R;
import com.zentarex.control.ChoiceItem;
import com.zentarex.util.text.StringUtils;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener so a single onClick can serve the rows, the user-info button,
 * the popup's show button and the title's right button; each helper listener class is constructed
 * with this instance so it can read and change the same fields.
 */
public class Recharge_UnionPayActivity extends NeedIdentityActivity implements View.OnClickListener {

    /**
     * Parsed from accountBalance in the 1423 reply and written to userMoneyText.
     */
    double userMoney;

    /**
     * Parsed from withdrawCash in the 1423 reply; nothing on this screen displays it.
     */
    double withdrawableMoney;

    /**
     * Read from shared preferences by requestBankInfo; the 1423 branch of onResult declares a
     * local of the same name, so it does not change this field.
     */
    String loginUsername;

    String cardHolderName = "";

    String accountType = "";

    String bankTip = "";

    String cardNoHint = "";

    String limitTip = "";

    String successTip = "";

    String errorTip = "";

    String phoneHint = "";

    String bankCode = "";

    /**
     * recordName through recordArea hold the bound values from the 1552 reply; the handler treats
     * the string "-" as "nothing bound" for the bank name, card number and area.
     */
    String recordName = "";

    String recordIdentity = "";

    String recordPhone = "";

    String recordBankId = "";

    String recordArea = "";

    String lastChosenText = "";

    /**
     * Starts as the first entry of bankNames, matching index 0 of bankItems; the 1552 reply
     * overwrites it and, when that reply holds "-", restores this same default.
     */
    String selectedBankName = "中国工商银行";

    String selectedProvince = "";

    String selectedCity = "";

    /**
     * 手机号码
     */
    String bindPhone;

    /**
     * 身份证号码
     */
    String identityNo;

    /**
     * 姓名
     */
    String realName;

    // 选择银行的对话框
    AlertDialog bankNameDialog;

    // 选择省份的对话框
    AlertDialog provinceDialog;

    // 选择城市的对话框
    AlertDialog cityDialog;

    // 充值结果dialog框
    AlertDialog successDialog;

    GridView bankGridView;

    GridView provinceGridView;

    GridView cityGridView;

    // 充值说明
    AlertDialog helpDialog;

    ChuanFaAdapter bankAdapter;

    ChuanFaAdapter provinceAdapter;

    ChuanFaAdapter cityAdapter;

    RelativeLayout provinceRow;

    RelativeLayout cityRow;

    RelativeLayout bankNameRow;

    RelativeLayout helpRow;

    RelativeLayout phoneLayout;

    EditText rechargeMoneyEdit;

    EditText bankIdEdit;

    TextView tipText;

    TextView provinceText;

    TextView cityText;

    TextView bankNameText;

    Button submitButton;

    Button userInfoButton;

    TextView usernameText;

    TextView userMoneyText;

    ImageButton helpImageButton;

    TextView nameText;

    TextView identityText;

    TextView phoneText;

    TextView closeHintText1;

    TextView closeHintText2;

    TextView closeHintText3;

    TextView helpText1;

    TextView helpText2;

    TextView helpText3;

    TextView helpText4;

    TextView helpText5;

    Button showButton;

    Button bankCloseButton;

    Button provinceCloseButton;

    Button cityCloseButton;

    Button closeButton;

    /**
     * While true, a click on the city row only rebuilds cityItems for province index 0 and returns
     * without opening a dialog.
     */
    boolean isProvinceSelectable = true;

    // 客服电话
    String servicePhone = "4000000000";

    // 地域数据
    RegionData areaData;

    /**
     * All bankNames array.
     */
    String[] bankNames = {"中国工商银行", "中国建设银行", "中国农业银行", "招商银行", "交通银行", "兴业银行", "中国民生银行", "中国光大银行", "上海浦东发展银行",
            "广东发展银行", "平安银行", "中国银行", "中国邮政储蓄银行", "中信银行", "华夏银行", "国家开发银行", "中国进出口银行", "东亚银行"};

    /**
     * All provinceNames array.
     */
    String[] provinceNames;

    /**
     * All cityNames array.
     */
    String[] cityNames;

    /**
     * bankName : ChoiceItem list
     */
    ArrayList<ChoiceItem> bankItems;

    /**
     * province : ChoiceItem list
     */
    ArrayList<ChoiceItem> provinceItems;

    /**
     * city : ChoiceItem list
     */
    ArrayList<ChoiceItem> cityItems;

    /**
     * Current selected province name.
     */
    String provinceName;

    /**
     * Current selected city name.
     */
    String cityName;

    /**
     * 用户信息的下拉popupwindow
     */
    PopupWindow userInfoPopup;

    /**
     * 初始化省份列表
     */
    private ArrayList<ChoiceItem> startIdleTimer() {

        // 初始化省份数据
        provinceNames = RegionData.getProvinces();

        // The list is built only on the first call; later calls return the same object, so checked
        // flags set by the dialog listeners carry over between openings of the province dialog.
        if (provinceItems == null) {
            provinceItems = new ArrayList<ChoiceItem>();
            for (int i = 0; i < provinceNames.length; i++) {
                // Only index 0 gets true as the third ChoiceItem argument; every other province is
                // built with false there.
                if (i == 0) {
                    provinceItems.add(new ChoiceItem(provinceNames[i], false, true, i));
                } else {
                    provinceItems.add(new ChoiceItem(provinceNames[i], false, false, i));
                }
            }
        }

        return provinceItems;
    }

    /**
     * 发送请求并显示进度框
     */
    private void requestBankInfo() {

        // Read again on every call, so a refresh or resume sends whatever username is stored at
        // that moment.
        loginUsername = SharedPrefsUtil.getString2(this, "loginUsername");

        // The result comes back through getDataCallback into onResult; its cached request object
        // can be re-sent by onResponse.
        requestSender.send(getClass().getName(), RequestBuilder.buildUserInfo(this.getDataCallback(), ClientConfig.getInstance(), loginUsername));

        // The progress dialog is shown after dispatch; onResultSkipped also hides the title
        // refresh indicator and shows the back button.
        showProgressDialog(this, null);

    }

    /**
     * Unchecks every item whatever its locked flag, unlike resetSelection; an empty list leaves
     * nothing to do.
     */
    public static void clearSelection(ArrayList<ChoiceItem> mCurrentProvinceItems) {
        for (int i = 0; i < mCurrentProvinceItems.size(); i++) {
            mCurrentProvinceItems.get(i).checked = false;
        }
    }

    // 清除用户信息弹窗
    static PopupWindow clearUserInfoPopup(Recharge_UnionPayActivity activity) {
        // Clearing the field means the next user-info click builds a fresh popup instead of
        // toggling an old one; the null return lets a caller assign the result in the same
        // expression.
        activity.userInfoPopup = null;
        return null;
    }

    /**
     * Puts a list back to its default: items whose locked flag is set become checked and all
     * others unchecked, so a dialog reopens without the checked state left from its last opening.
     */
    private static void resetSelection(ArrayList<ChoiceItem> mCurrentProvinceItems) {
        for (int i = 0; i < mCurrentProvinceItems.size(); i++) {
            if (mCurrentProvinceItems.get(i).locked) {
                mCurrentProvinceItems.get(i).checked = true;
            } else {
                mCurrentProvinceItems.get(i).checked = false;
            }

        }
    }

    // 弹出客服电话对话框
    static void showServicePhoneDialog(Recharge_UnionPayActivity activity) {
        // Two entries, so UnionPayCallListener receives index 0 for the number and 1 for cancel.
        String[] items = {"400-000-0000", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setTitle("是否要拨打示例公司客服电话：");
        builder.setItems(items, new UnionPayCallListener(activity));
        builder.show();
    }

    /**
     * Builds an explicit intent with no extras; any caller can start this screen with it.
     */
    public static Intent createIntent(android.content.Context context) {
        Intent intent = new Intent(context, Recharge_UnionPayActivity.class);
        return intent;
    }

    /**
     * 生成城市列表
     */
    public final ArrayList<ChoiceItem> buildCityItems(int provinceIndex) {

        // provinceIndex is the province index passed to RegionData.getCities.
        cityNames = areaData.getCities(provinceIndex);

        // 初始化cityItems
        cityItems = new ArrayList<ChoiceItem>();
        // Unlike the province list, cityItems is replaced on every call, so each province gets its
        // own list and earlier checked flags are dropped.
        for (int i = 0; i < cityNames.length; i++) {
            if (i == 0) {
                // As with provinces, only the first city is built with true as the third argument,
                // so resetSelection starts the city dialog from that entry.
                cityItems.add(new ChoiceItem(cityNames[i], false, true, i));
            } else {
                cityItems.add(new ChoiceItem(cityNames[i], false, false, i));
            }
        }

        return cityItems;
    }

    /**
     * 处理请求返回的数据。
     */
    @Override public final void onResult(int requestType, android.os.Message msg) {
        // The base class handles the message first; the switch below only adds the screen-specific
        // handling.
        super.onResult(requestType, msg);

        switch (requestType) {

        /**
         * 服务器返回的充值提交结果
         */

            case 1553:
                // A null payload skips all feedback, so the user sees neither a toast nor the
                // success dialog.
                if (msg.obj != null) {

                    // 这是充值状态返回的值
                    StatusResponse statusInfo = (StatusResponse) msg.obj;
                    // status :Integer 充值状态(0:成功，1:金额受限，2:时间受限, 3:被列入黑名单, 4:银行卡不支持)

                    // 根据充值不同状态设置不同提示
                    switch (statusInfo.status) {
                        // Status 0 shows a toast and then a dialog; the custom layout is set on
                        // the window after show(), and its views are looked up from that window
                        // rather than from the activity.
                        case 0:
                            showLongToast("充值信息提交成功");
                            successDialog = new AlertDialog.Builder(context).show();
                            successDialog.getWindow().setContentView(R.layout.shuoming_recharge_huibo);
                            closeButton = (Button) successDialog.getWindow().findViewById(R.id.shuoming_close_btn);
                            closeHintText1 = (TextView) successDialog.getWindow().findViewById(R.id.textView1);
                            closeHintText2 = (TextView) successDialog.getWindow().findViewById(R.id.textView6);
                            closeHintText3 = (TextView) successDialog.getWindow().findViewById(R.id.textView8);

                            closeHintText1.setText(Html.fromHtml("请等待银行<font color='red'>02096585</font>的来电（银行会回呼到您开卡时填写的电话号码上），如果您未接到回呼，充值不会成功，不会扣费!"));
                            closeHintText2.setText(Html.fromHtml("每日<font color='red'>3000</font>元;每月<font color='red'>20000</font>元。"));
                            closeHintText3.setText(Html.fromHtml("每日<font color='red'>10</font>次;每月<font color='red'>30</font>次。超过限额，银联不回呼。"));

                            // Closing the success dialog is left to
                            // RechargeUnionPayCancelListener, which gets this activity.
                            closeButton.setOnClickListener(new RechargeUnionPayCancelListener(Recharge_UnionPayActivity.this));

                            break;
                        // Statuses 1 to 6 each map to a single toast; any other value falls to
                        // default and shows nothing.
                        case 1:
                            showLongToast("该银行卡超过当日交易金额上限，请明天再交易");
                            break;
                        case 2:
                            showLongToast("该银行卡交易时间受限，请明天八点以后再交易");
                            break;
                        case 3:
                            showLongToast("银行卡被列入黑名单，拒绝交易");
                            break;
                        case 4:
                            showLongToast("不支持的银行卡");
                            break;
                        case 5:
                            showLongToast("充值信息提交失败");
                            break;
                        case 6:
                            showLongToast("由于中国银联于每日23时做结算，本充值方式每日22:30至次日00:15暂停使用");
                            break;
                        default:
                            break;
                    }
                }

                break;

            case 1552:

                if (msg.obj != null) {

                    // 解析返回的绑定数据
                    UnionPayBalance withDrawBalance = (UnionPayBalance) msg.obj;

                    // Only status 1 fills the form; any other status just clears the card number
                    // field and leaves every enabled or clickable state unchanged.
                    if (withDrawBalance.status == 1) {

                        // 姓名
                        recordName = withDrawBalance.frozenCash;
                        // The name, identity number and phone are stored twice: record* keeps the
                        // raw reply, and realName, identityNo and bindPhone feed the user-info
                        // popup and its show/hide toggle.
                        realName = withDrawBalance.frozenCash;

                        // 身份证号
                        recordIdentity = withDrawBalance.frozenCashAlt;
                        identityNo = withDrawBalance.frozenCashAlt;

                        // 手机号码
                        recordPhone = withDrawBalance.withdrawCash;
                        bindPhone = withDrawBalance.withdrawCash;

                        // 银行卡号
                        recordBankId = withDrawBalance.cash;

                        // 银行绑定地区
                        recordArea = withDrawBalance.reward;

                        // 银行名称
                        selectedBankName = withDrawBalance.frozenCashExtra;

                        // 设置银行名称数据
                        if (selectedBankName.equals("-")) {

                            // A "-" bank name falls back to the first bank and leaves the row
                            // enabled so the user can pick; a real name is shown and the row is
                            // disabled so the bound bank cannot be changed.
                            selectedBankName = "中国工商银行";
                            bankNameText.setText("中国工商银行");
                            bankNameRow.setEnabled(true);
                        } else {
                            bankNameText.setText(selectedBankName);
                            bankNameRow.setEnabled(false);
                        }

                        // 设置银行卡数据
                        if (!recordBankId.equals("-")) {

                            // A bound card number is shown and the field is disabled; with "-" the
                            // field is emptied and left editable.
                            bankIdEdit.setText(recordBankId);
                            bankIdEdit.setEnabled(false);

                        } else {

                            bankIdEdit.setText("");
                            bankIdEdit.setEnabled(true);
                        }

                        // The area must be "province,city"; for example "广东省,广州市" splits into two
                        // parts, fills both texts and makes both rows unclickable, while a value
                        // with three parts leaves the texts as they were and keeps the rows
                        // clickable, and "-" touches neither row.
                        if (!recordArea.equals("-")) {
                            String[] area = recordArea.split(",");
                            if (area.length == 2) {
                                provinceName = area[0];
                                cityName = area[1];

                                provinceText.setText(provinceName);
                                cityText.setText(cityName);

                                provinceRow.setClickable(false);
                                cityRow.setClickable(false);
                            } else {
                                provinceRow.setClickable(true);
                                cityRow.setClickable(true);
                            }
                        }
                    } else {
                        bankIdEdit.setText("");
                    }
                }
                break;

            /**
             * 这个是用户个人信息请求成功返回的数据
             */

            case 1423:

                // Unlike the other two branches this one has no null check on msg.obj before
                // casting.
                AccountBalanceInfo userInfo = (AccountBalanceInfo) msg.obj;

                // 可用余额
                String bankMoney = userInfo.accountBalance;

                // 提出金额
                String lockMoney = userInfo.withdrawCash;

                // Both amounts come as strings; for example "12.5" is parsed to 12.5 and shown as
                // "12.5" through the string concatenation below, while a non-numeric string makes
                // parseDouble throw NumberFormatException.
                userMoney = Double.parseDouble(bankMoney);
                withdrawableMoney = Double.parseDouble(lockMoney);

                userMoneyText.setText(userMoney + "");

                // 用户名
                String loginUsername = CaiboApp.getInstance().getCurrentAccount().userName;

                usernameText.setText(loginUsername);
                break;

            default:
                break;
        }
    }

    /**
     * When a result is skipped, the title's refresh indicator is hidden and the back button shown
     * again so the title bar is usable.
     */
    @Override public final void onResultSkipped(int i, Message message, boolean needShowProgress) {
        super.onResultSkipped(i, message, needShowProgress);
        layout.refreshProgress.setVisibility(View.GONE);
        layout.backButton.setVisibility(View.VISIBLE);
    }

    @Override public final void onResponse(int i, Message message) {
        super.onResponse(i, message);
        // Without a cached request for this type nothing is re-sent.
        BaseResponse cached = this.getCacheFor(i);

        if (cached == null) return;

        // Each known type casts its cached object to the request class it was built as and sends
        // it again under this class's name; any other type is ignored.
        if (i == 1423) {
            TitleRequest requestObj = (TitleRequest) cached;
            requestSender.send(this.getClass().getName(), requestObj);
            return;
        }

        if (i == 1552) {
            PingRequest requestObj = (PingRequest) cached;
            requestSender.send(this.getClass().getName(), requestObj);
            return;
        }

        if (i == 1553) {
            ContactRequest requestObj = (ContactRequest) cached;
            requestSender.send(this.getClass().getName(), requestObj);
            return;
        }
    }

    /**
     * Tracks whether the popup shows plain or masked values; it is reset to false each time the
     * popup is built, so a new popup always opens masked.
     */
    boolean infoVisible = false;

    @Override public void onClick(View v) {

        // 返回首页
        if (v.equals(layout.rightButton)) {
            // goHome does not end the method, so the switch below still runs for the 首页 button's
            // id.
            goHome();
        }

        // Runs after the goHome check above, so every click, including the title button's, still
        // reaches this switch by view id.
        switch (v.getId()) {

            case R.id.shuoming_imgbtn_rl:
                // A new help dialog is built on every click; its views come from the dialog window
                // and are stored in fields, replacing those from any earlier help or success
                // dialog.
                helpDialog = new AlertDialog.Builder(context).show();
                helpDialog.getWindow().setContentView(R.layout.shuoming_recharge_huihu_problem);
                closeButton = (Button) helpDialog.getWindow().findViewById(R.id.shuoming_close_btn);
                phoneLayout = (RelativeLayout) helpDialog.getWindow().findViewById(R.id.relativeLayout_phone);

                helpText1 = (TextView) helpDialog.getWindow().findViewById(R.id.textView7);
                helpText2 = (TextView) helpDialog.getWindow().findViewById(R.id.text2);
                helpText3 = (TextView) helpDialog.getWindow().findViewById(R.id.text5);
                helpText4 = (TextView) helpDialog.getWindow().findViewById(R.id.text6);
                helpText5 = (TextView) helpDialog.getWindow().findViewById(R.id.text7);

                helpText1.setText(Html.fromHtml("\u2461订单提交成功后，将接收到来自银联自动语音电话(<font color='red'>02096585</font>)，按1键确认支付内容。"));
                helpText2.setText(Html.fromHtml("特服号：<font color='red'>4006-288298</font>(来电显示为<font color='red'>02096585</font>)"));
                helpText3.setText(Html.fromHtml("\u2460由于中国银联于每日<font color='red'>23</font>时做结算，本充值方式每日<font color='red'>22：30</font>至次日<font color='red'>00：15</font>暂停使用。"));
                helpText4.setText(Html.fromHtml("\u2461充值限制：每日<font color='red'>3000</font>元，每日<font color='red'>10</font>次；每月<font color='red'>20000</font>元，每月<font color='red'>30</font>次。超过限额，银联不回呼。"));
                helpText5.setText(Html.fromHtml("\u2462充值后，消费充值金额的<font color='red'>30%</font>可提款。"));

                // Closing is handled by RechargeUnionPayDismissListener, and tapping the phone row
                // goes to UnionPaySubmitListener; both get this activity.
                closeButton.setOnClickListener(new RechargeUnionPayDismissListener(this));
                phoneLayout.setOnClickListener(new UnionPaySubmitListener(this));
                break;

            case R.id.recharge_btn_userinfo:
                // When the "autheniction" preference is true, or missing since it defaults to
                // true, checkIdentity runs instead and no popup is shown.
                if (SharedPrefsUtil.getBooleanDefaultTrue(context, "autheniction")) {
                    checkIdentity((byte) 0, (byte) 3);
                } else {

                    // The popup is as wide as the user-info button and a fixed 280 pixels tall.
                    int width = userInfoButton.getWidth();
                    // A second click while the popup is showing only dismisses it, so the button
                    // toggles the popup.
                    if (userInfoPopup != null && userInfoPopup.isShowing()) {
                        userInfoPopup.dismiss();
                        return;
                    }

                    LayoutInflater layoutInflater = this.getLayoutInflater();
                    View view = layoutInflater.inflate(R.layout.userinfo_pop, null, false);
                    userInfoPopup = new PopupWindow(view, width, 280);
                    view.setOnTouchListener(new UnionPayTouchListener(this));

                    showButton = (Button) view.findViewById(R.id.show_btn);
                    nameText = (TextView) view.findViewById(R.id.recharge_textview_name);
                    identityText = (TextView) view.findViewById(R.id.recharge_textview_identity);
                    phoneText = (TextView) view.findViewById(R.id.recharge_textview_phonenum);


                    // The popup starts with masked values from StringUtils.mask, using different
                    // arguments for name, identity number and phone.
                    nameText.setText(StringUtils.mask(realName, 0, 0));
                    identityText.setText(StringUtils.mask(identityNo, 3, 3));
                    phoneText.setText(StringUtils.mask(bindPhone, 2, 3));

                    infoVisible = false;

                    showButton.setText("显示");

                    // The show button reuses this onClick, which reaches it through the show_btn
                    // case.
                    showButton.setOnClickListener(this);

                    userInfoPopup.showAsDropDown(v, 0, 5);
                }

                break;

            case R.id.show_btn:

                // Each click flips between plain and masked values and swaps the button label to
                // match.
                if (!infoVisible) {
                    infoVisible = true;
                    showButton.setText("隐藏");
                    nameText.setText(realName);
                    identityText.setText(identityNo);
                    phoneText.setText(bindPhone);
                } else {
                    infoVisible = false;
                    showButton.setText("显示");
                    nameText.setText(StringUtils.mask(realName, 0, 0));
                    identityText.setText(StringUtils.mask(identityNo, 3, 3));
                    phoneText.setText(StringUtils.mask(bindPhone, 2, 3));
                }

                break;

            /**
             * 选择银行省级按钮，点击之后，去出现省级列表。
             */
            case R.id.place_sheng_rl:

                // 初始化省级对话框
                provinceDialog = new AlertDialog.Builder(this).show();
                // A new province dialog is built on every click from the shared
                // choose_money_dialog layout, which the city and bank dialogs also use.
                provinceDialog.getWindow().setContentView(R.layout.choose_money_dialog);
                provinceDialog.setCanceledOnTouchOutside(true);

                // 省级关闭对话框
                provinceCloseButton = (Button) provinceDialog.getWindow().findViewById(R.id.shuoming_close_btn);
                provinceGridView = (GridView) provinceDialog.getWindow().findViewById(R.id.control_choosemoney_gv);

                // 恢复省级选项的选中状态
                resetSelection(provinceItems);

                // 设置省级对话框的 内容
                provinceAdapter = new ChuanFaAdapter(context, provinceItems);
                // A new adapter wraps the same provinceItems list, so the listeners can change
                // checked flags on the objects this adapter shows.
                provinceGridView.setAdapter(provinceAdapter);
                provinceAdapter.notifyDataSetChanged();

                // Item taps and the close button are handled by listener classes given this
                // activity, which read and update provinceItems and the province fields.
                provinceGridView.setOnItemClickListener(new UnionPayBankItemClickListener(this));
                provinceCloseButton.setOnClickListener(new UnionPayBankConfirmListener(this));

                break;


            case R.id.place_shi_rl:
                // As long as the flag is true, the city list is rebuilt for province index 0 and
                // no dialog appears.
                if (isProvinceSelectable) {
                    buildCityItems(0);
                    return;
                }

                // For 台湾省, 澳门特别行政区 and 香港特别行政区 no city dialog is opened at all.
                if (!isProvinceSelectable && !provinceText.getText().toString().equals("台湾省") && !provinceText.getText().toString().equals("澳门特别行政区") && !provinceText.getText().toString().equals("香港特别行政区")) {
                    cityDialog = new AlertDialog.Builder(this).show();
                    cityDialog.getWindow().setContentView(R.layout.choose_money_dialog);
                    cityDialog.setCanceledOnTouchOutside(true);

                    cityCloseButton = (Button) cityDialog.getWindow().findViewById(R.id.shuoming_close_btn);
                    cityGridView = (GridView) cityDialog.getWindow().findViewById(R.id.control_choosemoney_gv);

                    // cityItems must already have been built by buildCityItems, since
                    // resetSelection iterates over it.
                    resetSelection(cityItems);

                    cityAdapter = new ChuanFaAdapter(context, cityItems);
                    cityGridView.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();

                    // City taps and the close button go to their own listener classes, which
                    // receive this activity.
                    cityGridView.setOnItemClickListener(new UnionPayItemClickListener(this));
                    cityCloseButton.setOnClickListener(new RechargeUnionPayConfirmListener(this));
                }
                break;

            /**
             * 银行的对话框 可以编辑状态的点击事件
             */
            case R.id.bank_name_rl:

                // The bank dialog follows the same steps as the province dialog, but over
                // bankItems, which onCreate builds.
                bankNameDialog = new AlertDialog.Builder(this).show();
                bankNameDialog.getWindow().setContentView(R.layout.choose_money_dialog);
                bankNameDialog.setCanceledOnTouchOutside(true);

                bankCloseButton = (Button) bankNameDialog.getWindow().findViewById(R.id.shuoming_close_btn);
                bankGridView = (GridView) bankNameDialog.getWindow().findViewById(R.id.control_choosemoney_gv);

                resetSelection(bankItems);

                bankAdapter = new ChuanFaAdapter(context, bankItems);

                bankGridView.setAdapter(bankAdapter);
                bankAdapter.notifyDataSetChanged();

                // The grid and close listeners receive this activity so they can change bankItems
                // and the bank fields.
                bankGridView.setOnItemClickListener(new UnionPayProvinceItemClickListener(this));
                bankCloseButton.setOnClickListener(new UnionPayProvinceConfirmListener(this));

                break;

            /**
             * 刷新数据
             */
            case R.id.reflesh:
                // Sends the user-info request again and shows the progress dialog.
                requestBankInfo();
                break;

            default:
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_unionpaycallback);

        // areaData must exist before buildCityItems is called, because that method reads cities
        // from it.
        areaData = new RegionData();

        // 初始化银行的数据
        if (bankItems == null) {

            // Built only once per instance; index 0 gets true as the third argument, matching the
            // default selectedBankName.
            bankItems = new ArrayList<ChoiceItem>();
            for (int i = 0; i < bankNames.length; i++) {
                if (i == 0) {
                    bankItems.add(new ChoiceItem(bankNames[i], false, true, i));
                } else {
                    bankItems.add(new ChoiceItem(bankNames[i], false, false, i));
                }
            }
        }

        ArrayList<ChoiceItem> bankItemList = bankItems;

        // Stores the cached province list that the province dialog later resets and shows.
        provinceItems = startIdleTimer();

        // 发送请求
        requestSender.send(getClass().getName(), new PingRequest(this.getDataCallback(), ClientConfig.getInstance()));
        // The ping request is sent before the views below are looked up, while its 1552 handler
        // writes to bankNameText, bankIdEdit and the area rows, so those lookups must finish
        // before that result is handled.
        showProgressDialog(this, null);

        rechargeMoneyEdit = (EditText) findViewById(R.id.recharge_textview_rechargemoney);
        bankIdEdit = (EditText) findViewById(R.id.recharge_textview_bankid);

        tipText = (TextView) findViewById(R.id.callback_tixing_tv);
        provinceText = (TextView) findViewById(R.id.bank_sheng_tv);
        cityText = (TextView) findViewById(R.id.bank_shi_tv);
        bankNameText = (TextView) findViewById(R.id.bank_name_tv);

        submitButton = (Button) findViewById(R.id.recharge_btn_tijiao);

        userInfoButton = (Button) findViewById(R.id.recharge_btn_userinfo);

        provinceRow = (RelativeLayout) findViewById(R.id.place_sheng_rl);
        cityRow = (RelativeLayout) findViewById(R.id.place_shi_rl);
        bankNameRow = (RelativeLayout) findViewById(R.id.bank_name_rl);

        helpRow = (RelativeLayout) findViewById(R.id.shuoming_imgbtn_rl);

        // 设置监听
        helpRow.setOnClickListener(this);

        userInfoButton.setOnClickListener(this);
        provinceRow.setOnClickListener(this);
        cityRow.setOnClickListener(this);
        bankNameRow.setOnClickListener(this);
        // Submitting goes to a separate listener class rather than to this onClick.
        submitButton.setOnClickListener(new RechargeUnionPaySubmitListener(this));

        // 设置显示数据
        tipText.setText(Html.fromHtml("充值后，消费充值金额的<font color='red'>30%</font>可提现"));

        userMoneyText = (TextView) findViewById(R.id.recharge_usermoney);
        usernameText = (TextView) findViewById(R.id.recharge_username);
        helpImageButton = (ImageButton) findViewById(R.id.shuoming_imgbtn);

        // The right-hand title text routes its clicks to this onClick, where the rightButton check
        // sends the user home.
        setCenterTitle("银联卡语音回拨充值");
        setBackButton(titleLeftClick);
        setRightText("首页", this);
        layout.backButton.setBackgroundDrawable(null);
    }

    /**
     * Requests user info on every resume, including the first one after onCreate, so balance and
     * username are fetched again whenever the screen comes back.
     */
    @Override protected void onResume() {
        super.onResume();
        requestBankInfo();
    }

}

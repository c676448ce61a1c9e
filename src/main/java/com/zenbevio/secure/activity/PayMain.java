/*
 * Collects card, identity and phone details for a card payment, requests an SMS code, then submits
 * the payment. queryBankCard looks up the first ten digits through BankQueryTask. That result, or
 * a bank picked from the list, goes through applyBankItem, which shows only the fields the bank's
 * flag string asks for. validateInput checks the visible fields. The resend button runs
 * PayCardTask and starts the countdown, and the next button runs SmsCodeTask with the entered
 * code. Helper classes share state through package-level fields such as lastBin, isCreditCard,
 * expectedCardLength and queryTask.
 */
package com.zenbevio.secure.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.R;
import com.zenbevio.secure.dialog.AlertDialogs;
import com.zenbevio.secure.dialog.BankListDialog;
import com.zenbevio.secure.dialog.BaseDialog;
import com.zenbevio.secure.dialog.DatePickerDialogs;
import com.zenbevio.secure.dialog.PayProcess;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.BankLookupTask;
import com.zenbevio.secure.util.BankSupportChecker;
import com.zenbevio.secure.util.IdCardValidator;
import com.zenbevio.secure.util.SessionLoader;
import com.zenbevio.secure.util.StringUtils;
import com.zenbevio.secure.widget.CountDownListener;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SmsCountDownTimer;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 支付页面
 */
public class PayMain extends BaseActivity implements View.OnClickListener {
    /**
     * Bank from the lookup or from manual choice. buildBankCard reads its name, code and type, so
     * it has to be set before a code request or a payment.
     */
    BankItem selectedBank;
    /**
     * The visibility of the username and cvv2 sections decides which fields validateInput and
     * updateResendButton require, and buildBankCard sends only visible fields.
     */
    View bankInfoLayout, bankcardTypeLayout, chooseBankLayout, usernameLayout, validTimeLayout, cvv2Layout;
    EditText cardNumberInput, usernameInput, idcardInput, phoneInput, cvv2Input;
    InputSmsEditText authCodeInput;
    TextView bankcardNameView, chooseBankView, validTimeView;
    Button resendButton, nextButton;

    // 商品信息、充值金额
    private TextView goodsNameView, goodsPriceView; // 用于显示商品名称和金额
    private TextView agreementView;
    private ImageView bankcardStateIcon, usernameStateIcon, idcardStateIcon;
    // 倒计时辅助类
    SmsCountDownTimer smsCountDownTimer = null;

    /**
     * Created once with the activity; both the default expiry and the earliest expiry
     * ExpiryPickerCallback allows come from it.
     */
    final Calendar calendar = Calendar.getInstance();
    /**
     * Set by SmsCodeTask after a successful payment request.
     */
    PayProcess payProcess = null;
    /**
     * Set true by a failed lookup and false by a successful one; it picks the 15 to 19 digit rule
     * instead of expectedCardLength.
     */
    boolean isCreditCard = false;
    /**
     * Unmasked values from the order while the inputs show masked forms. validateInput and
     * buildBankCard swap the real value back when the field text still equals the mask.
     */
    String savedUsername = "";
    String savedIdCard = "";
    /**
     * Lookup in flight, or null; BankQueryTask clears it when it finishes.
     */
    BankLookupTask queryTask = null;
    /**
     * Prefix of the last lookup that answered. It is reset to empty when fewer than ten digits
     * remain, so the same prefix can be queried again.
     */
    String lastBin = "";
    /**
     * Decimal card length from a successful lookup. It stays null until then, and while null
     * validateInput rejects every non-credit card.
     */
    String expectedCardLength;
    /**
     * applyBankItem posts message 1 to it after updating the fields.
     */
    Handler handler = new PayMainHandler(this);
    CountDownListener countDownListener = new AuthCodeCountDownCallback(this);
    /**
     * Kept so that showExpiryPicker opens no second picker while one is already showing.
     */
    private Dialog datePickerDialog;
    /**
     * 支付上下文数据
     */
    private PayContext paySession;
    PayInfo payInfo;
    OrderInfo orderInfo;

    /**
     * 根据倒计时状态和必填项刷新获取验证码按钮
     */
    void updateResendButton() {
        // Spaces are stripped before the emptiness checks, so blank input counts as empty. ID and
        // phone are required in every branch. The name is required when the username section is
        // VISIBLE, and cvv2 when its section is VISIBLE. If either section is INVISIBLE, no branch
        // matches and the button keeps its state.
        String str4 = usernameInput.getText().toString().replace(" ", "");
        String str3 = idcardInput.getText().toString().replace(" ", "");
        String str2 = phoneInput.getText().toString().replace(" ", "");
        String str1 = cvv2Input.getText().toString().replace(" ", "");
        // While the countdown runs, the button stays disabled whatever the input.
        if (smsCountDownTimer.isStopped()) {
            if ((usernameLayout.getVisibility() == View.VISIBLE)
                    && (cvv2Layout.getVisibility() == View.VISIBLE)) {
                if ((!StringUtils.isEmpty(str4)) && (!StringUtils.isEmpty(str3)) && (!StringUtils.isEmpty(str2))
                        && (!StringUtils.isEmpty(str1))) {
                    resendButton.setEnabled(true);
                    return;
                }
                resendButton.setEnabled(false);
                return;
            }
            if ((usernameLayout.getVisibility() == View.VISIBLE) && (cvv2Layout.getVisibility() == View.GONE)) {
                if ((!StringUtils.isEmpty(str4)) && (!StringUtils.isEmpty(str3)) && (!StringUtils.isEmpty(str2))) {
                    resendButton.setEnabled(true);
                    return;
                }
                resendButton.setEnabled(false);
                return;
            }
            if ((usernameLayout.getVisibility() == View.GONE) && (cvv2Layout.getVisibility() == View.VISIBLE)) {
                if ((!StringUtils.isEmpty(str3)) && (!StringUtils.isEmpty(str2)) && (!StringUtils.isEmpty(str1))) {
                    resendButton.setEnabled(true);
                    return;
                }
                resendButton.setEnabled(false);
                return;
            }
            if ((usernameLayout.getVisibility() == View.GONE) && (cvv2Layout.getVisibility() == View.GONE)) {
                if ((!StringUtils.isEmpty(str3)) && (!StringUtils.isEmpty(str2))) {
                    resendButton.setEnabled(true);
                    return;
                }
                resendButton.setEnabled(false);
                return;
            }

        } else {
            resendButton.setEnabled(false);
        }
    }

    /**
     * 显示选中的银行，并按银行配置显示需要填写的项（mode 1：卡号识别，mode 2：手动选择）
     */
    void applyBankItem(BankItem bankItem, int i) {
        // Mode 1 comes from BankQueryTask and fills the recognised-bank line; mode 2 comes from
        // BankSelectCallback and fills the chooser text. Any other mode updates only the sections
        // below.
        selectedBank = bankItem;

        if (i == 1) {
            bankcardTypeLayout.setVisibility(View.VISIBLE);
            // Card type "1" shows as credit; any other value shows as debit.
            String str2 = getString(bankItem.cardType.equals("1") ? R.string.ll_bankcard_credit
                    : R.string.ll_bankcard_debit);
            bankcardNameView.setText(new StringBuilder(String.valueOf(bankItem.bankName)).append("  ")
                    .append(str2).toString());
        } else if (i == 2) {
            String str1 = getString(bankItem.cardType.equals("1") ? R.string.ll_bankcard_credit
                    : R.string.ll_bankcard_debit);
            chooseBankView.setText(new StringBuilder(String.valueOf(bankItem.bankName)).append("  ")
                    .append(str1).toString());
        }
        bankInfoLayout.setVisibility(View.VISIBLE);

        // Flags are read by position: index 1 for the name, 5 for cvv2 and 6 for expiry, each
        // shown only when that character is '1'. For example "0100011" shows all three, while
        // "010001" hides expiry because it has no index 6. A null string hides all three.
        String str3 = BankSupportChecker.getFieldFlags(payInfo, bankItem);

        // 姓名
        if ((str3 != null) && (str3.length() >= 2) && (str3.charAt(1) == '1')) {
            usernameLayout.setVisibility(View.VISIBLE);
        } else {
            usernameLayout.setVisibility(View.GONE);
        }

        // cvv2
        if ((str3 != null) && (str3.length() >= 6) && (str3.charAt(5) == '1')) {
            cvv2Layout.setVisibility(View.VISIBLE);
        } else {
            cvv2Layout.setVisibility(View.GONE);
        }

        // 有效期
        if ((str3 != null) && (str3.length() >= 7) && (str3.charAt(6) == '1')) {
            validTimeLayout.setVisibility(View.VISIBLE);
        } else {
            validTimeLayout.setVisibility(View.GONE);
        }

        // In both branches the ID comes from the order and is shown masked, and the name is loaded
        // only when its section is visible. With bindFlag "1" the name and ID inputs also lose
        // focusability so they cannot be edited.
        if (orderInfo != null) {
            // 如果是绑定的关联绑卡就先加载数据，然后设置文本框不可编辑
            if (orderInfo.bindFlag.equals("1")) {
                if (usernameLayout.getVisibility() == View.VISIBLE) {
                    savedUsername = orderInfo.userName;
                    usernameInput.setText(StringUtils.maskName(savedUsername));
                }

                savedIdCard = orderInfo.idNo;
                idcardInput.setText(StringUtils.maskIdNo(savedIdCard));
                usernameLayout.setOnKeyListener(null);
                usernameLayout.setFocusable(false);
                usernameInput.setOnKeyListener(null);
                usernameInput.setFocusable(false);
                idcardInput.setOnKeyListener(null);
                idcardInput.setFocusable(false);
            } else {
                if (usernameLayout.getVisibility() == View.VISIBLE) {
                    savedUsername = orderInfo.userName;
                    usernameInput.setText(StringUtils.maskName(savedUsername));
                }

                savedIdCard = orderInfo.idNo;
                idcardInput.setText(StringUtils.maskIdNo(savedIdCard));
            }
        }

        handler.obtainMessage(1).sendToTarget();
    }

    /**
     * 输入校验通过且已填写验证码时才允许支付
     */
    void updateNextButton() {
        // validateInput shows a toast for the first failing field, so refreshing this button can
        // also display an error.
        String authCode = authCodeInput.getText().toString().replace(" ", "");
        if (validateInput() && !StringUtils.isEmpty(authCode)) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    /**
     * 输入框检验
     */
    final boolean validateInput() {
        // 获取输入的卡号、用户名、身份证、手机号等信息
        boolean ret = true;
        // Spaces are stripped, so a number typed in spaced groups is measured without them.
        int cardLength = cardNumberInput.getText().toString().replace(" ", "").length();
        String userName = "";
        // If the field still shows the mask of the saved value, the saved unmasked value is
        // validated instead of the masked text.
        if (StringUtils.maskName(savedUsername).equals(usernameInput.getText().toString().replace(" ", ""))) {
            userName = savedUsername;
        } else {
            userName = usernameInput.getText().toString().replace(" ", "");
        }

        String idNo = "";
        if (StringUtils.maskIdNo(savedIdCard).equals(idcardInput.getText().toString().replace(" ", ""))) {
            idNo = savedIdCard;
        } else {
            idNo = idcardInput.getText().toString().replace(" ", "");
        }
        String phone = phoneInput.getText().toString().replace(" ", "");
        String cvv2 = cvv2Input.getText().toString().replace(" ", "");

        // Checks run in the order name, cvv2, card length, ID, phone. The first failure returns
        // false, and every failure except an empty cvv2 shows a toast.
        if (usernameLayout.getVisibility() == View.VISIBLE) {
            // 信用卡姓名存在的情况下先进行姓名校验
            if (StringUtils.isEmpty(userName) || !Pattern.matches("[\u4e00-\u9fa5]{2,8}", userName)) {
                Toast.makeText(this, R.string.ll_error_username, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            // Hidden fields are emptied as a side effect of validation.
            usernameInput.setText("");
        }
        if (cvv2Layout.getVisibility() == View.VISIBLE) {
            if (StringUtils.isEmpty(cvv2)) {
                return false;
            }
            if (cvv2.length() != 3) {
                Toast.makeText(this, R.string.ll_error_cvv2, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            cvv2Input.setText("");
        }
        // Credit cards, meaning failed lookups, accept 15 to 19 digits. Otherwise the length must
        // equal expectedCardLength exactly, so "16" accepts only 16 digits.
        if (isCreditCard) {
            // 信用卡有效长度是15-19
            if (cardLength < 15 || cardLength > 19) {
                Toast.makeText(this, R.string.ll_error_cardlength, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (expectedCardLength == null || cardLength != Integer.valueOf(expectedCardLength)) {
            // 非信用卡通过后台接口取的配置卡号长度
            Toast.makeText(this, R.string.ll_error_cardlength, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!IdCardValidator.isValid(idNo)) {
            Toast.makeText(this, R.string.ll_error_idcard, Toast.LENGTH_SHORT).show();
            return false;
        }

        // The phone must be 1 followed by exactly ten digits.
        if (StringUtils.isEmpty(phone) || !Pattern.matches("1[0-9]{10}", phone.trim())) {
            Toast.makeText(this, R.string.ll_error_phone, Toast.LENGTH_SHORT).show();
            return false;
        }

        return ret;
    }

    /**
     * 组装用户输入的银行卡信息
     */
    private BankCard buildBankCard() {
        // 获取输入的卡号、用户名、身份证、手机号等信息
        String cardno = this.cardNumberInput.getText().toString().replace(" ", "");
        String username = usernameInput.getText().toString().replace(" ", "");
        String idNo = idcardInput.getText().toString().replace(" ", "");
        String phone = phoneInput.getText().toString().replace(" ", "");
        String validTime = validTimeView.getText().toString().replace(" ", ""); // 信用卡有效期
        String cvv2 = cvv2Input.getText().toString().replace(" ", ""); // 信用卡cvv2
        BankCard bankCard = new BankCard();
        if (validTimeLayout.getVisibility() == View.VISIBLE) {
            // Expiry is read from the end of the text. The two characters before the last one are
            // the year's final digits, and the first two characters are the month, giving
            // year-then-month such as 2705 from month 05 of year 2027. This assumes the same
            // layout showExpiryPicker parses.
            bankCard.validDate = validTime.substring(validTime.length() - 3, (validTime.length() - 3) + 2)
                    + validTime.substring(0, 2);
        } else {
            bankCard.validDate = "";
        }

        if (cvv2Layout.getVisibility() == View.VISIBLE) {
            bankCard.cvv2 = cvv2;
        } else {
            bankCard.cvv2 = "";
        }

        // Name, expiry and cvv2 are sent only when their sections are visible; hidden ones are
        // sent as empty strings.
        if (usernameLayout.getVisibility() == View.VISIBLE) {
            if (StringUtils.maskName(savedUsername).equals(username)) {
                bankCard.userName = savedUsername;
            } else {
                bankCard.userName = username;
            }
        } else {
            bankCard.userName = "";
        }
        bankCard.bankName = selectedBank.bankName;
        bankCard.bankCode = selectedBank.bankCode;
        bankCard.cardType = selectedBank.cardType;
        bankCard.cardNo = cardno;
        // As in validateInput, an unchanged masked ID is replaced by the saved number.
        if (StringUtils.maskIdNo(savedIdCard).equals(idNo)) {
            bankCard.idNo = savedIdCard;
        } else {
            bankCard.idNo = idNo;
        }

        bankCard.phone = phone;
        return bankCard;
    }

    /**
     * 当前输入卡号的前10位（不足10位时返回全部）
     */
    String getCardBin() {
        // BankQueryTask compares this with the prefix it looked up to tell whether its result
        // still matches. For example, "1234 5678 9012 3456" gives "1234567890", while "12345" is
        // returned whole.
        String cardno = cardNumberInput.getText().toString().replace(" ", "");
        return cardno.length() >= 10 ? cardno.substring(0, 10) : cardno;
    }

    /**
     * 根据输入的卡号前10位，查询该卡的卡信息
     */
    protected final void queryBankCard() {
        String cardno = this.cardNumberInput.getText().toString().replace(" ", "");
        if (cardno.length() >= 10) {
            String Bin = cardno.substring(0, 10);

            // A lookup starts only if no running task already covers this prefix and the prefix is
            // not the last one answered. A running task for another prefix is cancelled first, and
            // its callbacks then return early.
            if ((queryTask == null || !queryTask.bin.equals(Bin)) && !lastBin.equals(Bin)) {
                if (queryTask != null) {
                    queryTask.cancel(true);
                    queryTask = null;
                }

                queryTask = new BankQueryTask(this, this, paySession);
                queryTask.execute(Bin, "1");
            }
        } else {
            // Below ten digits the bank sections are hidden and lastBin is cleared, so retyping
            // the same prefix queries again.
            lastBin = "";
            bankcardTypeLayout.setVisibility(View.GONE);
            chooseBankLayout.setVisibility(View.GONE);
            usernameLayout.setVisibility(View.GONE);
            bankInfoLayout.setVisibility(View.GONE);
            chooseBankView.setText(R.string.ll_choose_bankcard_type);

        }

        // Whichever branch ran, a running SMS countdown is stopped.
        if (!smsCountDownTimer.isStopped()) {
            smsCountDownTimer.stop();
        }
    }

    /**
     * 弹出日期选择对话框
     */
    public final void showExpiryPicker() {
        // The shown expiry is parsed back so the picker opens on it: month from the first two
        // characters, year from the four characters that end one before the last. Text in another
        // layout makes the parsing throw.
        String str = validTimeView.getText().toString().trim();
        int year;
        int month;
        year = Integer.parseInt(str.substring(str.length() - 5, str.length() - 1));
        month = Integer.parseInt(str.substring(0, 2));
        // 如果不存在，或者已经关闭，才新弹一个
        if (datePickerDialog == null || !datePickerDialog.isShowing()) {
            datePickerDialog = DatePickerDialogs.showDatePicker(this, year, month, new ExpiryPickerCallback(this));
        }
    }

    /**
     * 几个入口的点击事件：跳转通用银行卡页面、弹出短信验证码框等等
     */
    @Override
    public void onClick(View view) {
        if (view == agreementView) {
            // 跳转至服务协议
            startActivity(new Intent(this, Agreement.class));
        } else if (view == resendButton) {
            // 获取短信
            if (validateInput()) {
                // The countdown starts before the request; PayCardTask stops it on a return code
                // starting with 7003.
                smsCountDownTimer.start(); // 开始倒计时

                BankCard bankCard = buildBankCard(); // 获取用户输入的银行卡信息
                authCodeInput.showSmsInfo(StringUtils.maskCardNo(bankCard.cardNo),
                        paySession.getOrderInfo().amount); // 短信输入框指出短信验证码
                new PayCardTask(this, this, this.paySession, bankCard).execute(new String[] {
                        paySession.getPayInfo().payToken, "", "" });
            }

        } else if (view == nextButton) {
            // 支付
            String str4 = authCodeInput.getText().toString().replace(" ", "");
            // The entered SMS code goes as the third argument, and the same card object is passed
            // to SmsCodeTask twice.
            BankCard card = buildBankCard();
            new SmsCodeTask(this, this, this.paySession, card, R.string.ll_pay_msg, card).execute(new String[] {
                    this.paySession.getPayInfo().payToken, "", str4 });
        } else if (view == chooseBankView) {
            // 选择银行卡类型
            List bankList = this.payInfo.bankList;
            // A choice comes back through BankSelectCallback into applyBankItem mode 2.
            BankListDialog.showBankListDialog(this, payInfo.bankTypes, bankList, selectedBank,
                    new BankSelectCallback(this));
        } else if (view == bankcardStateIcon) {
            // 跳转通用银行卡页面
            Intent intent = new Intent(this, PayIntro.class);
            intent.putExtra("EXTRA_SUPPORT_BANKITEM", selectedBank);
            startActivity(intent);
        } else if ((view == usernameStateIcon) || (view == idcardStateIcon)) {
            // 信用卡联想名字、身份证 提示
            StringUtils.dismissDialog(confirmDialog);
            confirmDialog = AlertDialogs.showSimpleDialog(this,
                    getString(R.string.ll_dialog_textview_show, new Object[] { this.payInfo.tipText }), null,
                    new ConfirmDialogCloser(this));
            confirmDialog.setTitleResource(R.string.ll_title_dialog);
        } else if (view == validTimeView) {
            // 弹出信用卡日期选择弹框
            showExpiryPicker();
        }
    }

    /** Call on the activity first created */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paySession = SessionLoader.getSession(sessionKey);
        // payInfo and orderInfo are cached for applyBankItem, validation and the click handlers.
        payInfo = paySession.getPayInfo();
        orderInfo = paySession.getOrderInfo();
        setContentView(R.layout.ll_paymain);

        // 支付类型布局（信用卡、借记卡等）
        bankcardTypeLayout = findViewById(R.id.ll_layout_bankcard_type);

        // 选择银行卡类型布局
        chooseBankLayout = findViewById(R.id.ll_layout_choose_bankcard);

        // 银行卡信息布局
        bankInfoLayout = findViewById(R.id.ll_layout_bank_info);

        // 姓名布局
        usernameLayout = findViewById(R.id.ll_layout_username);

        // 信用卡有效期布局
        validTimeLayout = findViewById(R.id.ll_layout_credit_validtime);

        // 信用卡cvv2布局
        cvv2Layout = findViewById(R.id.ll_layout_credit_cvv2);

        // 商品名称
        goodsNameView = (TextView) findViewById(R.id.ll_goods_name);

        // 商品金额
        goodsPriceView = (TextView) findViewById(R.id.ll_goods_price);

        // 支付协议
        agreementView = (TextView) findViewById(R.id.ll_agreement);
        SpannableString spannableString = new SpannableString(getString(R.string.ll_agreement));
        // Characters 2 to 7 of the agreement text are coloured, because the span end 8 is
        // exclusive.
        spannableString.setSpan(new ForegroundColorSpan(0xFF5AA5E9), 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementView.setText(spannableString);

        // 信用卡有效期,以当前系统月份为基准
        validTimeView = (TextView) findViewById(R.id.ll_credit_valid_time);
        // The expiry starts at the current month and year, the earliest value ExpiryPickerCallback
        // accepts.
        int _year = calendar.get(Calendar.YEAR);
        int _month = calendar.get(Calendar.MONTH) + 1;
        String tmpMonth = _month < 10 ? "0" + _month : String.valueOf(_month);
        String tmpYear = String.valueOf(_year);
        validTimeView.setText(getString(R.string.ll_date, tmpMonth, tmpYear));

        // 银行卡名称
        bankcardNameView = (TextView) findViewById(R.id.ll_bankcard_name);

        // 选择银行卡类型
        chooseBankView = (TextView) findViewById(R.id.ll_choose_bank);

        // 通用银行卡
        bankcardStateIcon = (ImageView) findViewById(R.id.ll_bankcard_state);

        // 信用卡提示图标
        usernameStateIcon = (ImageView) findViewById(R.id.ll_username_state);
        idcardStateIcon = (ImageView) findViewById(R.id.ll_idcard_state);

        // 银行卡号
        cardNumberInput = (EditText) findViewById(R.id.ll_bankcard_number);

        // 姓名
        usernameInput = (EditText) findViewById(R.id.ll_username);

        // 身份证
        idcardInput = (EditText) findViewById(R.id.ll_user_idcard);

        // 信用卡cv2码输入框
        cvv2Input = (EditText) findViewById(R.id.ll_credit_cvv2);

        // 手机号
        phoneInput = (EditText) findViewById(R.id.ll_phone_number);

        // 短信验证码输入框
        authCodeInput = (InputSmsEditText) findViewById(R.id.ll_auth_code);

        // 重新获取验证码按钮
        resendButton = (Button) findViewById(R.id.ll_resend_button);

        // 支付按钮
        nextButton = (Button) findViewById(R.id.ll_next_button);

        goodsNameView.setText(this.paySession.getOrderInfo().goodsName);
        goodsPriceView.setText(this.paySession.getOrderInfo().amount);

        // add listeners
        cardNumberInput.addTextChangedListener(new CardNumberFormatWatcher(this));
        usernameInput.addTextChangedListener(new MessagePostWatcher(this));
        idcardInput.addTextChangedListener(new BankCardNumberWatcher(this));
        validTimeView.setOnFocusChangeListener(new PayMainFocusListener(this));
        validTimeView.addTextChangedListener(new FocusNextFieldWatcher(this));
        cvv2Input.addTextChangedListener(new CvvLengthWatcher(this));
        phoneInput.addTextChangedListener(new PhoneNumberWatcher(this));
        authCodeInput.addTextChangedListener(new MessageTriggerWatcher(this));

        // add click events
        agreementView.setOnClickListener(this);
        this.chooseBankView.setOnClickListener(this);
        this.resendButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.validTimeView.setOnClickListener(this);
        this.bankcardStateIcon.setOnClickListener(this);
        this.usernameStateIcon.setOnClickListener(this);
        this.idcardStateIcon.setOnClickListener(this);

        // Instance 4 is the countdown this page starts, stops and listens to; SmsCodeTask starts
        // instance 3.
        smsCountDownTimer = SmsCountDownTimer.getInstance(4);
        // Attached after resendButton is bound, because the listener's callbacks write to that
        // button.
        smsCountDownTimer.setListener(countDownListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the tip dialog so it does not outlive the activity.
        StringUtils.dismissDialog(confirmDialog);
    }

    /**
     * Tip dialog opened from onClick, and dismissed by ConfirmDialogCloser, by a later tip, or by
     * onDestroy.
     */
    BaseDialog confirmDialog;
}

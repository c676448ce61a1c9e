/*
 * Abstract base screen for confirming a lottery bet. onCreate binds the shisichangqr layout and
 * wires the buttons, the hemai check box and the keypad helper for the bet multiple. The screen
 * keeps betCount, multiple and the amount payable, and shows them through showSelectedItems or
 * showBetInfo. startIdleTimer queues a balance request with TaskManager; its result arrives in
 * onResult under what 1567 and is drawn by showBalance. submitBet shows the confirm dialog, but
 * after a timeout it may first run an identity check, which onExtraResult completes. Subclasses
 * supply loadData and onIssueChanged.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.ValueRequest;
import com.sylevo.lottery.response.PingRequest2;
import com.sylevo.response.AccountSkimInfo;
import com.sylevo.response.AntiAddictionResponse;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AfterBuyDialog;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.AntiAddictionDialog;
import com.zentarex.control.BetCallback;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.CountDownHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public abstract class BaseZuCaiActivity extends NeedIdentityActivity implements View.OnClickListener {
    public abstract void loadData();

    Context context3;

    TextView balanceView;
    Button addButton;
    Button subtractButton;
    Button betButton;
    CheckBox hemaiCheckBox;
    Button privateButton;
    LinearLayout betPanelToggle;
    LinearLayout inputNumLayout;
    LinearLayout aboveInputLayout;
    TextView betMultipleEdit;
    Button bonusOptimizeButton;
    TextView betCountView;
    TextView bonusView;
    TextView payView;
    // 投注额倍数,默认为1
    short multiple = 1;
    /**
     * Passed to the CountDownHelper built in onCreate, together with the multiple field and the
     * keypad layout.
     */
    short maxBet = 29999;
    /**
     * Position of the current open mode in the four-entry dialog list; onClick derives it from
     * openMode and maps mode 4 to index 3.
     */
    int modeIndex = 0;
    /**
     * Stays -1 until a 1567 result parses the account balance.
     */
    public double balance = -1;
    public double bonus = 0d;
    public double bonusMin = 0d;
    ArrayList<String> openOptions;

    private boolean hemai;
    boolean hemaiFlag;
    private byte betMode;
    String playedIssue = "";
    String lastOpenState = "";
    /**
     * Set in onResume from the stored "touzhu_open" label: 0, 1, 2 or 4. An empty or unrecognised
     * label leaves the previous value, which starts at 0.
     */
    byte openMode = 0;
    /**
     * Recomputed as betCount * 2 * multiple each time showSelectedItems or showBetInfo runs.
     */
    int shouldPay = 0;
    /**
     * Vertical distance in pixels that animateBetPanel slides both layouts; at 0 the slide would
     * not move them.
     */
    int panelOffset;
    /**
     * While true, animateBetPanel returns at once, so a tap during a slide is dropped.
     */
    boolean animating;
    /**
     * Static, so every instance of every subclass shares one counter.
     */
    static int tagCounter = 1;
    String tagPrefix = "@1";
    ListView selBallList;
    /**
     * Handed to the open-mode dialog that onClick shows for privateButton.
     */
    BetCallback openModeCallback = new BaseZuCaiCallback2(this);

    // 递增计数并返回新的标记
    static String nextTagPrefix() {
        tagCounter++;
        // The counter is raised before it is read, so the first call returns "@2", which follows
        // the default tagPrefix "@1".
        return "@" + tagCounter;
    }

    /**
     * Each item is split on "串". Two or more parts rebuild only the first two, so "a串b串c" shows
     * "a串b". One part shows as is. An item of just "串" splits to nothing and is shown whole. The
     * parameter multiple hides the field of the same name.
     */
    protected final void showSelectedItems(ArrayList<String> selectedItems, int multiple) {
        StringBuffer tempSB = new StringBuffer();
        if (selectedItems != null && selectedItems.size() != 0) {
            for (int i = 0; i < selectedItems.size(); i++) {
                String[] tempBlueArray = selectedItems.get(i).split("串");
                String tm = "";
                if (tempBlueArray.length >= 2) {
                    tm = textFormatter.colorText("#7c7c7c", scaleSize(12), tempBlueArray[0] + "串"
                            + tempBlueArray[1]);
                } else if (tempBlueArray.length == 1) {
                    tm = textFormatter.colorText("#7c7c7c", scaleSize(12), tempBlueArray[0]);
                } else if (tempBlueArray.length == 0) {
                    tm = textFormatter.colorText("#7c7c7c", scaleSize(12), selectedItems.get(i));
                }

                tempSB.append(tm + ",");
            }
        }

        // With no items, or a null list, the label falls back to "单关". Otherwise the trailing
        // comma is cut off the joined list.
        String sb = "单关";
        if (tempSB.length() != 0) {
            sb = tempSB.substring(0, tempSB.length() - 1).toString();
        }

        betCountView.setText(textFormatter.htmlText(textFormatter.colorText("#454545",
                scaleSize(18),
                "" + betCount) + textFormatter.colorText("#7c7c7c", scaleSize(16), "注  ")
                + (sb.length() == 0 ? "" : sb)));
        // Each bet costs 2, so 3 bets at multiple 5 give 30.
        shouldPay = betCount * 2 * multiple;
        payView.setText(textFormatter.htmlText(textFormatter.colorText("#7c7c7c", scaleSize(16), "应付:")
                + " "
                + textFormatter.colorText("#11a3ff", scaleSize(18), shouldPay + "")
                + textFormatter.colorText("#7c7c7c", scaleSize(14), " 元")));
        // A placeholder until showBonus writes the computed range.
        bonusView.setText(textFormatter.htmlText(textFormatter.colorText("#7c7c7c",
                scaleSize(14),
                "预计奖金: 计算中....")));
    }

    // 投注注数,默认为0
    int betCount = 0;
    private void showConfirmBetDialog() {
        AlarmDialog2 dialog = new AlarmDialog2(this, 1, new BaseZuCaiCallback3(this), "提示", "确认投注吗?");

        dialog.show();
    }

    void setBetButtonText(boolean hemai) {
        if (hemai) {
            betButton.setText("发起");
        } else {
            betButton.setText("投注");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The starting intent must carry extras, since getExtras() is dereferenced directly. A
        // missing "ishemai" key reads as false.
        hemaiFlag = this.getIntent().getExtras().getBoolean("ishemai");
        setContentView(R.layout.shisichangqr);
        context3 = this;
        setCenterTitle("投注详情");
        selBallList = (ListView) findViewById(R.id.zucaiqr_selball_list);
        betCountView = (TextView) findViewById(R.id.zucaiqr_tv_betcount);
        balanceView = (TextView) findViewById(R.id.zucaiqr_tv_balance);
        bonusView = (TextView) findViewById(R.id.zucaiqr_tv_expectbonuse);
        payView = (TextView) findViewById(R.id.zucaiqr_tv_shouldpay);
        addButton = (Button) findViewById(R.id.zucaiqr_btn_add);
        subtractButton = (Button) findViewById(R.id.zucaiqr_btn_subtract);
        betButton = (Button) findViewById(R.id.zucaiqr_btn_touzhu);
        hemaiCheckBox = (CheckBox) findViewById(R.id.zucaiqr_cb_hemai);
        privateButton = (Button) findViewById(R.id.zucaiqr_btn_private);
        betPanelToggle = (LinearLayout) findViewById(R.id.zucaiqr_ll_beitou);
        inputNumLayout = (LinearLayout) findViewById(R.id.include_ll_inputnum);
        aboveInputLayout = (LinearLayout) findViewById(R.id.zucaiqr_ll_aboveinputnum);
        betMultipleEdit = (TextView) findViewById(R.id.zucaiqr_tv_beitou);
        bonusOptimizeButton = (Button) findViewById(R.id.zucaiqr_btn_bonussoptimize);
        // INVISIBLE, not GONE, so the layout keeps the row's space for when showBalance makes it
        // visible.
        balanceView.setVisibility(isLoggedIn() ? View.VISIBLE : View.INVISIBLE);
        addButton.setOnClickListener(this);
        subtractButton.setOnClickListener(this);
        betButton.setOnClickListener(this);
        privateButton.setOnClickListener(this);
        betPanelToggle.setOnClickListener(this);
        bonusOptimizeButton.setOnClickListener(this);
        bonusOptimizeButton.setVisibility(View.GONE);
        hemaiCheckBox.setChecked(hemaiFlag);
        setBetButtonText(hemaiFlag);
        hemaiCheckBox.setOnCheckedChangeListener(new BaseZuCaiCheckedListener(this));
        // post defers the runnable until the view is attached and laid out, so sizes measured
        // there are real.
        inputNumLayout.post(new BaseZuCaiLayoutRunnable(this));

        // Built after the views exist because it takes the multiple field and the keypad layout.
        numberInputHelper = new CountDownHelper(betMultipleEdit, inputNumLayout, maxBet, new BaseZuCaiCallback(this));

        betMultipleEdit.addTextChangedListener(new ZuCaiInputWatcher(this));
    }

    /**
     * Queued under the class name. The response comes back through onResult with what 1567.
     */
    public final void startIdleTimer() {
        TaskManager.addTask(getClass().getName(), RequestBuilder.buildBalance(getDataCallback(),
                ClientConfig.getInstance(),
                getLoginUsername()));
    }

    /**
     * Calls getDataCallback and then opens the recharge dialog.
     */
    public final void resetBet() {
        getDataCallback();
        showRechargeDialog();
    }

    protected final void submitBet() {
        // After a timeout, login type "0" must pass checkIdentity with action 56 before
        // confirming; onExtraResult shows the dialog once that succeeds. Other login types just
        // reset the idle state and confirm at once.
        if (timedOut) {
            if (getLoginType().equals("0")) {
                checkIdentity((byte) 56, (byte) 1);
                return;
            } else {
                resetIdle();
            }
        }
        showConfirmBetDialog();
    }

    /**
     * Repeat confirmation; IssueChangeListener handles the answer.
     */
    protected final void showRepeatBetDialog() {
        AlarmDialog2 dialog = new AlarmDialog2(this, 1, new IssueChangeListener(this),
                "提示", "您已成功投注过此方案，是否需要再次投注?");

        dialog.show();
    }

    // 键盘输入框辅助类
    CountDownHelper numberInputHelper;

    public final boolean isHemai() {
        return hemai;
    }

    public final byte getBetMode() {
        return betMode;
    }

    public final byte getBetModeValue() {
        return LotteryUtils.abs(betMode);
    }

    public final void setHemai(boolean hemai) {
        this.hemai = hemai;
    }
    public final void setBetMode(byte betMode) {
        this.betMode = betMode;
    }


    /**
     * Only whether result is empty matters: a non-empty one produces a message naming playedIssue,
     * and its own text is never shown.
     */
    protected final void showLoginPrompt(String result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        if (!StringUtils.isEmpty((Object) result)) {
            builder.setMessage("您选择的" + playedIssue + "期不是当前期,请重新投注");
        } else {
            builder.setMessage("此彩种不是当前期");
        }

        builder.setPositiveButton("确定", null);
        builder.show();
    }


    @Override
    public void onResult(final int what, final Message message) {
        super.onResult(what, message);
        switch (what) {
            // Balance reply. parseDouble throws if accountBalance is not numeric.
            case 1567:
                if (message.obj != null) {
                    // 获取用户帐户的余额
                    AccountSkimInfo response = (AccountSkimInfo) message.obj;
                    balance = Double.parseDouble(response.accountBalance);
                    showBalance(balance);
                }
                break;

            // pendingFlag makes onStart refresh the balance when the user comes back from the
            // recharge screen. Login type "4" picks AlipayActivity, and every other type picks
            // GouCaiChongZhi.
            case 1534:
                if (message.obj != null) {
                    pendingFlag = true;
                    Intent intent = new Intent();
                    if (SharedPrefsUtil.getString2(context, "logintype").equals("4")) {
                        intent.setClass(context, AlipayActivity.class);
                    } else {
                        intent.setClass(context, GouCaiChongZhi.class);
                    }
                    startActivity(intent);
                }
                break;

            case 1623:
                // message.obj and its code must be non-null here, because both are dereferenced
                // without a check. The dialog appears only for code "1".
                AntiAddictionResponse antiAddictionResponse = (AntiAddictionResponse) message.obj;
                String promMessage = antiAddictionResponse.callbackInfo;
                byte count = antiAddictionResponse.count;
                String resultCode = antiAddictionResponse.code;
                if (resultCode.equals("1")) {
                    AntiAddictionDialog addictionDialog = new AntiAddictionDialog(context, promMessage, count);
                    addictionDialog.show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onResultSkipped(int what, Message msg, boolean flag) {

    }


    @Override
    protected final void onExtraResult(int action, Object... args) {
        super.onExtraResult(action, args);
        // args[0] must exist and parse as an int. Action 56 is the code submitBet passes to
        // checkIdentity, and 1 means the check passed.
        if (Integer.parseInt(args[0].toString()) == 1 && action == 56) {
            resetIdle();
            showConfirmBetDialog();
        }
    }

    public final void showInputDialog(BetCallback callbackl, String title, String message) {
        new AfterBuyDialog(this, callbackl, title, message).show();
    }

    @Override
    public void onResponse(int what, Message message) {
        // Requeues the cached request for 1567 or 1534 only. A null cache entry or any other code
        // does nothing.
        BaseResponse request = getCacheFor(what);
        if (request != null) {
            if (what == 1567) {
                ValueRequest balanceRequest = (ValueRequest) request;
                TaskManager.addTask(getClass().getName(), balanceRequest);
            } else if (what == 1534) {
                PingRequest2 rechargeRequest = (PingRequest2) request;
                TaskManager.addTask(getClass().getName(), rechargeRequest);
            }
        }
    }

    protected abstract void onIssueChanged(String newIssueResponse);



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 passes RESULT_OK up and closes this screen. Request 12 refreshes the balance
        // if the user is now logged in. Other results change nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 12:
                    if (isLoggedIn()) {
                        startIdleTimer();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void showBalance(double balanceValue) {
        // BigDecimal.valueOf works from the double's decimal text, so 12.349 floors to 12.34.
        // String.valueOf then prints 5.0 for a whole amount, not 5.00.
        BigDecimal bigDecimal = BigDecimal.valueOf(balanceValue);
        // BigDecimal只保留两位小数，不是四舍五入方式
        double resultDouble = bigDecimal.setScale(2, BigDecimal.ROUND_FLOOR).doubleValue();
        balanceView.setVisibility(View.VISIBLE);
        balanceView.setText(textFormatter.htmlText(textFormatter.colorText("#7c7c7c",
                scaleSize(14),
                "余额: ")
                + textFormatter.colorText("#454545",
                scaleSize(16),
                String.valueOf(resultDouble)) + " 元"));
    }

    /**
     * When min and max differ, the text reads max first, so min 2.5 and max 10 show "10.00-2.50".
     */
    protected final void showBonus(double min, double max) {
        DecimalFormat format = new DecimalFormat("#0.00");
        if (min == max) {
            bonusView.setText(textFormatter.htmlText(textFormatter.colorText("#7c7c7c",
                    scaleSize(14),
                    "预计奖金: "
                    + textFormatter.colorText("#ff0000", scaleSize(16), format.format(max)))
                    + " 元"));
        } else {
            bonusView.setText(textFormatter.htmlText(textFormatter.colorText("#7c7c7c",
                    scaleSize(14),
                    "预计奖金: "
                    + textFormatter.colorText("#ff0000",
                    scaleSize(16),
                    format.format(max) + "-" + format.format(min)))
                    + " 元"));
        }
    }

    /**
     * Same payable formula as showSelectedItems, but without the list of selected items.
     */
    protected final void showBetInfo(int multiple) {
        betCountView.setText(textFormatter.htmlText(textFormatter.colorText("#454545",
                scaleSize(18),
                "" + betCount)
                + "注"));
        shouldPay = betCount * 2 * multiple;
        payView.setText(textFormatter.htmlText(textFormatter.colorText("#7c7c7c", scaleSize(16), "应付: ")
                + " "
                + textFormatter.colorText("#11a3ff", scaleSize(18), "" + shouldPay)
                + textFormatter.colorText("#b5b5b5", scaleSize(14), " 元")));
        bonusView.setText(textFormatter.htmlText(textFormatter.colorText("#7c7c7c",
                scaleSize(14),
                "预计奖金: 计算中....")));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read again on every resume, so a choice saved elsewhere shows up here. An empty value
        // only resets the label and leaves openMode as it was.
        String temp = SharedPrefsUtil.getString2(context3, "touzhu_open");
        if (temp == null || "".equals(temp)) {
            privateButton.setText("公开");
        } else {
            privateButton.setText(temp);
            if ("公开".equals(temp)) {
                openMode = 0;
            }
            if ("保密".equals(temp)) {
                openMode = 1;
            }
            if ("截止后公开".equals(temp)) {
                openMode = 2;
            }
            if ("隐藏".equals(temp)) {
                openMode = 4;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared after every start, so the refresh set up by a 1534 result runs once.
        if (pendingFlag && isLoggedIn()) {
            startIdleTimer();
        }
        pendingFlag = false;
    }


    @Override
    public void onClick(View v) {
        // Clicks are dispatched by comparing the view with each stored button.
        if (v.equals(privateButton)) {
            openOptions = new ArrayList<String>();
            openOptions.add("公开");
            openOptions.add("保密");
            openOptions.add("截止后公开");
            openOptions.add("隐藏");
            // Open modes are 0, 1, 2 and 4, but the list has positions 0 to 3, so mode 4 maps to
            // the last entry.
            modeIndex = openMode;
            if (openMode == 4) {
                modeIndex = 3;
            }
            BaomiOpenDialog baomiOpenDialog = new BaomiOpenDialog(context, openModeCallback, openOptions, "保密设置", modeIndex);
            Window window = baomiOpenDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            getWindowManager().getDefaultDisplay();
            window.setAttributes(baomiOpenDialog.getWindow().getAttributes());

            baomiOpenDialog.setCanceledOnTouchOutside(true);
            baomiOpenDialog.show();
        } else if (v.equals(betPanelToggle)) {
            // The keypad's visibility decides the direction, so one control both opens and closes
            // the panel.
            if (inputNumLayout.getVisibility() == View.GONE) {
                animateBetPanel(true);
            } else {
                animateBetPanel(false);
            }
        } else if (v.equals(addButton)) {
            // An empty field becomes "1"; otherwise the value goes up by one. Integer.valueOf
            // throws on non-numeric text.
            String temp = betMultipleEdit.getText().toString();
            if (temp.equals("")) {
                betMultipleEdit.setText("1");
            } else {
                int before = (Integer.valueOf(temp)).intValue();
                before++;
                betMultipleEdit.setText(String.valueOf(before));
            }
        } else if (v.equals(subtractButton)) {
            // Empty text and "1" both leave "1"; larger values go down by one.
            String temp = betMultipleEdit.getText().toString();
            if (temp.equals("")) {
                betMultipleEdit.setText("1");
            } else if (temp.equals("1")) {
                betMultipleEdit.setText("1");
            } else {
                int before = (Integer.valueOf(temp)).intValue();
                before--;
                betMultipleEdit.setText(String.valueOf(before));
            }
        }
    }

    /** 数字键盘的确定键收起倍数输入面板 */
    final void removeRenewDialog() {
        animateBetPanel(false);
    }

    /**
     * Both layouts get the same animation object, so they slide together. fillAfter keeps them at
     * the end position once the 200 ms run finishes.
     */
    private void animateBetPanel(final boolean showPanel) {
        if (animating) {
            return;
        }

        TranslateAnimation a;

        if (showPanel) {
            // Before sliding in, the helper is reset and the keypad is made visible, so the slide
            // starts from panelOffset and comes up to 0.
            numberInputHelper.reset();
            a = new TranslateAnimation(0, 0, panelOffset, 0);
            inputNumLayout.setVisibility(View.VISIBLE);
        } else {
            // Hiding slides from 0 down to panelOffset. Nothing here changes visibility; that is
            // left to BaseZuCaiAnimationListener.
            a = new TranslateAnimation(0, 0, 0, panelOffset);
        }
        a.setFillAfter(true);
        a.setDuration(200);
        a.setAnimationListener(new BaseZuCaiAnimationListener(this, showPanel));

        aboveInputLayout.startAnimation(a);
        inputNumLayout.startAnimation(a);
    }
}

/*
 * Recharge screen that lists the payment methods the server enables, together with the user's
 * balance. onCreate reads the allowed method codes from a string resource and sends a header
 * request with the login name; onResume asks for user info. When reply 1592 arrives, its
 * "_"-separated codes are narrowed to the allowed ones. Each known code inflates its own row into
 * infoContainer, binding that row's info and fee texts and its click target. The "^"-separated
 * "code|text" lists in the same reply then fill those texts. A click on a row opens the matching
 * payment screen, and screens started with request code 2 close this one when they return
 * RESULT_OK.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AccountBalanceInfo;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.response.HeaderRequest;
import com.sylevo.response.RechargeControlResponse;
import com.sylevo.zgzcw.R;
import com.zentarex.util.EventNameMapper;
import com.zentarex.util.text.StringUtils;

public class GouCaiChongZhi extends BaseActivity implements View.OnClickListener {
    /**
     * Each payment row layout is bound only when its code arrives in reply 1592, so any of these
     * may stay null.
     */
    RelativeLayout alipayLayout;
    RelativeLayout mobileCardLayout;
    RelativeLayout diyicaiCardLayout;
    RelativeLayout unionPayLayout;
    RelativeLayout unionPayCardLayout;
    RelativeLayout creditCardChargeLayout;
    RelativeLayout bankRemittanceLayout;
    RelativeLayout unionPayCreditLayout;
    RelativeLayout lianlianLayout;
    RelativeLayout taobaoLayout;
    RelativeLayout unicomLayout;
    RelativeLayout weixinLayout;
    RelativeLayout baiduLayout;

    /**
     * Parent of all inflated payment rows; rows are appended in the order their codes are
     * processed.
     */
    LinearLayout infoContainer;

    /**
     * Parsed from the balance reply and shown in userMoneyText.
     */
    double balance;

    TextView userMoneyText;
    TextView userNameText;
    /**
     * Read from shared preferences in onCreate and sent as the header of the first request.
     */
    String loginUsername;

    //Info 信息框
    TextView infoOne;
    /**
     * These info texts and the fee texts below are indexed by method code; there are no fields for
     * codes 9 and 13.
     */
    TextView infoTwo;
    TextView infoThree;
    TextView infoFour;
    TextView infoFive;
    TextView infoSix;
    TextView infoSeven;
    TextView infoEight;
    TextView infoTen;
    TextView infoEleven;
    TextView infoTwelfth;
    TextView infoFourteen;
    TextView infoFifteen;

    //Poundage 手续费和手续费减免
    TextView poundageOne;
    TextView poundageTwo;
    TextView poundageThree;
    TextView poundageFour;
    TextView poundageFive;
    TextView poundageSix;
    TextView poundageSeven;
    TextView poundageEight;
    TextView poundageTen;
    TextView poundageEleven;
    TextView poundageTwelfth;
    TextView poundageFourteen;
    TextView poundageFifteen;

    /**
     * Root views of the inflated rows, one per supported code, each added to infoContainer.
     */
    View viewOne;
    View viewTwo;
    View viewThree;
    View viewFour;
    View viewFive;
    View viewSix;
    View viewSeven;
    View viewEight;
    View viewTen;
    View viewEleven;
    View viewTwelfth;
    View viewFourteen;
    View viewFifteen;

    /**
     * Method codes allowed by the goucaichongzhi_list resource, split on "_"; server codes not in
     * this list are dropped.
     */
    String[] rechargeTypes;

    /**
     * The null check lets fillInfoTexts run for every code, including ones whose row was never
     * inflated.
     */
    private static void setShownText(TextView aText, String aInfo) {
        if (aText != null) {
            aText.setText(aInfo);
        }
    }

    /**
     * Each entry is "code|text". For example, "3|abc" puts abc into the code 3 row. aType 1 fills
     * the info texts and aType 2 fills the fee texts. Codes 9 and 13 have no field and are
     * ignored. An entry must contain "|". An entry whose row was not inflated by handleMessage is
     * skipped, because the field stays null until then.
     */
    private void fillInfoTexts(String[] aString, int aType) {
        String info;
        if (aType == 1) {
            for (int i = 0; i < aString.length; i++) {
                // The "|" is escaped because split takes a regex. Trailing empty parts are
                // dropped, so "3|" gives ["3"].
                String[] splitString = aString[i].split("\\|");
                // Comparing the code with each k from 1 to 15 means codes outside that range, or
                // with spaces such as " 3", match nothing.
                for (int k = 1; k <= 15; k++) {
                    boolean splitEqual = splitString[0].equals(String.valueOf(k));

                    if (splitEqual) {
                        // A missing text part gives an empty string: "3|" sets the code 3 text to
                        // "".
                        info = splitString.length > 1 ? splitString[1] : "";
                        switch (k) {
                            case 1:
                                setShownText(infoOne, info);
                                break;
                            case 2:
                                setShownText(infoTwo, info);
                                break;
                            case 3:
                                setShownText(infoThree, info);
                                break;
                            case 4:
                                setShownText(infoFour, info);
                                break;
                            case 5:
                                setShownText(infoFive, info);
                                break;
                            case 6:
                                setShownText(infoSix, info);
                                break;
                            case 7:
                                setShownText(infoSeven, info);
                                break;
                            case 8:
                                setShownText(infoEight, info);
                                break;
                            case 10:
                                setShownText(infoTen, info);
                                break;
                            case 11:
                                setShownText(infoEleven, info);
                                break;
                            case 12:
                                setShownText(infoTwelfth, info);
                                break;
                            case 14:
                                setShownText(infoFourteen, info);
                                break;
                            case 15:
                                setShownText(infoFifteen, info);
                                break;
                        }
                    }
                }
            }
        } else if (aType == 2) {
            // Same matching as the info branch, but writing into the fee texts.
            for (int i = 0; i < aString.length; i++) {
                String[] splitString = aString[i].split("\\|");
                for (int k = 1; k <= 15; k++) {
                    boolean splitEqual = splitString[0].equals(String.valueOf(k));
                    if (splitEqual) {
                        info = splitString.length > 1 ? splitString[1] : "";
                        switch (k) {
                            case 1:
                                setShownText(poundageOne, info);
                                break;
                            case 2:
                                setShownText(poundageTwo, info);
                                break;
                            case 3:
                                setShownText(poundageThree, info);
                                break;
                            case 4:
                                setShownText(poundageFour, info);
                                break;
                            case 5:
                                setShownText(poundageFive, info);
                                break;
                            case 6:
                                setShownText(poundageSix, info);
                                break;
                            case 7:
                                setShownText(poundageSeven, info);
                                break;
                            case 8:
                                setShownText(poundageEight, info);
                                break;
                            case 10:
                                setShownText(poundageTen, info);
                                break;
                            case 11:
                                setShownText(poundageEleven, info);
                                break;
                            case 12:
                                setShownText(poundageTwelfth, info);
                                break;
                            case 14:
                                setShownText(poundageFourteen, info);
                                break;
                            case 15:
                                setShownText(poundageFifteen, info);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the items of listString that also appear in filterString, in listString order, and
     * returns them in a new array. For example, list {"1","3","9"} with filter {"1","2","3","4"}
     * takes the first branch below: "1" goes to slot 0 and "3" to slot 1, "9" matches nothing, and
     * the result is {"1","3"}.
     */
    private static String[] filterItems(String[] listString, String[] filterString) {

        int arrayLength = filterString.length;
        int lotteryArrayLength = listString.length;
        // When both arguments are the same array, this branch is empty and filterString is
        // returned as it came in.
        if (listString.equals(filterString) && arrayLength == lotteryArrayLength) {
        } else if (lotteryArrayLength <= arrayLength) {
            // The list is not longer, so no more than lotteryArrayLength items can match.
            String[] tempString = new String[lotteryArrayLength];
            int filterOutPut = 0;
            for (int i = 0; i < lotteryArrayLength; i++) {
                boolean filter = false;
                for (int k = 0; k < arrayLength; k++) {
                    if (filterString[k].equals(listString[i])) {
                        filterOutPut++;
                        filter = true;
                    }
                }
                if (filter) {
                    // filterOutPut counts the matches so far, so each match lands in the next free
                    // slot and the matches are packed from index 0.
                    tempString[filterOutPut - 1] = listString[i];
                }
            }
            // Because the matches are packed at the front, counting the non-null slots gives the
            // number of matches.
            int arrayOutPutLength = 0;
            for (int i = 0; i < lotteryArrayLength; i++) {
                if (tempString[i] != null && !tempString[i].equals("")) {
                    arrayOutPutLength++;
                }
            }
            // The parameter is reassigned to a trimmed copy, and that copy is what the method
            // returns.
            filterString = new String[arrayOutPutLength];
            for (int i = 0; i < filterString.length; i++) {
                filterString[i] = tempString[i];
            }

        } else if (lotteryArrayLength > arrayLength) {
            // When the list is longer, the scratch array is sized by the filter instead. List
            // {"1","5","7","9"} with filter {"1","7"} fills both slots and returns {"1","7"}.
            String[] tempString = new String[arrayLength];
            int filterOutPut = 0;
            for (int i = 0; i < lotteryArrayLength; i++) {
                boolean filter = false;
                for (int k = 0; k < arrayLength; k++) {
                    if (filterString[k].equals(listString[i])) {
                        filterOutPut++;
                        filter = true;
                    }
                }
                if (filter) {
                    tempString[filterOutPut - 1] = listString[i];
                }
            }
            int arrayOutPutLength = 0;
            for (int i = 0; i < arrayLength; i++) {
                if (tempString[i] != null && !tempString[i].equals("")) {
                    arrayOutPutLength++;
                }
            }
            filterString = new String[arrayOutPutLength];
            for (int i = 0; i < filterString.length; i++) {
                filterString[i] = tempString[i];
            }
        }
        return filterString;
    }

    @Override
    public final void onResult(int what, Message msg) {
        hideLogoWait();
        switch (what) {
            // Reply to the header request sent in onCreate; the payment rows are built only here.
            case 1592:
                if (msg.obj != null) {
                    RechargeControlResponse response = (RechargeControlResponse) msg.obj;
                    // A return code of "-" (after trimming) skips both row building and text
                    // filling.
                    if (!response.getReturnCode().trim().equals("-")) {

                        // The return code is a "_"-separated list of method codes; "1_3_14" gives
                        // {"1","3","14"}.
                        String[] splitLotteryCode = response.getReturnCode().split("\\_");
                        String[] aString = filterItems(splitLotteryCode, rechargeTypes);
                        // Holds the length of the filtered code array.
                        int length = filterItems(splitLotteryCode, rechargeTypes).length;
                        if (aString != null) {
                            // Codes are handled in the filtered order, which is the server's
                            // order, so the rows appear in that order too.
                            for (int i = 1; i <= length; i++) {
                                for (int k = 1; k <= 15; k++) {
                                    if (aString[i - 1].equals(String.valueOf(k))) {
                                        String type = String.valueOf(k);
                                        LayoutInflater inflater = getLayoutInflater();
                                        if (type.equals("1")) {
                                            // Each row is inflated without a parent and then
                                            // appended to infoContainer. A repeated code inflates
                                            // a second row, and the fields then refer to the later
                                            // one.
                                            viewOne = inflater.inflate(R.layout.viewone, null);
                                            alipayLayout = (RelativeLayout) viewOne.findViewById(R.id.payment_alipay);
                                            infoOne = (TextView) viewOne.findViewById(R.id.textinfo_one);
                                            poundageOne = (TextView) viewOne.findViewById(R.id.textinfo_one_poundage);
                                            alipayLayout.setOnClickListener(this);
                                            infoContainer.addView(viewOne);
                                        } else if (type.equals("2")) {
                                            viewTwo = inflater.inflate(R.layout.viewtwo, null);
                                            unionPayCardLayout = (RelativeLayout) viewTwo.findViewById(R.id.payment_yinlianchajian_card);
                                            infoTwo = (TextView) viewTwo.findViewById(R.id.textinfo_two);
                                            poundageTwo = (TextView) viewTwo.findViewById(R.id.textinfo_two_poundage);
                                            unionPayCardLayout.setOnClickListener(this);
                                            infoContainer.addView(viewTwo);
                                        } else if (type.equals("3")) {
                                            viewThree = inflater.inflate(R.layout.viewthree, null);
                                            unionPayCreditLayout = (RelativeLayout) viewThree.findViewById(R.id.payment_yinliancreditcard);
                                            infoThree = (TextView) viewThree.findViewById(R.id.textinfo_three);
                                            poundageThree = (TextView) viewThree.findViewById(R.id.textinfo_three_poundage);
                                            unionPayCreditLayout.setOnClickListener(this);
                                            infoContainer.addView(viewThree);
                                        } else if (type.equals("4")) {
                                            viewFour = inflater.inflate(R.layout.viewfour, null);
                                            creditCardChargeLayout = (RelativeLayout) viewFour.findViewById(R.id.payment_creditcardcharge);
                                            infoFour = (TextView) viewFour.findViewById(R.id.textinfo_four);
                                            poundageFour = (TextView) viewFour.findViewById(R.id.textinfo_four_poundage);
                                            creditCardChargeLayout.setOnClickListener(this);
                                            infoContainer.addView(viewFour);
                                        } else if (type.equals("5")) {
                                            viewFive = inflater.inflate(R.layout.viewfive, null);
                                            unionPayLayout = (RelativeLayout) viewFive.findViewById(R.id.payment_cupcallback);
                                            infoFive = (TextView) viewFive.findViewById(R.id.textinfo_five);
                                            poundageFive = (TextView) viewFive.findViewById(R.id.textinfo_five_poundage);
                                            unionPayLayout.setOnClickListener(this);
                                            infoContainer.addView(viewFive);
                                        } else if (type.equals("6")) {
                                            viewSix = inflater.inflate(R.layout.viewsix, null);
                                            mobileCardLayout = (RelativeLayout) viewSix.findViewById(R.id.payment_chinamobildcard);
                                            infoSix = (TextView) viewSix.findViewById(R.id.textinfo_six);
                                            poundageSix = (TextView) viewSix.findViewById(R.id.textinfo_six_poundage);
                                            mobileCardLayout.setOnClickListener(this);
                                            infoContainer.addView(viewSix);
                                        } else if (type.equals("7")) {
                                            viewSeven = inflater.inflate(R.layout.viewseven, null);
                                            diyicaiCardLayout = (RelativeLayout) viewSeven.findViewById(R.id.payment_diyicaicard);
                                            infoSeven = (TextView) viewSeven.findViewById(R.id.textinfo_seven);
                                            poundageSeven = (TextView) viewSeven.findViewById(R.id.textinfo_seven_poundage);
                                            diyicaiCardLayout.setOnClickListener(this);
                                            infoContainer.addView(viewSeven);
                                        } else if (type.equals("8")) {
                                            viewEight = inflater.inflate(R.layout.vieweight, null);
                                            bankRemittanceLayout = (RelativeLayout) viewEight.findViewById(R.id.payment_yinhanghuikuan);
                                            infoEight = (TextView) viewEight.findViewById(R.id.textinfo_eight);
                                            poundageEight = (TextView) viewEight.findViewById(R.id.textinfo_eight_poundage);
                                            bankRemittanceLayout.setOnClickListener(this);
                                            infoContainer.addView(viewEight);
                                        } else if (type.equals("9")) {

                                        } else if (type.equals("10")) {
                                            viewTen = inflater.inflate(R.layout.viewten, null);
                                            lianlianLayout = (RelativeLayout) viewTen.findViewById(R.id.payment_llytrecharge);
                                            infoTen = (TextView) viewTen.findViewById(R.id.textinfo_ten);
                                            poundageTen = (TextView) viewTen.findViewById(R.id.textinfo_ten_poundage);
                                            lianlianLayout.setOnClickListener(this);
                                            infoContainer.addView(viewTen);
                                        } else if (type.equals("11")) {
                                            viewEleven = inflater.inflate(R.layout.vieweleven, null);
                                            taobaoLayout = (RelativeLayout) viewEleven.findViewById(R.id.payment_tbrecharge);
                                            infoEleven = (TextView) viewEleven.findViewById(R.id.textinfo_eleven);
                                            poundageEleven = (TextView) viewEleven.findViewById(R.id.textinfo_eleven_poundage);
                                            taobaoLayout.setOnClickListener(this);
                                            infoContainer.addView(viewEleven);
                                        } else if (type.equals("12")) {
                                            viewTwelfth = inflater.inflate(R.layout.viewtwelfth, null);
                                            unicomLayout = (RelativeLayout) viewTwelfth.findViewById(R.id.payment_liantonghuafei);
                                            infoTwelfth = (TextView) viewTwelfth.findViewById(R.id.textinfo_twelfth);
                                            poundageTwelfth = (TextView) viewTwelfth.findViewById(R.id.textinfo_twelfth_poundage);
                                            unicomLayout.setOnClickListener(this);
                                            infoContainer.addView(viewTwelfth);
                                        } else if (type.equals("14")) {
                                            viewFourteen = inflater.inflate(R.layout.viewfourteen, null);
                                            weixinLayout = (RelativeLayout) viewFourteen.findViewById(R.id.payment_weixin);
                                            infoFourteen = (TextView) viewFourteen.findViewById(R.id.textinfo_fourteen);
                                            poundageFourteen = (TextView) viewFourteen.findViewById(R.id.textinfo_fourteen_poundage);
                                            weixinLayout.setOnClickListener(this);
                                            infoContainer.addView(viewFourteen);
                                        } else if (type.equals("15")) {
                                            viewFifteen = inflater.inflate(R.layout.viewfifteen, null);
                                            baiduLayout = (RelativeLayout) viewFifteen.findViewById(R.id.payment_baidurecharge);
                                            infoFifteen = (TextView) viewFifteen.findViewById(R.id.textinfo_fifteen);
                                            poundageFifteen = (TextView) viewFifteen.findViewById(R.id.textinfo_fifteen_poundage);
                                            baiduLayout.setOnClickListener(this);
                                            infoContainer.addView(viewFifteen);
                                        }
                                    }
                                }
                            }
                        }
                        // Activity texts are parsed only when present and containing "|". For
                        // example, "1|text a^3|text b" fills the info text of rows 1 and 3. This
                        // runs after the rows are inflated, because setShownText skips fields that
                        // are still null.
                        if (!StringUtils.isEmpty((Object) response.getRechargeActivityContent()) && response.getRechargeActivityContent().contains("|")) {
                            String[] rechargeList = response.getRechargeActivityContent().trim().split("\\^");
                            if (rechargeList.length > 0) {
                                fillInfoTexts(rechargeList, 1);
                            }
                        }
                        // Fee texts use the same "^" and "|" format, but go into the fee fields.
                        if (!StringUtils.isEmpty((Object) response.getFeeFreeText()) && response.getFeeFreeText().contains("|")) {
                            String[] feeList = response.getFeeFreeText().trim().split("\\^");
                            if (feeList.length > 0) {
                                fillInfoTexts(feeList, 2);
                            }
                        }
                    }

                }
                break;
            case 1423:
                // accountBalance must be numeric or parseDouble throws. It is shown in double
                // form, so "12.50" appears as "12.5".
                balance = Double.parseDouble(((AccountBalanceInfo) msg.obj).accountBalance);
                userMoneyText.setText("" + balance);
                // The user name comes from the app's current account, not from the reply.
                userNameText.setText(CaiboApp.getInstance().getCurrentAccount().userName);
                break;

            default:
                break;
        }
    }

    @Override
    public final void onResultSkipped(int what, Message msg, boolean flag) {
    }

    @Override
    public final void onResponse(int what, Message msg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 2 is handled: a payment screen started with it and returning RESULT_OK
        // closes this screen as well.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2://充值返回
                    finish();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goucaichongzhi);
        infoContainer = (LinearLayout) findViewById(R.id.father_ll);
        // The allowed codes live in a string resource and use the same "_" separator as the
        // server's return code.
        String lotteryCodes = getResources().getString(R.string.goucaichongzhi_list);
        rechargeTypes = lotteryCodes.split("\\_");
        userNameText = (TextView) findViewById(R.id.recharge_username);
        userMoneyText = (TextView) findViewById(R.id.recharge_usermoney);
        loginUsername = SharedPrefsUtil.getString2(context, "loginUsername");
        setCenterTitle("账户充值");
        setBackButton(titleLeftClick);
        setRightText("首页", this);
        // Clearing the background leaves the right title button as plain text.
        layout.rightButton.setBackgroundDrawable(null);
        // The wait indicator is hidden in onResult.
        showLogoWait();
        // The request carries the login name as its header; its reply arrives in onResult as 1592.
        HeaderRequest request = new HeaderRequest(getDataCallback(), ClientConfig.getInstance());
        request.setHeader(loginUsername);
        request.setFooter("");
        // The request is sent under this class's name.
        requestSender.send(getClass().getName(), request);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(layout.rightButton)) {
            goHome();
        }
        int id = v.getId();
        com.umeng.a.a_2.a(this, EventNameMapper.getEventByViewId(id));
        // Each row id maps to one payment screen. The ones started with request code 2 can close
        // this screen through onActivityResult; those started with plain startActivity cannot.
        if (id == R.id.payment_alipay) {
            Intent intent = AlipayActivity.newIntent((Context) this);
            startActivityForResult(intent, 2);
        } else if (id == R.id.payment_chinamobildcard) {
            startActivityForResult(PaymentByMoblieCardActivity.newIntent((Context) this), 2);
        } else if (id == R.id.payment_diyicaicard) {
            startActivityForResult(PaymentByDiyicaiCardActivity.createIntent((Context) this), 2);
        } else if (id == R.id.payment_cupcallback) {
            startActivity(Recharge_UnionPayActivity.createIntent((Context) this));
        } else if (id == R.id.payment_yinlianchajian_card) {
            // The same activity serves two rows: tag_yinlian "0" for the code 2 row and "1" for
            // the code 3 row below.
            Intent intent = new Intent();
            intent.setClass(this, Recharge_UnionPay_NewActivity.class);
            intent.putExtra("tag_yinlian", "0");
            startActivityForResult(intent, 2);
        } else if (id == R.id.payment_creditcardcharge) {
            Intent intent = new Intent(this, CreditCardChargeActivity.class);
            startActivityForResult(intent, 2);
        } else if (id == R.id.payment_llytrecharge) {
            Intent intent = new Intent(this, Recharge_lianliantong.class);
            startActivityForResult(intent, 2);
        } else if (id == R.id.payment_yinhanghuikuan) {
            Intent intent = new Intent(this, Rechange_HuiKuan.class);
            startActivity(intent);
        } else if (id == R.id.payment_yinliancreditcard) {
            Intent intent = new Intent();
            intent.setClass(this, Recharge_UnionPay_NewActivity.class);
            intent.putExtra("tag_yinlian", "1");
            startActivityForResult(intent, 2);
        } else if (id == R.id.payment_tbrecharge) {
            // Opens the page with ACTION_VIEW, so another app, usually a browser, handles it
            // instead of an activity of this app.
            Intent intent = new Intent();
            Uri url = Uri.parse("http://recharge-shop.example");
            intent.setData(url);
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        } else if (id == R.id.payment_liantonghuafei) {
            Intent intent = new Intent(this, Recharge_Wow.class);
            startActivity(intent);
        } else if (id == R.id.payment_weixin) {
            Intent intent = new Intent(this, Recharge_WeiXin.class);
            startActivity(intent);
        } else if (id == R.id.payment_baidurecharge) {
            Intent intent = new Intent(this, Recharge_baidupay.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the user query is sent again after returning from any payment
        // screen.
        requestSender.send(getClass().getName(), RequestBuilder.createUserQuery(getDataCallback(), ClientConfig.getInstance(), SharedPrefsUtil.getString2(this, "loginUsername")));
    }
}

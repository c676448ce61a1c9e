package com.sylevo.caibo.activity;

import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.app.ticket.BetItem;
import com.sylevo.app.ticket.BetRecordInfo;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.CodeItem;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.StringUtils;
import com.zentarex.util.text.TextFormatter;
import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.CountDownHelper;
import com.zentarex.widget.PopupListView;
import com.zentarex.widget.VoicePlayDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Detail screen for one bet record. It builds the action menu, prize text, 合买 panel, draw results
 * and bet content from one BetRecordInfo.
 */
public class MyBetRecordInfoActivity extends NeedIdentityActivity implements View.OnClickListener {

    TextView titleText;
    TextView statusText;
    Button awardDetailButton;
    RelativeLayout containerLayout;
    LinearLayout detailLayout;
    LinearLayout betListContainer;
    TextView bettorText;
    TextView followerText;
    TextView betCountText;
    ArrayList<BetItem> betItems2;
    CountDownHelper followProgress;
    VoicePlayDialog pageHelper;


    RelativeLayout hemaiAboveLayout;
    LinearLayout followPanel;
    LinearLayout betPanel;
    LinearLayout detailsContainer;
    TextView dateText;
    TextView commissionText;
    TextView channelText;
    TextView balanceText;
    TextView hemaiDeadline;
    TextView availableBuyNum;
    TextView hemaiRebate;
    TextView guaranteeText;
    TextView buyerCountText;

    BetRecordInfo betRecord;

    Button confirmButton2;
    RelativeLayout basicAboveLayout;

    TextView basicAboveBetWay;
    TextView basicBetCount;
    TextView basicMultipleText;
    TextView basicAboveMultiple;

    TextView basicBottomTicketState;
    TextView basicBottomWinState;
    LinearLayout basicBottomLayout;
    TextView basicMoney;
    TextView basicTime;
    TextView basicShortNo;
    TextView basicLongNo;
    TextView bonusCalcTips;
    ArrayList<String> itemNames;
    LinearLayout betContentListLayout;
    RelativeLayout guaranteeLayout;
    ImageView logoImage;

    FrameLayout ballSlot0;
    TextView ballText0;
    FrameLayout ballSlot1;
    TextView ballText1;
    FrameLayout ballSlot2;
    TextView ballText2;
    FrameLayout ballSlot3;
    TextView ballText3;
    FrameLayout ballSlot4;
    TextView ballText4;
    FrameLayout ballSlot5;
    TextView ballText5;
    TextView basicChaseTitle;
    TextView basicChase;
    int maxStep;
    int currentStep;
    String progressInfo;
    int currentPage;
    ImageButton faqButton;

    LinearLayout loadingLayout;

    String liveScoreLabel = "比分直播";
    String copyBuyLabel = "抄单购买";
    String inviteLabel = "邀请他人购买";
    String shareLabel = "分享";
    String planSettingLabel = "方案设置";
    String cancelLabel = "撤单";

    LinearLayout bottomBarLayout;
    Button continueBuyButton;
    LinearLayout continueBuyLayout;

    TextView basicLongNoTitle;
    String channelCode;

    LinearLayout betContentTitleLayout;
    TextView emptyText;
    LinearLayout bonusNotWonFaqLayout;
    LinearLayout bdTipLayout;
    TextView bdRangqiuTipText;
    TextView bdGuoguanTipText;
    TextView bdDianqiuTipText;
    TextView bdCancelTipText;
    LinearLayout drawLayout;
    LinearLayout bonusOptListLayout;
    LinearLayout bonusOptTitleLayout;
    LinearLayout animatedPanel;
    BetRecordListener listener;

    boolean isGuarantee = false;

    String createTime = "";
    String currentText = "";
    double amount = 0;
    short resultCode = -1;
    boolean isExpanded = false;
    boolean allItemsValid = false;
    public static byte flag;

    String chaseInfo;
    boolean fromHemai = false;
    ArrayList<CodeItem> detailItems = new ArrayList<CodeItem>();
    PopupListView numberPicker;
    boolean chaodanFlag;

    /**
     * This callback is passed to the voice dialog built in the 合买 branch.
     */
    EventCallback requestListener = new BetRecordRefreshCallback(this);

    // Fills the detail screen from a loaded bet record.
    private void showBetDetail(Message msg) {
        // resultCode is reset on each load, before the record is read.
        resultCode = -1;
        betRecord = (BetRecordInfo) msg.obj;
        // flag is static, so the value set here is shared by every instance. It is 32 for
        // lotteries in numberLotteries and 33 for all others.
        flag = numberLotteries.contains(betRecord.lotteryId) ? (byte) 32 : (byte) 33;
        channelCode = LotteryUtil.getLotteryName(betRecord.lotteryId);
        // isExpanded is true when someone other than the current user created the order.
        // creatorNickName must be non-null here.
        isExpanded = !betRecord.creatorNickName.equals(getUserNickname());
        // These two names map to the shorter titles with digits; every other name is used
        // unchanged.
        if (channelCode.equals("排列三")) {
            setCenterTitle("排列3");
        } else if (channelCode.equals("排列五")) {
            setCenterTitle("排列5");
        } else {
            setCenterTitle(channelCode);
        }
        // The literal "我的过关" is shown as is. A hidden issue, one starting with "-" or an empty one
        // shows nothing. Otherwise "期" is appended, so "15001" shows "15001期".
        if (betRecord.issue.equals("我的过关")) {
            layout.issueText.setText(betRecord.issue);
        } else {
            if (isIssueHidden() || betRecord.issue.startsWith("-")||betRecord.issue.equals("")){
                layout.issueText.setText("");
            }else{
                layout.issueText.setText(betRecord.issue + "期");
            }

        }
        createTime = betRecord.systemTime;

        String seller = CaiboApp.getInstance().getCurrentAccount().nickName;

        // Copy-buy is left out for lottery 301 with betWay "胆拖", for single-upload orders and for
        // award-optimized ("jjyh") orders.
        if ((isModeThirtyTwo() || (isModeThirtyThree() && isFirstItemNotUrl()))
                && (isSameOrderCode(seller) || isCopyBuy())
                && (!betRecord.lotteryId.equals("301") || !betRecord.betWay.equals("胆拖"))
                && !hasSingleUrl()&& !betRecord.awardOptimize.equals("jjyh")) {
            detailItems.add(new CodeItem(R.drawable.icon_chaodan, copyBuyLabel));
        }

        if (isModeThirtyThree() && isSameOrderCode(seller)
                && isFirstItemNotUrl()) {
            detailItems.add(new CodeItem(R.drawable.icon_live, liveScoreLabel));
        }

        // Plan settings appear for the user's own non-合买 order, or for a 合买 order that matches the
        // current account.
        if ((!isExpanded && (betRecord.buyWay != null && !betRecord.buyWay.contains("合买")))
                || (isSameOrderCode(seller) && betRecord.buyWay.contains("合买"))) {
            detailItems.add(new CodeItem(R.drawable.icon_randomset, planSettingLabel));
        }

        if (isModeThirtyThree() && isFirstItemNotUrl()
                && betRecord.buyWay.contains("合买")
                && (isSameOrderCode(seller) || isCopyBuy())) {
            detailItems.add(new CodeItem(R.drawable.icon_invite, inviteLabel));
        }

        if (betRecord.buyWay.contains("合买") && isFirstItemNotUrl() && isSameOrderCode(seller)
                && !betRecord.ticketState.equals("撤单")) {

            // rebateSchedule must contain a "%": the text before the last "%" is parsed, so "65%"
            // gives 65.0. Cancel is offered only below 70.
            double percent = Double.valueOf(betRecord.rebateSchedule
                    .substring(0, betRecord.rebateSchedule.lastIndexOf("%")));
            if (percent < 70) {
                detailItems.add(new CodeItem(R.drawable.icon_chedan, cancelLabel));
            }
        } else if (betRecord.showAtButton.equals("2")) {
            detailItems.add(new CodeItem(R.drawable.icon_chedan, cancelLabel));
        }
        // Share is always appended, so the list holds at least one entry after this line.
        detailItems.add(new CodeItem(R.drawable.icon_share, shareLabel));


        if (detailItems.size() == 0) {
            layout.menuButton.setAlpha(50);
        } else {
            // The popup width is 150 dp in pixels, so a density of 2.0 gives 300.
            int width = (int) (150 * displayMetrics.density);
            numberPicker = new PopupListView(this, detailItems, width, new BetRecordUrlCallback(this));

            // When chaodanFlag is set, the menu button is not wired to the popup.
            if (!chaodanFlag) {
                layout.menuButton.setOnClickListener(numberPicker.anchorClickListener);
            }
        }


        String s = "";
        if (betRecord.winState.equals("中奖")) {

            bettorText.setTextColor(getResources().getColor(R.color.hemai_textleft));

            containerLayout.setVisibility(View.VISIBLE);

            if (isSameOrderCode(getUserNickname())) {
                // For the user's own order, a blank winMoney becomes " " so that the equals checks
                // and the styled text below never receive null.
                if (betRecord.winMoney == null || betRecord.winMoney.equals("")) {
                    betRecord.winMoney = " ";
                }
            }
            // A single space marks an unknown after-tax figure. The checks below compare against "
            // ", so any other placeholder would be shown as an after-tax amount.
            if ((betRecord.afterTaxMoney == null || betRecord.afterTaxMoney.equals(""))||betRecord.afterTaxMoney.equals("null")) {
                betRecord.afterTaxMoney = " ";
            }

            String s3 = TextFormatter.styled("#454545", scaleSize(16), "中奖 ")
                    + TextFormatter.styled("#ff0000", scaleSize(18), betRecord.winMoney)
                    + TextFormatter.styled("#454545", scaleSize(16), " 元");
            String str = "";
            // The pre-tax tag and the after-tax line appear only when the two amounts differ and
            // the after-tax amount is known.
            if (!betRecord.winMoney.equals(betRecord.afterTaxMoney)&&!betRecord.afterTaxMoney.equals(" ")) {
                s3 = TextFormatter.styled("#454545", scaleSize(16), "中奖 ")
                        + TextFormatter.styled("#ff0000", scaleSize(18), betRecord.winMoney)
                        + TextFormatter.styled("#454545", scaleSize(16), " 元")
                        + TextFormatter.styled("#b6b6b6", scaleSize(12), "(税前)");
                str = TextFormatter.styled("#b6b6b6", scaleSize(13), "税后奖金为  ")
                        + TextFormatter.styled("#ff0000", scaleSize(14), betRecord.afterTaxMoney)
                        + TextFormatter.styled("#b6b6b6", scaleSize(13), " 元");
            }

            // The per-order view needs amount above zero, and amount starts at 0. Without that,
            // the whole-prize text built above stays.
            if (betRecord.buyWay.contains("合买") && amount > 0) {
                if (!betRecord.winMoney.equals(betRecord.afterTaxMoney)&&!betRecord.afterTaxMoney.equals(" ")) {
                    // winMoney is trimmed before parsing because it may carry the " " placeholder.
                    double winMoney = Double.parseDouble(betRecord.winMoney.trim());
                    double afterTaxMoney = Double.parseDouble(betRecord.afterTaxMoney);
                    // Splits the after-tax prize in proportion to this order's pre-tax share. With
                    // amount 50, winMoney 1000 and afterTaxMoney 800, part is 40.0.
                    double part = amount * afterTaxMoney / winMoney;

                    // Rounds to two decimals half-up through Math.round, so 33.335 becomes 33.34
                    // and 33.333 becomes 33.33.
                    part = ((double) Math.round(part * 100)) / 100;//本单税后

                    s3 = TextFormatter.styled("#454545", scaleSize(14), "本单中奖 ")
                            + TextFormatter.styled("#ff0000", scaleSize(16), String.valueOf(amount))
                            + TextFormatter.styled("#454545", scaleSize(14), " 元")
                            + TextFormatter.styled("#454545", scaleSize(14), "   总奖金 ")
                            + TextFormatter.styled("#ff0000", scaleSize(16), String.valueOf(betRecord.winMoney))
                            + TextFormatter.styled("#454545", scaleSize(14), " 元");

                    str = TextFormatter.styled("#b6b6b6", scaleSize(13), "税后本单 ")
                            + TextFormatter.styled("#ff0000", scaleSize(14), String.valueOf(part))
                            + TextFormatter.styled("#b6b6b6", scaleSize(13), " 元")
                            + TextFormatter.styled("#b6b6b6", scaleSize(13), "   税后总奖金 ")
                            +TextFormatter.styled("#ff0000", scaleSize(14), String.valueOf(afterTaxMoney))
                            +TextFormatter.styled("#b6b6b6", scaleSize(13), " 元");


                } else {
                    s3 = TextFormatter.styled("#454545", scaleSize(16), "本单中奖 ")
                            + TextFormatter.styled("#ff0000", scaleSize(18), String.valueOf(amount))
                            + TextFormatter.styled("#454545", scaleSize(16), " 元");
                    str = TextFormatter.styled("#b6b6b6", scaleSize(13), "总奖金 ")
                            + TextFormatter.styled("#ff0000", scaleSize(14), String.valueOf(betRecord.winMoney))
                            + TextFormatter.styled("#b6b6b6", scaleSize(13), " 元");
                }
            }
            s = s3;
            titleText.setText(textFormatter.render(s));
            statusText.setText(textFormatter.render(str));
            statusText.setVisibility(View.VISIBLE);

            detailLayout.setOnClickListener(this);

        } else if (betRecord.usAward.equals("1")) {
            containerLayout.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.GONE);
            awardDetailButton.setVisibility(View.VISIBLE);
            awardDetailButton.setOnClickListener(this);

            titleText.setText(getString(R.string.usaward_detail));
        } else if (betRecord.forecastAward != null && !betRecord.forecastAward.equals("")) {
            containerLayout.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.GONE);
            s = TextFormatter.styled("#454545", scaleSize(16), "预计奖金 ") + TextFormatter
                    .styled("#ff0000", scaleSize(18), betRecord.forecastAward)
                    + TextFormatter.styled("#454545", scaleSize(16), " 元");
            titleText.setText(textFormatter.render(s));
        }

        // A payout time replaces the title built above. The earlier text s is kept in front,
        // joined by a newline only when s is not empty.
        if (!StringUtils.isEmpty((Object) betRecord.bonusTime) && betRecord.betContentCount != 0) {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date d1 = null;
            // If parsing fails, the date stays null, and the plain payout time is shown instead of
            // the waiting message.
            try {
                d1 = fmt.parse(betRecord.bonusTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date d2 = null;
            try {
                d2 = fmt.parse(betRecord.systemTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String timeText = s + (StringUtils.isEmpty((Object) s) ? "" : "\n")
                    + TextFormatter.styled("#454545", scaleSize(14), "预计派奖时间")
                    + TextFormatter.styled("#ff0000", scaleSize(15), betRecord.bonusTime);

            // The expected payout time is already past the server time
            if (d1 != null && d2 != null && d1.getTime() < d2.getTime()) {
                timeText = s + (StringUtils.isEmpty((Object) s) ? "" : "\n")
                        + TextFormatter.styled("#ff0000", scaleSize(14), "等待官方派奖");
            }
            titleText.setText(textFormatter.render(timeText));
            containerLayout.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.GONE);
        }

        if (betRecord.buyWay.contains("合买")) {
            // A 合买 order still open below 100% and not cancelled counts as joinable. isGuarantee
            // is set only here.
            if (isFirstItemNotUrl()
                    && Double.valueOf(betRecord.rebateSchedule
                    .substring(0, betRecord.rebateSchedule.lastIndexOf("%"))) < 100
                    && !betRecord.ticketState.equals("撤单")) {
                isGuarantee = true;
                // For these play ways of lottery 113, the buy panels stay hidden and the countdown
                // is not created.
                if (betRecord.lotteryId.equals("113")
                        && !betRecord.playWayId.equals("00")
                        && !betRecord.playWayId.equals("01")) {
                    betPanel.setVisibility(View.GONE);
                    followPanel.setVisibility(View.GONE);
                } else {
                    // availableBetMoney must be an integer string; "12.5" would throw here.
                    currentPage = Integer.valueOf(betRecord.availableBetMoney);

                    loadRecordKey();

                    betPanel.setVisibility(View.VISIBLE);
                    followPanel.setVisibility(View.VISIBLE);
                    // Posting delays the header change until the panel has been laid out.
                    animatedPanel.post(new HideHeaderRunnable(this));
                    followProgress = new CountDownHelper(betCountText, animatedPanel, currentPage,
                            new BetRecordReloadCallback(this));
                }
            }
            guaranteeLayout.setVisibility(View.VISIBLE);
            guaranteeText.setText(textFormatter.render(
                    TextFormatter.styled("#505050", scaleSize(12), "保底 ") + TextFormatter
                            .styled("#13a3ff", scaleSize(12), betRecord.guaranteeMoney) + TextFormatter
                            .styled("#505050", scaleSize(12), " 元")));

            if (betRecord.buyerCount.equals("-")) {
                buyerCountText.setText(betRecord.buyerCount);
            } else {
                buyerCountText.setText(betRecord.buyerCount + " 人认购");
            }
            // The last character is dropped, so "65%" shows as "65".
            dateText.setText(
                    betRecord.rebateSchedule.subSequence(0, betRecord.rebateSchedule.length() - 1));

            // The first character is dropped and the rest parsed as an int, so leading zeros
            // vanish: a tail of "05" shows as "5".
            String _s = (Integer.parseInt(betRecord.commissionRatio.substring(1))) + "";
            commissionText.setText(textFormatter.render(
                    TextFormatter.styled("#505050", scaleSize(12), "提成 ") + TextFormatter
                            .styled("#ff0000", scaleSize(12), _s) + TextFormatter
                            .styled("#505050", scaleSize(12), " %")));
            channelText.setText(textFormatter.render(TextFormatter.styled("#505050", scaleSize(12),
                    "自购    ") + TextFormatter
                    .styled("#13a3ff", scaleSize(12), "" + betRecord.creatorBetMoney.replace(".00", "")) + TextFormatter
                    .styled("#505050", scaleSize(12), " 元")));
            // When opened from the 合买 list, the voice and like values set beforehand are kept
            // rather than taken from the record.
            if (!fromHemai){
                progressInfo = betRecord.longProjectNumber + betRecord.voidLastEditTime;
                maxStep = betRecord.voiceDuration;
                currentStep = Integer.parseInt(betRecord.zanCount);
            }

            boolean isZan = betRecord.isZan != null && betRecord.isZan.equals("1") ? true : false;
            if ((fromHemai && maxStep > 0)|| betRecord.voiceDuration>0) {
                // A blank voiceId falls back to the long project number.
                if (betRecord.voiceId == null || betRecord.voiceId.trim().equals("")){
                    betRecord.voiceId=betRecord.longProjectNumber;
                }
                logoImage.setVisibility(View.VISIBLE);
                pageHelper = new VoicePlayDialog(this, betRecord.longProjectNumber, progressInfo, currentStep, maxStep, isZan,betRecord.voiceId, requestListener);
                betListContainer.addView(pageHelper.getView());

            } else {
                hemaiRebate.setVisibility(View.VISIBLE);
                currentText = betRecord.planSlogan;
                hemaiRebate.setText(betRecord.planSlogan);
            }

            balanceText.setText(betRecord.creatorNickName);
            // "已截期" is shortened to "截期"; any other deadline text is shown unchanged.
            hemaiDeadline.setText(
                    betRecord.buyDeadline.equals("已截期") ? "截期" : betRecord.buyDeadline);

            detailsContainer.setVisibility(View.VISIBLE);

            hemaiAboveLayout.setOnClickListener(this);

            // creatorRecord holds up to six "#"-separated counts. Each part must parse as an int,
            // and parts past index 5 are ignored. "3#0#1#0#0#2" shows slots 0, 2 and 5 with 3, 1
            // and 2.
            String[] str = betRecord.creatorRecord.split("#");
            // With fewer than six parts all slots start hidden, so slots with no part stay hidden.
            // With two or fewer parts the loop below does not run at all.
            if (str.length < 6) {
                ballSlot0.setVisibility(View.GONE);
                ballSlot1.setVisibility(View.GONE);
                ballSlot2.setVisibility(View.GONE);
                ballSlot3.setVisibility(View.GONE);
                ballSlot4.setVisibility(View.GONE);
                ballSlot5.setVisibility(View.GONE);

            }
            for (int a = 0; str.length > 2 && a < str.length; a++) {
                String record = str[a];
                switch (a) {
                    case 0:
                        if (Integer.valueOf(record) > 0) {
                            ballSlot0.setVisibility(View.VISIBLE);
                            ballText0.setText(record);
                            break;
                        } else {
                            ballSlot0.setVisibility(View.GONE);
                            break;
                        }
                    case 1:
                        if (Integer.valueOf(record) > 0) {
                            ballSlot1.setVisibility(View.VISIBLE);
                            ballText1.setText(record);
                            break;
                        } else {
                            ballSlot1.setVisibility(View.GONE);
                            break;
                        }
                    case 2:
                        if (Integer.valueOf(record) > 0) {
                            ballSlot2.setVisibility(View.VISIBLE);
                            ballText2.setText(record);
                            break;
                        } else {
                            ballSlot2.setVisibility(View.GONE);
                            break;
                        }
                    case 3:
                        if (Integer.valueOf(record) > 0) {
                            ballSlot3.setVisibility(View.VISIBLE);
                            ballText3.setText(record);
                            break;
                        } else {
                            ballSlot3.setVisibility(View.GONE);
                            break;
                        }
                    case 4:
                        if (Integer.valueOf(record) > 0) {
                            ballSlot4.setVisibility(View.VISIBLE);
                            ballText4.setText(record);
                            break;
                        } else {
                            ballSlot4.setVisibility(View.GONE);
                            break;
                        }
                    case 5:
                        if (Integer.valueOf(record) > 0) {
                            ballSlot5.setVisibility(View.VISIBLE);
                            ballText5.setText(record);
                            break;
                        } else {
                            ballSlot5.setVisibility(View.GONE);
                            break;
                        }
                }
            }

        }

        if (isGuarantee) {
            availableBuyNum.setText(betRecord.availableBetMoney);
        }

        if (isModeThirtyThree()) {
            if (betRecord.lotteryId.equals("201") || betRecord.lotteryId.equals("202")) {
                bdTipLayout.setVisibility(View.VISIBLE);
                bdDianqiuTipText.setVisibility(View.GONE);
            } else if (betRecord.lotteryId.equals("400")) {
                bdTipLayout.setVisibility(View.VISIBLE);
                bdRangqiuTipText.setVisibility(View.VISIBLE);
                bdGuoguanTipText.setVisibility(View.VISIBLE);
                // betContents must hold at least betContentCount entries. Any entry containing
                // "取消" shows the cancel tip.
                for (int i = 0; i < betRecord.betContentCount; i++) {
                    if (betRecord.betContents.get(i).contains("取消")) {
                        bdCancelTipText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // The bonus tip appears only for a winning "单关" order that is neither mode 32 nor a simple
        // type.
        if (!isModeThirtyTwo() && !isSimpleType() && betRecord.creationMethod.equals("单关")) {

            if (betRecord.winState.equals("中奖")) {
                bonusCalcTips.setVisibility(View.VISIBLE);
            } else {
                bonusCalcTips.setVisibility(View.GONE);
            }
        } else {
            bonusCalcTips.setVisibility(View.GONE);
        }

        followerText.setText(betRecord.betMoney);
        basicMultipleText.setText(betRecord.betMultiple);
        basicBetCount.setText(betRecord.betNumber);

        basicAboveBetWay.setText(betRecord.betWay);

        // An outOrderId containing "2x1" overrides the play-way name from the lookup.
        if (betRecord.outOrderId.contains("2x1")){
            basicAboveMultiple.setText("竞彩混投二选一");
        }else{
            basicAboveMultiple.setText(LotteryUtil.getPlayWayName(betRecord.playWayId,betRecord.lotteryId));
        }
        basicBottomTicketState.setText(betRecord.ticketState);
        basicBottomWinState.setText(betRecord.winState);
        basicTime.setText(betRecord.betTime);
        basicShortNo.setText(betRecord.projectNumber);

        // The record's chaseInfo is preferred, and the field chaseInfo is the fallback. "|"
        // becomes "/", so "3|10" shows "3/10".
        if (betRecord.chaseInfo != null && betRecord.chaseInfo.contains("|")) {
            basicChaseTitle.setVisibility(View.VISIBLE);
            basicChase.setText(betRecord.chaseInfo.replace("|", "/"));
        } else {
            if (chaseInfo.contains("|")) {
                basicChaseTitle.setVisibility(View.VISIBLE);
                basicChase.setText(chaseInfo.replace("|", "/"));
            }
        }
        // At most three series numbers are shown, one per line. "a,b,c,d" gives a, b, c on
        // separate lines, then "......".
        StringBuilder sb = new StringBuilder();
        if (betRecord.seriesNumber != null) {
            String[] split = betRecord.seriesNumber.split(",");
            if (split.length > 3) {
                for (int i = 0; i < 3; i++) {
                    sb.append(split[i]);
                    sb.append("\n");
                }
                sb.append("......");
            } else {
                sb.append(betRecord.seriesNumber.replaceAll(",", "\n"));
            }
        }
        basicLongNo.setText(sb.toString());

        // A null creationMethod is turned into "" so the replaceAll and trim calls below work.
        if (betRecord.creationMethod == null) {
            betRecord.creationMethod = "";
        }
        // "2x1,3x1" becomes "2串1 3串1".
        String s6 = betRecord.creationMethod.replaceAll("x", "串").replaceAll(",", " ");
        if (!betRecord.creationMethod.trim().equals("")) {
            basicMoney.setText(s6);
        } else {
            basicMoney.setVisibility(View.GONE);
        }
        // Series numbers stay hidden for other users' orders and when the record has none.
        if (isExpanded || (betRecord.seriesNumber == null || betRecord.seriesNumber.equals(""))) {
            basicLongNo.setVisibility(View.GONE);
            basicLongNoTitle.setVisibility(View.GONE);
        }

        basicBottomLayout.setVisibility(View.VISIBLE);

        basicAboveLayout.setOnClickListener(this);

        // The FAQ button shows only for the user's own order while tickets are pending or being
        // issued.
        if (isSameOrderCode(getUserNickname()) &&
                (betRecord.ticketState.equals("待出票")
                        || betRecord.ticketState.equals("出票中"))) {
            faqButton.setVisibility(View.VISIBLE);
        } else {
            faqButton.setVisibility(View.GONE);
        }

        String lotteryId = betRecord.lotteryId;
        ArrayList<String> contents = betRecord.betContents;
        String seller2 = CaiboApp.getInstance().getCurrentAccount().nickName;
        if (isModeThirtyTwo()) {
            if (betRecord.drawNumber != null && betRecord.isDrawn.equals("1")) {
                drawLayout.setVisibility(View.VISIBLE);
                List<String> balls = LotteryUtil.splitDrawNumber(betRecord.drawNumber);
                View drawResultView = inflater.inflate(R.layout.ll_shuzicai_kaijiangballs, null);
                LinearLayout ball11 = (LinearLayout) drawResultView
                        .findViewById(R.id.shuzicai_ball_left);
                LinearLayout ball22 = (LinearLayout) drawResultView
                        .findViewById(R.id.shuzicai_ball_right);
                // Lottery 122 draws are shown as a poker result instead of ball rows.
                if (betRecord.lotteryId.equals("122")) {
                    LinearLayout lin_pocker = (LinearLayout) drawResultView.findViewById(R.id.shuzicaikaijiangball_pocker);
                    lin_pocker.setVisibility(View.VISIBLE);

                    TextView tv_pockerType = (TextView) drawResultView.findViewById(R.id.shuzicaikaijiangball_pocker_tv_type);
                    LotteryUtils.hidePokerResult(betRecord.drawNumber, lin_pocker, tv_pockerType);
                } else if (betRecord.lotteryId.equals("001") || betRecord.lotteryId.equals("113")) {
                    LotteryUtils.fillBallsWithSplit(betRecord.drawNumber, betRecord.lotteryId, ball11, ball22);
                }else{
                    LotteryUtils.fillBallsWithSplit(betRecord.drawNumber, betRecord.lotteryId, ball11, ball22);
                }
                splitBetNumbers(lotteryId, balls);
                bottomBarLayout.addView(drawResultView);

                // allItemsValid becomes true only when draw results are shown. The own-order FAQ
                // and loading block further down depends on it.
                allItemsValid = true;

                continueBuyLayout.setVisibility(View.VISIBLE);
                if (isSameOrderCode(getUserNickname())) {
                    continueBuyButton.setText("再次购买");
                } else if (canCopyBuy()) {
                    continueBuyButton.setText("抄单购买");
                } else {
                    continueBuyLayout.setVisibility(View.GONE);
                }
            } else {
                allItemsValid = false;
                bottomBarLayout.setGravity(Gravity.CENTER_HORIZONTAL);

                // Before the draw, a countdown is shown when drawTime is set; otherwise the "等待开奖"
                // label is shown if drawNumber says so.
                if (!betRecord.drawTime.trim().equals("")) {
                    drawLayout.setVisibility(View.VISIBLE);
                    bottomBarLayout
                            .addView(createTimeLabel("距离开奖还有：" + betRecord.drawTime));
                } else {
                    if (betRecord.drawNumber.equals("等待开奖")) {
                        drawLayout.setVisibility(View.VISIBLE);
                        bottomBarLayout
                                .addView(createTimeLabel("等待开奖"));
                    }
                }
            }
        }

        // This privacy chain is ordered and the first match wins: not yet closed, privacyKind 2
        // before the deadline, 4, 1, then 3 with no contents. Only after all of these is the
        // content itself shown.
        if (betRecord.creatorNickName != null && !betRecord.creatorNickName.equals(seller2)
                && betRecord.drawNumber != null && betRecord.drawNumber
                .startsWith("未截期")) {
            betContentListLayout.addView(createTimeLabel("未截期，暂不公开！"));
        } else {
            if (betRecord.creatorNickName != null && !betRecord.creatorNickName
                    .equals(seller2) && betRecord.privacyKind.equals("2")
                    && betRecord.buyDeadline != null && !betRecord.buyDeadline
                    .startsWith("已截期")) {
                betContentListLayout.addView(createTimeLabel("截止后公开！"));
            } else {
                // This check uses isSameOrderCode instead of comparing nicknames, unlike its
                // siblings.
                if (betRecord.creatorNickName != null && !isSameOrderCode(seller2) && betRecord.privacyKind
                        .equals("4")) {
                    betContentListLayout.addView(createTimeLabel("方案隐身！"));
                } else {
                    if (betRecord.creatorNickName != null && !betRecord.creatorNickName
                            .equals(seller2) && betRecord.privacyKind
                            .equals("1")) {
                        if (isModeThirtyTwo()) {
                            betContentTitleLayout.setVisibility(View.VISIBLE);
                        }
                        betContentListLayout.addView(createTimeLabel("方案保密！"));
                    } else {
                        if (betRecord.creatorNickName != null && !betRecord.creatorNickName
                                .equals(seller2) && betRecord.privacyKind
                                .equals("3") && contents.size() == 0) {
                            if (isModeThirtyTwo()) {
                                betContentTitleLayout.setVisibility(View.VISIBLE);
                            }
                            betContentListLayout.addView(createTimeLabel("方案仅对跟单者公开！"));
                        } else {
                            if (betRecord.awardOptimize.equals("jjyh")){
                                bonusOptTitleLayout.setVisibility(View.VISIBLE);
                                bonusOptListLayout.setVisibility(View.VISIBLE);


                                // This local list shadows the menu field of the same name.
                                ArrayList<BetDetailItem> detailItems = new ArrayList<BetDetailItem>();

                                parseDetailItems(detailItems);

                                showBonusOptions(detailItems);
                            }
                            if (hasSingleUrl()) {
                                if (isModeThirtyTwo()) {
                                    betContentTitleLayout.setVisibility(View.VISIBLE);
                                }
                                betContentListLayout.addView(createTimeLabel("单式上传"));

                            } else {
                                if (isModeThirtyTwo()) {
                                    // Play ways other than 00 and 01 of lottery 113 end the method
                                    // here. The menu button is detached, and everything after this
                                    // point is skipped, including the tips toast.
                                    if (betRecord.lotteryId.equals("113") &&
                                            !betRecord.playWayId.equals("00") &&
                                            !betRecord.playWayId.equals("01")) {
                                        showLongToast("暂不支持此彩种");
                                        layout.menuButton.setOnClickListener(null);
                                        return;
                                    }
                                    betContentTitleLayout.setVisibility(View.VISIBLE);
                                    showBetDetails(betRecord.betContents);
                                    // Only a list of exactly 50 entries shows emptyText; 49 or 51
                                    // do not.
                                    if (contents.size() == 50) {
                                        emptyText.setVisibility(View.VISIBLE);
                                    }
                                    if (isGuarantee) {
                                        drawLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (betRecord.showAtButton.equals("1")) {
                                        confirmButton2.setVisibility(View.VISIBLE);
                                        confirmButton2.setOnClickListener(this);

                                    } else {
                                        confirmButton2.setVisibility(View.GONE);
                                        confirmButton2.setOnClickListener(null);
                                    }
                                    betItems2 = new ArrayList<BetItem>();
                                    buildBetItems(betItems2, betRecord.betContents,
                                            betRecord.lotteryId);


                                    // Lottery 303 uses goal items, 302 uses half/full items, and
                                    // all others use match items.
                                    if (betRecord.lotteryId.equals("303")) {
                                        addGoalItems(betItems2);
                                    } else if (betRecord.lotteryId.equals("302")) {
                                        addHalfFullItems(betItems2);
                                    } else {
                                        showMatchItems(betItems2);
                                    }
                                }
                                if (isSameOrderCode(getUserNickname())) {
                                    if (allItemsValid) {
                                        if (betRecord.winState.equals("中奖") || betRecord.winState
                                                .equals("未中奖")) {
                                            // A losing order, except lottery 111, shows the
                                            // loading layout unless the lottery is 122.
                                            if (betRecord.winState.equals("未中奖") && !betRecord.lotteryId.equals("111")) {
                                                bonusNotWonFaqLayout.setVisibility(View.GONE);
                                                if (!betRecord.lotteryId.equals("122")) {
                                                    loadingLayout.setVisibility(View.VISIBLE);
                                                } else {
                                                    loadingLayout.setVisibility(View.GONE);
                                                }
                                            } else {
                                                bonusNotWonFaqLayout.setVisibility(View.GONE);
                                                loadingLayout.setVisibility(View.GONE);
                                            }
                                        } else {
                                            bonusNotWonFaqLayout.setVisibility(View.VISIBLE);

                                            // Orders that failed ("流标") or were cancelled ("撤单")
                                            // hide both layouts again.
                                            if (betRecord.ticketState.equals("流标")
                                                    || betRecord.ticketState.equals("撤单")) {
                                                bonusNotWonFaqLayout.setVisibility(View.GONE);
                                                loadingLayout.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } else {
                                    // Other users' orders never show the FAQ or loading layouts.
                                    bonusNotWonFaqLayout.setVisibility(View.GONE);
                                    loadingLayout.setVisibility(View.GONE);
                                }
                                if (!StringUtils.isEmpty((Object) betRecord.tips)){
                                    showLongToast(betRecord.tips);
                                }
                            }
                        }
                    }
                }
            }

        }
    }
}

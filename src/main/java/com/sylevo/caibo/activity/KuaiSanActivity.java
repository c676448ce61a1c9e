/*
 * Runs the betting screen for a three-dice lottery with ten play types, numbered 0 to 9, each with
 * its own selection panel: a row of sum balls, one or two grids of dice numbers, or a single tile
 * that stands for a fixed set of outcomes. setPlayType swaps the panel and clears the old choice.
 * Click listeners and grid adapters tick BonusOption items or NumberBallCell check boxes, and
 * collectSelections turns the ticked items into a map from row to number vectors, which
 * getBetMoney, startIdleTimer and the confirm path use. Network results arrive in onResult under
 * codes 1544 (latest draw lines), 1583 (current issue and countdown) and 805 (history with missing
 * counts). Those results fill the hints on the balls and grids and, once 30 records are held, the
 * missing-trend pager that setupMissionViews and fillMissionRows build. playType is the shared
 * state that nearly every method branches on.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.model.BallLayout;
import com.sylevo.caibo.model.LotteryDetail;
import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.betting.LotteryBetHelper;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.FlagRequest;
import com.sylevo.lottery.response.NameRequest;
import com.sylevo.response.GcHallLotteryList;
import com.sylevo.response.ResponseRealInfo;
import com.sylevo.app.ticket.BonusOption;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.widget.mission.MissionItemColumns;
import com.sylevo.widget.mission.MissionItemStyle;
import com.sylevo.widget.mission.MissionView;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.MessageContent;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.RandomException;
import com.zentarex.util.RandomNumbers;
import com.zentarex.util.text.StringUtils;
import com.zentarex.util.text.TextFormatter;
import com.zentarex.widget.HorizontalScrollViewExtend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Fields and methods that are not declared here, such as scrollView, missionPager, missionHead,
 * bottomLayout, clearButton, confirmButton, taskManager, betWay, playWay, issueNo and lotteryCode,
 * are inherited from NumLotteryActivity or its ancestors. That base class also calls back into the
 * overridden hooks below, such as onResult, startIdleTimer, isSelectionComplete and
 * updateConfirmButton.
 */
public class KuaiSanActivity extends NumLotteryActivity{
    /**
     * Static, so one Timer object is shared by every instance of this screen. onStop cancels it
     * and sets it back to null, so anything that wants to schedule on it after a stop has to
     * create a new one.
     */
    static Timer timer;
    PlayWayTextAdapter wayTextAdapter;
    TextView sumTextOne;
    TextView sumTextTwo;
    TextView sumTextThree;
    TextView sumTextFour;
    TextView sumTextFive;
    TextView sumTextSix;
    ArrayList<String> playNames;
    LinearLayout rankAllLayout;
    LinearLayout rankUpLayout;
    TextView lastDrawText;
    /**
     * Row lists for the six missing-trend tables, one per table layout. fillMissionRows clears all
     * six on each call and fills only the one that belongs to the current play type. It inserts
     * each new row at the head, so the record read last ends up first in the list.
     */
    LinkedList<MissionItemColumns> row1Rows;
    LinkedList<MissionItemColumns> row2Rows;
    LinkedList<MissionItemColumns> row3Rows;
    LinkedList<MissionItemColumns> row4Rows;
    LinkedList<MissionItemColumns> row5Rows;
    LinkedList<MissionItemColumns> row6Rows;
    /**
     * Pages handed to the trend pager's adapter. setupMissionViews replaces this list with a fresh
     * one-page list on each call.
     */
    ArrayList<View> missionViews;
    BallLayout ballLayoutMain;
    BallLayout ballLayoutTongxuan;
    BallLayout ballLayoutHezhi;
    BallLayout ballLayoutForm7;
    BallLayout ballLayoutForm5;
    BallLayout ballLayoutForm6;
    MissionView mMissionViewSum;
    MissionView mMissionViewTowSame;
    MissionView mMissionViewPair;
    MissionView mMissionViewTongXuan;
    MissionView mMissionViewTwoDiff;
    MissionView mMissionViewTwoDiff2;
    /**
     * History records delivered with result code 805, with record 0 used as currentResult.
     * setupMissionViews is only reached from onResult and onMissionShown once this list holds at
     * least 30 records.
     */
    ArrayList<LotteryDetail> lotteryResults;
    TextView lastNumberLabel;
    ImageView shakeImage;
    LinearLayout sumRowOneLayout;
    LinearLayout sumRowTwoLayout;
    LinearLayout sumRowThreeLayout;
    LinearLayout sumRowFourLayout;
    GridView gridNumRowOne;
    GridView gridNumRowTwo;
    KuaiSanGridAdapter adapterRowOne;
    KuaiSanGridAdapter adapterRowTwo;
    KuaiSanGridAdapter adapterRowThree;
    KuaiSanGridAdapter adapterRowFour;
    KuaiSanGridAdapter adapterRowFive;
    ArrayList<BonusOption> rowOneItems;
    ArrayList<BonusOption> rowTwoItems;
    ArrayList<BonusOption> rowThreeItems;
    ArrayList<BonusOption> rowFiveItems;
    ArrayList<BonusOption> rowFourItems;
    /**
     * Built lazily by getBallViews: sixteen cells for the dice sums 3 to 18, so the cell for sum s
     * sits at index s - 3.
     */
    ArrayList<NumberBallCell> ballViews;
    /**
     * First record of the latest 805 history. It stays null until that response arrives, which is
     * why setPlayType and refreshResultView check for null before reading it.
     */
    LotteryDetail currentResult;
    LinearLayout quickSelectLayout;
    CheckBox sumBigCheck;
    CheckBox sumSmallCheck;
    CheckBox sumOddCheck;
    CheckBox sumEvenCheck;
    AnimationDrawable animDrawableOne;
    AnimationDrawable animDrawableTwo;
    /**
     * Raw draw lines from the last 1544 response. onResult compares element 0 with the first line
     * of the next response to tell whether a new draw has arrived. null means no draw has been
     * received yet.
     */
    String[] lastNumbers;
    String lastNumberText;
    ListView historyList;
    TextView historyIssueText;
    TextView historyNumText;
    ImageView historyImage;
    ArrayList<HistoryItem> historyItems;
    TextView numRowOneText;
    TextView numRowTwoText;
    TextView sumText;
    TextView numRowOneHint;
    TextView numRowTwoHint;
    LinearLayout tipsLayout;
    TextView hitTipText;
    LinearLayout sumRowLayout;
    LinearLayout lastDrawTitleLayout;
    LinearLayout ballsLayout;
    LinearLayout ballsUpLayout;
    LinearLayout ballsAllLayout;
    LinearLayout animBallsLayout;
    LinearLayout editPresetLayout;
    LinearLayout sumThreeLayout;
    RelativeLayout sumRowLayout2;
    RelativeLayout numRowOneLayout;
    RelativeLayout numRowTwoLayout;
    TextView lastDrawNumText;
    AnimationDrawable animDrawableThree;
    TextView tipText;
    TextView loadProjectText;
    TextView lastDrawCountdownText;
    /**
     * Highest missing count in the label arrays of the first and second grid. refreshResultView
     * computes them with maxValue and passes them to the adapters as selectedValue.
     */
    int maxRowOne;
    int maxRowTwo;
    LinearLayout topClickLayout;
    /**
     * Cleared whenever a 1583 result, cached response or skipped result comes back.
     */
    boolean isRequesting;
    /**
     * While true, each refreshLastNumber call alternates the dice images between the yellow and
     * the normal set. It turns false after three such calls.
     */
    boolean isAnimating;
    /**
     * Chooses which dice layout refreshLastNumber shows: the frame-animation balls when true, the
     * static balls when false.
     */
    boolean isAnimatingResult;
    TextView hezhiLouziText;
    TextView onesMissText;
    private String titleText;
    private DrawResultListAdapter lastResultAdapter;
    ImageView drawImageOne;
    ImageView drawImageOneUp;
    ImageView drawImageTwoUp;
    ImageView drawImageThreeUp;
    ImageView drawImageTwo;
    ImageView drawImageThree;
    ImageView animImageOne;
    ImageView animImageTwo;
    ImageView animImageThree;
    TimerTask refreshTask;
    LinearLayout topLayout;
    LinearLayout wanfaLayout;
    LinearLayout middleLayout;
    TextView sumLouText;
    LinearLayout sumSelectLayout;
    GridView gridViewOne;
    GridView gridViewTwo;
    Animation animation;
    PlayWayGridAdapter wayGridAdapter;
    /**
     * Equals the literal 30 that the trend code uses for the number of history rows it requests,
     * the minimum it needs before building, and the pager height.
     */
    private final int requiredRows = 30;
    private final int defaultSelection = 1;
    /**
     * True until the first onResult call that runs to the end. That call sends message 2 to
     * refreshHandler once and then clears the flag.
     */
    boolean firstLoad=true;
    boolean initialized=true;
    /**
     * The minutes-and-seconds part of the remaining time, cut from a 1583 response.
     */
    String countdownDisplay="00:00";
    String pendingKey=null;
    boolean isBound=false;
    boolean canWithdraw =false;
    boolean extraText=false;
    /**
     * Total remaining seconds parsed from the same response. A worked example is given where
     * onResult computes it.
     */
    long countdownSeconds=0;
    /**
     * Current play type, 0 to 9. setPlayType is the only method in this class that changes it, and
     * most other methods branch on it.
     */
    byte playType=0;
    /**
     * Starts at 90 and is replaced by the interval field of a matching 1583 response whenever that
     * field is not empty.
     */
    int lastCount=90;
    /**
     * Whether the single tile of types 2 and 7 is chosen. setSelectedState keeps this flag and the
     * tile's look in step, and isSelectionComplete reads it for those two types.
     */
    private boolean sumSelected=false;
    Float density=null;
    /**
     * Click listeners for the grids. onCreate gives listenerRowOne to the first grid and
     * listenerRowTwo to the second, and shares listenerRowThree among the three other grid
     * adapters.
     */
    View.OnClickListener listenerRowOne=new BallClickListener(this);
    View.OnClickListener listenerRowTwo=new SingleTextClickListener(this);
    View.OnClickListener listenerRowThree=new SelectionClickListener2(this);
    boolean hasPreset=false;
    /**
     * countdownHandler gets message 1 after each countdown parse. tipHandler gets messages 7 and 8
     * when a new draw arrives, with 8 sent three seconds after 7.
     */
    Handler countdownHandler=new TimerStartHandler2(this);
    Handler tipHandler=new CountdownUiHandler(this);
    /**
     * Counts the flashing steps in refreshLastNumber. It is reset to 0 whenever no flash is
     * running.
     */
    int animStep=0;
    /**
     * When above zero, a newly detected draw also sends message 1 to presetHandler.
     */
    int pendingCount=0;
    /**
     * Cancelled in onDestroy when it is set.
     */
    Timer countdownTimer=null;
    /**
     * Set to true once an 805 response carries at least one record.
     */
    Boolean hasResult=false;
    /**
     * Receives message 1 from onResult when a new draw is detected while pendingCount is above
     * zero.
     */
    Handler presetHandler=new TimerRestartHandler(this);

    /**
     * Builds the launch intent for this screen. It packs the issue number, the joint-bet flag and
     * the lottery id into one extras bundle under the base class's key constants.
     */
    public static Intent createIntent(Context context, String issue, boolean isHemai, String lotteryId) {
        Intent intent = new Intent(context, KuaiSanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ISSUE, issue);
        bundle.putBoolean(EXTRA_IS_HEMAI, isHemai);
        bundle.putString(EXTRA_LOTTERY_ID, lotteryId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Switches the screen to play type 0 to 9. It clears the current choice, then sets the prize,
     * title, panel visibility, play-way code, tip text and random-pick button for the new type. At
     * the end it reloads missing-count labels from currentResult and recomputes the bet count.
     * Values outside 0 to 9 match no branch, so they leave only the shared reset steps done.
     */
    private void setPlayType(byte type) {
        int hiddenFlag = View.GONE;
        // resetSelection runs before playType is replaced, so it still sees the old type. Leaving
        // type 2 or 7 therefore resets the single tile, and leaving any other type refreshes all
        // five grid adapters.
        resetSelection();
        playType = type;
        setPrizeText(type);
        setTitleForType(type); //设置标题
        //设置预设
        if (LotteryUtils.containsInt(type, new int[]{})) {
            editPresetLayout.setVisibility(View.VISIBLE);
            loadProjectText.setVisibility(View.VISIBLE);
        } else {
            editPresetLayout.setVisibility(View.GONE);
            loadProjectText.setVisibility(View.GONE);
        }
        // A new touch listener is attached to the scroll view on every switch, replacing the one
        // set before.
        scrollView.setOnTouchListener(new ScrollSnapTouchListener(this));
        // The saved bet list survives a type switch only when the isChaodan or isLuck flag is set;
        // otherwise the list is emptied.
        if (!isChaodan && !isLuck) {
            getBetList().clear();
        }
        // All selection panels and the trend pager are hidden first; each branch below shows only
        // the panels its type needs, and the bottom layout comes back.
        sumRowLayout.setVisibility(View.GONE);
        numRowOneLayout.setVisibility(View.GONE);
        numRowTwoLayout.setVisibility(View.GONE);
        sumRowLayout2.setVisibility(View.GONE);
        // Types 1, 3 and 4 swap a different adapter into the first grid. Putting the default
        // adapter back here is what gives types 5, 6, 8 and 9 the right grid, because their
        // branches do not set one.
        gridNumRowOne.setAdapter(adapterRowOne);
        missionHead.setVisibility(View.GONE);
        missionPager.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        setShakeVisible(true);
        betWay = "";
        // Whether missing counts are shown is a stored preference that defaults to true. It
        // decides the visibility of the missing labels in the branches below.
        boolean showMission = SharedPrefsUtil.getBooleanWithDefault(context, "key_is_showmission", true);
        // Type 0 bets on the sum of the three dice, shown as the row of sum balls built by
        // getBallViews.
        if (type == 0) { //和值
            playWay = "01";
            sumRowLayout.setVisibility(View.VISIBLE);
            tipText.setText("猜开奖号码之和");
            hezhiLouziText.setVisibility(showMission ? View.VISIBLE : hiddenFlag);
            setRandomEnabled(true);
        } else if (type == 1) {
            playWay = "02";
            numRowOneLayout.setVisibility(View.VISIBLE);
            gridNumRowOne.setNumColumns(3);
            gridNumRowOne.setAdapter(adapterRowFive);
            numRowOneText.setText("");
            numRowOneHint.setText("");
            tipText.setText(Html.fromHtml("猜豹子号(3个号相同) 奖金<font color='#fcff03'>240</font>元"));
            setRandomEnabled(true);
        } else if (type == 2) {
            playWay = "04";
            setShakeVisible(false);
            sumRowLayout2.setVisibility(View.VISIBLE);
            sumThreeLayout.setVisibility(View.VISIBLE);
            sumTextOne.setText(LotteryUtil.formatNumber(111));
            sumTextTwo.setText(LotteryUtil.formatNumber(222));
            sumTextThree.setText(LotteryUtil.formatNumber(333));
            sumTextFour.setText(LotteryUtil.formatNumber(444));
            sumTextFive.setText(LotteryUtil.formatNumber(555));
            sumTextSix.setText(LotteryUtil.formatNumber(666));
            sumText.setText("");
            // Until the first 805 history arrives currentResult is null and the missing-count
            // label keeps its old text.
            if (currentResult != null) {
                String firstHalf = currentResult.getFirstHalfOdds();
                sumLouText.setText(firstHalf);
            }
            tipText.setText("任意一个豹子号(3个号相同)");
            onesMissText.setVisibility(showMission ? View.VISIBLE : hiddenFlag);
            setRandomEnabled(false);
            sumSelected = false;
            updateConfirmButton(false, false);
        } else if (type == 3) {
            playWay = "06";
            numRowOneLayout.setVisibility(View.VISIBLE);
            gridNumRowOne.setAdapter(adapterRowThree);
            gridNumRowOne.setNumColumns(6);
            numRowTwoLayout.setVisibility(View.VISIBLE);
            numRowOneText.setText("");
            numRowOneHint.setText("");
            numRowTwoText.setText("");
            numRowTwoHint.setText("");
            tipText.setText(Html.fromHtml("选择同号和不同号的组合 奖金<font color='#fcff03'>80</font>元"));
            setRandomEnabled(true);
        } else if (type == 4) {
            playWay = "07";
            numRowOneLayout.setVisibility(View.VISIBLE);
            gridNumRowOne.setAdapter(adapterRowFour);
            gridNumRowOne.setNumColumns(3);
            numRowOneText.setText("");
            numRowOneHint.setText("");
            tipText.setText(Html.fromHtml("猜对子号(2个号相同) 奖金<font color='#fcff03'>15</font>元"));
            setRandomEnabled(true);
        } else if (type == 5) {
            playWay = "05";
            gridNumRowOne.setNumColumns(6);
            numRowOneLayout.setVisibility(View.VISIBLE);
            numRowOneText.setText("");
            numRowOneHint.setText("");
            tipText.setText(Html.fromHtml("猜开奖的3个不同号码 奖金<font color='#fcff03'>40</font>元"));
            setRandomEnabled(true);
        } else if (type == 6) {
            playWay = "08";
            gridNumRowOne.setNumColumns(6);
            numRowOneLayout.setVisibility(View.VISIBLE);
            numRowOneText.setText("");
            numRowOneHint.setText("");
            tipText.setText(Html.fromHtml("猜开奖的2个不同号码 奖金<font color='#fcff03'>8</font>元"));
            setRandomEnabled(true);
        } else if (type == 7) {
            setShakeVisible(false);
            playWay = "03";
            sumRowLayout2.setVisibility(View.VISIBLE);
            sumThreeLayout.setVisibility(View.GONE);
            sumTextOne.setText(LotteryUtil.formatNumber(123));
            sumTextTwo.setText(LotteryUtil.formatNumber(234));
            sumTextThree.setText(LotteryUtil.formatNumber(345));
            sumTextFour.setText(LotteryUtil.formatNumber(456));
            sumText.setText("");
            onesMissText.setVisibility(showMission ? View.VISIBLE : hiddenFlag);
            if (currentResult != null) {
                String secondHalf = currentResult.getSecondHalfOdds();
                sumLouText.setText(secondHalf);
            }
            tipText.setText(Html.fromHtml("123、234、345、456任意开出即中 奖金<font color='#fcff03'>10</font>元"));
            sumSelected = false;
            updateConfirmButton(false, false);
        } else if (type == 8) {
            betWay = "";
            playWay = "08";
            setShakeVisible(false);
            numRowOneLayout.setVisibility(View.VISIBLE);
            gridNumRowOne.setNumColumns(6);
            numRowOneText.setText("");
            numRowOneHint.setText("我认为必出的号  选1个");
            numRowTwoLayout.setVisibility(View.VISIBLE);
            numRowTwoText.setText("");
            numRowTwoHint.setText("我认为可能出的号  至少选2个");
            tipText.setText(Html.fromHtml("猜开奖的2个不同号码"));
            setRandomEnabled(true);
        } else if (type == 9) {
            betWay = "";
            playWay = "05";
            setShakeVisible(false);
            numRowOneLayout.setVisibility(View.VISIBLE);
            gridNumRowOne.setNumColumns(6);
            numRowOneText.setText("");
            numRowOneHint.setText("我认为必出的号  选2个");
            numRowTwoLayout.setVisibility(View.VISIBLE);
            numRowTwoText.setText("");
            numRowTwoHint.setText("我认为可能出的号  至少选2个");
            tipText.setText(Html.fromHtml("猜开奖的3个不同号码 奖金<font color='#fcff03'>40</font>元"));
            setRandomEnabled(true);
            updateConfirmButton(true, true);

        }
        // Runs after playType is set, so the missing-count labels loaded into the grids belong to
        // the new type.
        refreshResultView(this.currentResult, this.playType);
        // The tile types only need their tile reset. For every other type the bet count is
        // recomputed from whatever collectSelections now finds, which is normally nothing after
        // resetSelection.
        if (this.playType == 2 || this.playType == 7) {
            sumSelected = false;
            setSelectedState(false);
        } else {
            updateBetCount(this.getBetMoney(), this.playType);
        }
        refreshHandler.sendEmptyMessage(2);
    }

    // Clears the missing-count labels shown for the given play type.
    static void resetMissingLabels(KuaiSanActivity activity, byte type) {
        // Sets the labels of each affected grid adapter to null and notifies it. Types 3, 5, 6, 8
        // and 9 clear the second grid as well as their first; type 0 touches no grid. In every
        // case the values of all 16 sum cells are then set to null by the loop at the end.
        if (type == 2) {
            activity.sumLouText.setText("-");
        } else if (type == 7) {
            activity.sumLouText.setText("-");
        } else if (type == 1) {
            activity.adapterRowFive.labels = null;
            activity.adapterRowFive.notifyDataSetChanged();
        } else if (type == 3) {
            activity.adapterRowThree.labels = null;
            activity.adapterRowThree.notifyDataSetChanged();
            activity.adapterRowTwo.labels = null;
            activity.adapterRowTwo.notifyDataSetChanged();
        } else if (type == 4) {
            activity.adapterRowFour.labels = null;
            activity.adapterRowFour.notifyDataSetChanged();
        } else if (type != 6 && type != 5) {
            if (type == 8 || type == 9) {
                activity.adapterRowOne.labels = null;
                activity.adapterRowOne.notifyDataSetChanged();
                activity.adapterRowTwo.labels = null;
                activity.adapterRowTwo.notifyDataSetChanged();
            }
        } else {
            activity.adapterRowOne.labels = null;
            activity.adapterRowOne.notifyDataSetChanged();
            activity.adapterRowTwo.labels = null;
            activity.adapterRowTwo.notifyDataSetChanged();
        }
        for (int index = 0; index < activity.getBallViews().size(); index++) {
            activity.getBallViews().get(index).setValue(null);
        }
    }

    /**
     * Loads the missing counts of one history record into the labels for the given type. Types 2
     * and 7 get a text label. The grid types get a label array split from a comma-separated
     * string, plus the largest value in it as the adapter's selectedValue. The grid branches read
     * the field currentResult instead of the detail argument, so callers must pass currentResult,
     * as both callers do. Nothing is done for type 0, whose sum cells onResult fills, or when
     * detail is null.
     */
    private void refreshResultView(LotteryDetail detail, int type) {
        if (detail != null) {
            if (type == 2) {
                String firstHalf = detail.getFirstHalfOdds();
                sumLouText.setText(firstHalf);
            } else if (type == 7) {
                String secondHalf = detail.getSecondHalfOdds();
                sumLouText.setText(secondHalf);
            } else if (type == 1) {
                // For example, odds text "3,0,12,5" gives the labels 3, 0, 12 and 5, and maxValue
                // returns 12, which becomes selectedValue.
                adapterRowFive.labels = currentResult.getOddsExtra().split(",");
                maxRowOne = maxValue(currentResult.getOddsExtra().split(","));
                adapterRowFive.selectedValue = maxRowOne;
                adapterRowFive.notifyDataSetChanged();
            } else if (type == 3) {
                adapterRowThree.labels = currentResult.getPairMissing().split(",");
                maxRowOne = maxValue(currentResult.getPairMissing().split(","));
                adapterRowThree.selectedValue = maxRowOne;
                adapterRowThree.notifyDataSetChanged();
                adapterRowTwo.labels = currentResult.getOutcomeCode().split(",");
                maxRowTwo = maxValue(currentResult.getOutcomeCode().split(","));
                adapterRowTwo.selectedValue = maxRowTwo;
                adapterRowTwo.notifyDataSetChanged();
            } else if (type == 4) {
                adapterRowFour.labels = currentResult.getPairMissing().split(",");
                maxRowOne = maxValue(currentResult.getPairMissing().split(","));
                adapterRowFour.selectedValue = maxRowOne;
                adapterRowFour.notifyDataSetChanged();
            } else if (type == 6 || type == 5) {
                // Types 5 and 6 put the same label array into both grids, and so do types 8 and 9
                // below.
                adapterRowOne.labels = currentResult.getPlayType().split(",");
                maxRowOne = maxValue(currentResult.getPlayType().split(","));
                adapterRowOne.selectedValue = maxRowOne;
                adapterRowOne.notifyDataSetChanged();
                adapterRowTwo.labels = currentResult.getPlayType().split(",");
                maxRowTwo = maxValue(currentResult.getPlayType().split(","));
                adapterRowTwo.selectedValue = maxRowTwo;
                adapterRowTwo.notifyDataSetChanged();
            } else if (type == 8 || type == 9) {
                adapterRowOne.labels = currentResult.getPlayType().split(",");
                maxRowOne = maxValue(currentResult.getPlayType().split(","));
                adapterRowOne.selectedValue = maxRowOne;
                adapterRowOne.notifyDataSetChanged();
                adapterRowTwo.labels = currentResult.getPlayType().split(",");
                maxRowTwo = maxValue(currentResult.getPlayType().split(","));
                adapterRowTwo.selectedValue = maxRowTwo;
                adapterRowTwo.notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebuilds the row data of the one trend table that matches playType from a list of history
     * records. Each row holds header cells (issue, drawn numbers and, for some tables, one more
     * column) and one cell per missing count. A count of "0" means the number came up in that
     * issue and is drawn as a filled ball showing the 1-based column number; any other count is
     * shown as plain text. It relies on the BallLayout that setupMissionViews created for the same
     * play type, which is why setupMissionViews calls it only after building that layout.
     */
    private void fillMissionRows(ArrayList<LotteryDetail> list) {
        this.row1Rows().clear();
        this.row2Rows().clear();
        this.row3Rows().clear();
        this.row4Rows().clear();
        this.row5Rows().clear();
        this.row6Rows().clear();

        // Table choice by type: 0 uses ballLayoutMain and row1Rows; 1 and 2 use ballLayoutTongxuan
        // and row2Rows; 3 and 4 use ballLayoutHezhi and row3Rows; 7 uses ballLayoutForm7 and
        // row4Rows; 5 and 9 use ballLayoutForm5 and row5Rows; 6 and 8 use ballLayoutForm6 and
        // row6Rows.
        if (this.playType != 3 && this.playType != 4) {
            if (this.playType == 0) {
                // Splits the layout's width into three header columns in the ratio 2:3:2: issue,
                // numbers and one extra value.
                int[] widths = BallLayout.splitProportionally(this.ballLayoutMain.getBottomX(), 2, 3, 2);
                // The layout's index holds the row count. The layout is recomputed only when the
                // number of records changes, so a refresh with the same count reuses the old
                // measurements.
                if (list.size() != this.ballLayoutMain.getIndex()) {
                    this.ballLayoutMain.setIndex(list.size());
                    this.ballLayoutMain.computeLayout(this);
                }

                for (int index = 0; index < this.ballLayoutMain.getIndex(); ++index) {
                    MissionItemColumns column = new MissionItemColumns();
                    LotteryDetail detail = list.get(index);
                    MissionItemStyle dateStyle = new MissionItemStyle();
                    // Keeps the last two characters of the issue, so "123456" shows as "56". The
                    // issue must be at least two characters long or substring throws.
                    dateStyle.text = detail.getIssue().substring(detail.getIssue().length() - 2);
                    dateStyle.width = widths[0];
                    column.getSecondItems().add(dateStyle);
                    MissionItemStyle numberStyle = new MissionItemStyle();
                    // Turns "1,3,5" into "1 3 5" for the numbers column.
                    numberStyle.text = detail.getResultCodes().replace(",", " ");
                    numberStyle.width = widths[1];
                    column.getSecondItems().add(numberStyle);
                    MissionItemStyle timeStyle = new MissionItemStyle();
                    timeStyle.text = detail.getHomeOdds();
                    timeStyle.width = widths[2];
                    column.getSecondItems().add(timeStyle);
                    // One missing count per column, comma-separated. If the number of parts
                    // differs from the layout's cell width the row gets no count cells and keeps
                    // only its header cells.
                    String[] parts = detail.getSumMissing().split(",");

                    if (parts.length == this.ballLayoutMain.getCellWidth()) {
                        for (int subIndex = 0; subIndex < this.ballLayoutMain.getCellWidth(); ++subIndex) {
                            MissionItemStyle cellStyle = new MissionItemStyle();
                            String value = parts[subIndex];
                            // A count of "0" marks a hit: red round connected ball labelled with
                            // the column number, so a hit in the third column shows "3". Other
                            // counts show as grey text.
                            if (value.equals("0")) {
                                cellStyle.showBall = true;
                                cellStyle.ballShape = 1;
                                cellStyle.connected = true;
                                cellStyle.ballColor = com.sylevo.zgzcw.R.color.mission_k3_red;
                                cellStyle.textSize = this.getDimension(com.sylevo.zgzcw.R.dimen.mission_item_issue_textsize);
                                cellStyle.titleColor = com.sylevo.zgzcw.R.color.white;
                                cellStyle.text = "" + (subIndex + 1);
                            } else {
                                cellStyle.showBall = false;
                                cellStyle.text = value;
                                cellStyle.textSize = this.getDimension(com.sylevo.zgzcw.R.dimen.mission_item_issue_textsize);
                                cellStyle.titleColor = com.sylevo.zgzcw.R.color.mission_itemtitle_textcolor_issue;
                            }

                            column.getFirstItems().add(cellStyle);
                        }
                    }

                    // Inserting at index 0 reverses the order of the records, so record 0 of the
                    // list ends up as the last row.
                    this.row1Rows().add(0, column);
                }
            } else if (this.playType != 1 && this.playType != 2) {
                if (this.playType == 7) {
                    int[] widths = BallLayout.splitProportionally(this.ballLayoutForm7.getBottomX(), 2, 3, 2);
                    if (list.size() != this.ballLayoutForm7.getIndex()) {
                        this.ballLayoutForm7.setIndex(list.size());
                        this.ballLayoutForm7.computeLayout(this);
                    }

                    for (int index = 0; index < this.ballLayoutForm7.getIndex(); ++index) {
                        MissionItemColumns column = new MissionItemColumns();
                        LotteryDetail detail = list.get(index);
                        MissionItemStyle dateStyle = new MissionItemStyle();
                        dateStyle.text = detail.getIssue().substring(detail.getIssue().length() - 2);
                        dateStyle.width = widths[0];
                        column.getSecondItems().add(dateStyle);
                        MissionItemStyle numberStyle = new MissionItemStyle();
                        numberStyle.text = detail.getResultCodes().replace(",", " ");
                        numberStyle.width = widths[1];
                        column.getSecondItems().add(numberStyle);
                        MissionItemStyle timeStyle = new MissionItemStyle();
                        timeStyle.text = detail.getHomeOdds();
                        timeStyle.width = widths[2];
                        column.getSecondItems().add(timeStyle);
                        // The type 7 table reads its counts from getSmallOdds and draws hits as
                        // purple balls of shape 2 without connecting lines.
                        String[] parts = detail.getSmallOdds().split(",");

                        if (parts.length == this.ballLayoutForm7.getCellWidth()) {
                            for (int subIndex = 0; subIndex < this.ballLayoutForm7.getCellWidth(); ++subIndex) {
                                MissionItemStyle cellStyle = new MissionItemStyle();
                                String value = parts[subIndex];
                                if (value.equals("0")) {
                                    cellStyle.showBall = true;
                                    cellStyle.ballShape = 2;
                                    cellStyle.connected = false;
                                    cellStyle.ballColor = com.sylevo.zgzcw.R.color.mission_itemball_purple;
                                    cellStyle.textSize = this.getDimension(com.sylevo.zgzcw.R.dimen.mission_item_issue_textsize);
                                    cellStyle.titleColor = com.sylevo.zgzcw.R.color.white;
                                    cellStyle.text = "" + (subIndex + 1);
                                } else {
                                    cellStyle.showBall = false;
                                    cellStyle.text = value;
                                    cellStyle.textSize = this.getDimension(com.sylevo.zgzcw.R.dimen.mission_item_issue_textsize);
                                    cellStyle.titleColor = com.sylevo.zgzcw.R.color.mission_itemtitle_textcolor_issue;
                                }

                                column.getFirstItems().add(cellStyle);
                            }
                        }

                        this.row4Rows().add(0, column);
                    }
                } else if (this.playType != 6 && this.playType != 8) {
                    if (this.playType == 5 || this.playType == 9) {
                        int[] widths = BallLayout.splitProportionally(this.ballLayoutForm5.getBottomX(), 2, 3, 2);
                        if (list.size() != this.ballLayoutForm5.getIndex()) {
                            this.ballLayoutForm5.setIndex(list.size());
                            this.ballLayoutForm5.computeLayout(this);
                        }

                        for (int index = 0; index < this.ballLayoutForm5.getIndex(); ++index) {
                            MissionItemColumns column = new MissionItemColumns();
                            LotteryDetail detail = list.get(index);
                            MissionItemStyle dateStyle = new MissionItemStyle();
                            // Unlike the other tables, this one shows the full issue text rather
                            // than its last two characters.
                            dateStyle.text = detail.getIssue();
                            dateStyle.width = widths[0];
                            column.getSecondItems().add(dateStyle);
                            MissionItemStyle numberStyle = new MissionItemStyle();
                            numberStyle.text = detail.getResultCodes().replace(",", " ");
                            numberStyle.width = widths[1];
                            column.getSecondItems().add(numberStyle);
                            MissionItemStyle timeStyle = new MissionItemStyle();
                            timeStyle.text = detail.getHomeOdds();
                            timeStyle.width = widths[2];
                            column.getSecondItems().add(timeStyle);
                            String[] parts = detail.getPlayType().split(",");
                            detail.getPlayType();
                            // The drawn numbers must have at least three comma-separated parts, or
                            // the comparisons below throw. They sort the draw into all different,
                            // all same, or one pair, and remember the repeated number.
                            String[] betParts = detail.getResultCodes().split(",");
                            int sameCount;
                            String repeatedNo = "";
                            // 0: all different, 1: all same, 2/3: a pair, 4: first and last equal
                            if (!betParts[0].equals(betParts[1]) && !betParts[1].equals(betParts[2]) && !betParts[0].equals(betParts[2])) {
                                sameCount = 0;
                            } else if (betParts[0].equals(betParts[1]) && betParts[1].equals(betParts[2])) {
                                sameCount = 1;
                            } else {

                                // For a pair, repeatedNo is the number that appears twice. In the
                                // first-and-last case it stays betParts[0], which equals
                                // betParts[2].
                                repeatedNo = betParts[0];
                                String second = betParts[1];
                                String third = betParts[2];
                                if (repeatedNo.equals(second)) {
                                    sameCount = 2;
                                } else if (second.equals(third)) {
                                    sameCount = 3;
                                    repeatedNo = second;
                                } else {
                                    sameCount = 4;
                                }
                            }

                            // Hit colours: a draw of three equal numbers makes every hit blue. For
                            // a pair, the column whose 1-based number written as text equals
                            // repeatedNo is orange and the other hit is red. For example, codes
                            // "2,2,5" give a pair with repeatedNo "2", so column 2 is orange and
                            // column 5 red. A draw with all three numbers different colours every
                            // hit red.
                            if (parts.length == this.ballLayoutForm5.getCellWidth()) {
                                for (int subIndex = 0; subIndex < this.ballLayoutForm5.getCellWidth(); ++subIndex) {
                                    MissionItemStyle cellStyle = new MissionItemStyle();
                                    String cell = parts[subIndex];
                                    if (cell.equals("0")) {
                                        cellStyle.showBall = true;
                                        cellStyle.ballShape = 1;
                                        cellStyle.connected = false;
                                        if (sameCount != 0) {
                                            if (sameCount == 1) {
                                                cellStyle.ballColor = com.sylevo.zgzcw.R.color.mission_itemball_blue;
                                            } else if (repeatedNo.equals(String.valueOf(subIndex + 1))) {
                                                cellStyle.ballColor = com.sylevo.zgzcw.R.color.mission_itemball_orange;
                                            } else {
                                                cellStyle.ballColor = com.sylevo.zgzcw.R.color.mission_itemball_k3red;
                                            }
                                        } else {
                                            cellStyle.ballColor = com.sylevo.zgzcw.R.color.mission_itemball_k3red;
                                        }

                                        cellStyle.textSize = this.getDimension(com.sylevo.zgzcw.R.dimen.mission_item_issue_textsize);
                                        cellStyle.titleColor = com.sylevo.zgzcw.R.color.white;
                                        cellStyle.text = "" + (subIndex + 1);
                                    } else {
                                        cellStyle.showBall = false;
                                        cellStyle.text = cell;
                                        cellStyle.textSize = this.getDimension(com.sylevo.zgzcw.R.dimen.mission_item_issue_textsize);
                                        cellStyle.titleColor = com.sylevo.zgzcw.R.color.mission_itemtitle_textcolor_issue;
                                    }

                                    column.getFirstItems().add(cellStyle);
                                }
                            }

                            this.row5Rows().add(0, column);
                        }
                    }
                } else {
                    // The table for types 6 and 8 has only two header columns in the ratio 2:3 and
                    // takes its counts from getBetCode. Hits are blue balls of shape 2.
                    int[] widths = BallLayout.splitProportionally(this.ballLayoutForm6.getBottomX(), new int[]{2, 3});
                    if (list.size() != this.ballLayoutForm6.getIndex()) {
                        this.ballLayoutForm6.setIndex(list.size());
                        this.ballLayoutForm6.computeLayout(this);
                    }

                    for (int index = 0; index < this.ballLayoutForm6.getIndex(); ++index) {
                        MissionItemColumns column = new MissionItemColumns();
                        LotteryDetail detail = list.get(index);
                        MissionItemStyle dateStyle = new MissionItemStyle();
                        dateStyle.text = detail.getIssue().substring(detail.getIssue().length() - 2);
                        dateStyle.width = widths[0];
                        column.getSecondItems().add(dateStyle);
                        MissionItemStyle numberStyle = new MissionItemStyle();
                        numberStyle.text = detail.getResultCodes().replace(",", " ");
                        numberStyle.width = widths[1];
                        column.getSecondItems().add(numberStyle);
                        String[] parts = detail.getBetCode().split(",");
                        if (parts.length == this.ballLayoutForm6.getCellWidth()) {
                            for (int subIndex = 0; subIndex < this.ballLayoutForm6.getCellWidth(); ++subIndex) {
                                MissionItemStyle timeCell = new MissionItemStyle();
                                String value = parts[subIndex];
                                if (value.equals("0")) {
                                    timeCell.showBall = true;
                                    timeCell.ballShape = 2;
                                    timeCell.connected = false;
                                    timeCell.ballColor = com.sylevo.zgzcw.R.color.mission_itemball_blue;
                                    timeCell.textSize = this.getDimension(com.sylevo.zgzcw.R.dimen.mission_item_issue_textsize);
                                    timeCell.titleColor = com.sylevo.zgzcw.R.color.white;
                                    timeCell.text = "" + (subIndex + 1);
                                } else {
                                    timeCell.showBall = false;
                                    timeCell.text = value;
                                    timeCell.textSize = this.getDimension(com.sylevo.zgzcw.R.dimen.mission_item_issue_textsize);
                                    timeCell.titleColor = com.sylevo.zgzcw.R.color.mission_itemtitle_textcolor_issue;
                                }

                                column.getFirstItems().add(timeCell);
                            }
                        }

                        this.row6Rows().add(0, column);
                    }
                }
            } else {
                // The table for types 1 and 2 has two header columns and takes its counts from
                // getBigOdds.
                int[] widths = BallLayout.splitProportionally(this.ballLayoutTongxuan.getBottomX(), new int[]{2, 3});
                if (list.size() != this.ballLayoutTongxuan.getIndex()) {
                    this.ballLayoutTongxuan.setIndex(list.size());
                    this.ballLayoutTongxuan.computeLayout(this);
                }
                for (int index = 0; index < this.ballLayoutTongxuan.getIndex(); ++index) {
                    MissionItemColumns column = new MissionItemColumns();
                    LotteryDetail detail = list.get(index);
                    MissionItemStyle dateStyle = new MissionItemStyle();
                    dateStyle.text = detail.getIssue().substring(detail.getIssue().length() - 2);
                    dateStyle.width = widths[0];
                    column.getSecondItems().add(dateStyle);
                    MissionItemStyle numberStyle = new MissionItemStyle();
                    numberStyle.text = detail.getResultCodes().replace(",", " ");
                    numberStyle.width = widths[1];
                    column.getSecondItems().add(numberStyle);

                    String[] parts = detail.getBigOdds().split(",");
                    if (parts.length == this.ballLayoutTongxuan.getCellWidth()) {
                        for (int subIndex = 0; subIndex < this.ballLayoutTongxuan.getCellWidth(); ++subIndex) {
                            MissionItemStyle cellStyle = new MissionItemStyle();
                            String value = parts[subIndex];
                            if (value.equals("0")) {
                                cellStyle.showBall = true;
                                cellStyle.ballShape = 2;
                                cellStyle.connected = false;
                                // Hit colour depends on the column: blue, red, orange and green
                                // for the first four. A hit in any later column keeps the style's
                                // default ball colour.
                                if (subIndex == 0) {
                                    cellStyle.ballColor = com.sylevo.zgzcw.R.color.mission_itemball_blue;
                                } else if (subIndex == 1) {
                                    cellStyle.ballColor = com.sylevo.zgzcw.R.color.mission_itemball_k3red;
                                } else if (subIndex == 2) {
                                    cellStyle.ballColor = com.sylevo.zgzcw.R.color.mission_itemball_orange;
                                } else if (subIndex == 3) {
                                    cellStyle.ballColor = com.sylevo.zgzcw.R.color.mission_itemball_k3green;
                                }

                                cellStyle.textSize = this.getDimension(com.sylevo.zgzcw.R.dimen.mission_item_issue_textsize);
                                cellStyle.titleColor = com.sylevo.zgzcw.R.color.white;
                                cellStyle.text = "" + (subIndex + 1);
                            } else {
                                cellStyle.showBall = false;
                                cellStyle.text = value;
                                cellStyle.textSize = this.getDimension(com.sylevo.zgzcw.R.dimen.mission_item_issue_textsize);
                                cellStyle.titleColor = com.sylevo.zgzcw.R.color.mission_itemtitle_textcolor_issue;
                            }

                            column.getFirstItems().add(cellStyle);
                        }
                    }

                    this.row2Rows().add(0, column);
                }
            }
        } else {
            // The table for types 3 and 4 has two header columns and takes its counts from
            // getPairMissing. Hits are orange balls.
            int[] widths = BallLayout.splitProportionally(this.ballLayoutHezhi.getBottomX(), new int[]{2, 3});
            if (list.size() != this.ballLayoutHezhi.getIndex()) {
                this.ballLayoutHezhi.setIndex(list.size());
                this.ballLayoutHezhi.computeLayout(this);
            }

            for (int index = 0; index < this.ballLayoutHezhi.getIndex(); ++index) {
                MissionItemColumns column = new MissionItemColumns();
                LotteryDetail detail = list.get(index);
                MissionItemStyle dateStyle = new MissionItemStyle();
                dateStyle.text = detail.getIssue().substring(detail.getIssue().length() - 2);
                dateStyle.width = widths[0];
                column.getSecondItems().add(dateStyle);
                MissionItemStyle numberStyle = new MissionItemStyle();
                numberStyle.text = detail.getResultCodes().replace(",", " ");
                numberStyle.width = widths[1];
                column.getSecondItems().add(numberStyle);
                String[] parts = detail.getPairMissing().split(",");
                if (parts.length == this.ballLayoutHezhi.getCellWidth()) {
                    for (int subIndex = 0; subIndex < this.ballLayoutHezhi.getCellWidth(); ++subIndex) {
                        MissionItemStyle cellStyle = new MissionItemStyle();
                        String value = parts[subIndex];
                        if (value.equals("0")) {
                            cellStyle.showBall = true;
                            cellStyle.ballShape = 2;
                            cellStyle.connected = false;
                            cellStyle.ballColor = com.sylevo.zgzcw.R.color.mission_itemball_orange;
                            cellStyle.textSize = this.getDimension(com.sylevo.zgzcw.R.dimen.mission_item_issue_textsize);
                            cellStyle.titleColor = com.sylevo.zgzcw.R.color.white;
                            cellStyle.text = "" + (subIndex + 1);
                        } else {
                            cellStyle.showBall = false;
                            cellStyle.text = value;
                            cellStyle.textSize = this.getDimension(com.sylevo.zgzcw.R.dimen.mission_item_issue_textsize);
                            cellStyle.titleColor = com.sylevo.zgzcw.R.color.mission_itemtitle_textcolor_issue;
                        }

                        column.getFirstItems().add(cellStyle);
                    }
                }

                this.row3Rows().add(0, column);
            }
        }

    }

    /**
     * Clears every choice the screen can hold: all five grid item lists, the sum balls and the
     * four quick-select boxes. It then refreshes the controls of the current type, sets the bet
     * count to zero and shows the clear button as inactive.
     */
    private void resetSelection() {
        clearSelection(this.getRowTwoItems());
        clearSelection(this.getRowOneItems());
        clearSelection(this.getRowThreeItems());
        clearSelection(this.getRowFiveItems());
        clearSelection(this.getRowFourItems());
        uncheckAllBalls();
        uncheckSumChecks();
        // Grid types need their adapters redrawn to show the cleared items. Tile types 2 and 7
        // need the tile itself reset, which also resets sumSelected.
        if (this.playType != 7 && this.playType != 2) {
            this.adapterRowOne.notifyDataSetChanged();
            this.adapterRowTwo.notifyDataSetChanged();
            this.adapterRowThree.notifyDataSetChanged();
            this.adapterRowFive.notifyDataSetChanged();
            this.adapterRowFour.notifyDataSetChanged();
            this.updateConfirmButton(false, true);
        } else {
            this.setSelectedState(false);
            this.updateConfirmButton(false, false);
        }
        this.updateBetCount(0, this.playType);
        this.clearButton.setBackgroundResource(com.sylevo.zgzcw.R.drawable.kuai3_clear_nobtn);
    }

    /**
     * Unticks all sixteen sum cells. Building the list through getBallViews means it is created on
     * first use.
     */
    final void uncheckAllBalls() {

        for (NumberBallCell ball : this.getBallViews()) {
            ball.checkBox.setChecked(false);
        }

    }
    /**
     * Unticks the big, small, odd and even quick-select boxes.
     */
    final void uncheckSumChecks() {
        this.sumBigCheck.setChecked(false);
        this.sumSmallCheck.setChecked(false);
        this.sumOddCheck.setChecked(false);
        this.sumEvenCheck.setChecked(false);
    }

    /**
     * True only for the banker-and-drag types 8 and 9.
     */
    private boolean isSumMode() {
        return this.playType == 8 || this.playType == 9;
    }

    /**
     * Fills a random legal choice for the current type after clearing the old one.
     * RandomNumbers.randomUniqueNumbers(count, max) supplies picks that are used as 1-based
     * indexes into the target list. Types 2, 7, 8 and 9 get no random choice and stay cleared.
     */
    private void autoPick() {
        this.resetSelection();

        try {
            int[] picks;
            switch (this.playType) {
                case 0:
                    // One pick out of 16 chooses a sum cell: a pick of 5 ticks index 4, which is
                    // the cell for sum 7.
                    picks = RandomNumbers.randomUniqueNumbers(1, 16);
                    this.getBallViews().get(picks[0] - 1).checkBox.setChecked(true);
                    break;
                case 1:
                    picks = RandomNumbers.randomUniqueNumbers(1, 6);
                    this.getRowFiveItems().get(picks[0] - 1).setChecked(true);
                    adapterRowFive.notifyDataSetChanged();
                    break;
                case 3:
                    // Two picks: the first ticks an item in the third row's list and the second an
                    // item in the second row's list, so the same-number part and the
                    // different-number part come from two distinct picks.
                    picks = RandomNumbers.randomUniqueNumbers(2, 6);
                    this.getRowThreeItems().get(picks[0] - 1).setChecked(true);
                    adapterRowThree.notifyDataSetChanged();
                    this.getRowTwoItems().get(picks[1] - 1).setChecked(true);
                    adapterRowTwo.notifyDataSetChanged();
                    break;
                case 4:
                    picks = RandomNumbers.randomUniqueNumbers(1, 6);
                    this.getRowFourItems().get(picks[0] - 1).setChecked(true);
                    adapterRowFour.notifyDataSetChanged();
                    break;
                case 5:
                    // Type 5 ticks three first-row items from its three picks, and type 6 below
                    // ticks two.
                    picks = RandomNumbers.randomUniqueNumbers(3, 6);

                    for (int index = 0; index < picks.length; ++index) {
                        this.getRowOneItems().get(picks[index] - 1).setChecked(true);
                    }

                    adapterRowOne.notifyDataSetChanged();
                    break;
                case 6:
                    picks = RandomNumbers.randomUniqueNumbers(2, 6);

                    for (int index = 0; index < picks.length; ++index) {
                        this.getRowOneItems().get(picks[index] - 1).setChecked(true);
                    }

                    adapterRowOne.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        } catch (RandomException exception) {
            exception.printStackTrace();
        }

        // Recomputed after the picks so the bet count matches the new ticks.
        this.updateBetCount(this.getBetMoney(), this.playType);
    }

    /**
     * Returns the cost of the current choice. It counts bets with LotteryBetHelper.countBets for
     * game code 44 and the current play type, then charges 2 per bet, so 3 bets cost 6. For types
     * 8 and 9 the cost is forced to 0 while no banker number is ticked.
     */
    final int getBetMoney() {
        HashMap selections = this.collectSelections();
        int count = LotteryBetHelper.countBets(selections, (byte) 44, this.playType);
        if (this.isSumMode() && this.countRowOneSelected() == 0) {
            count = 0;
        }

        count *= 2;
        return count;
    }

    /**
     * Gathers the ticked numbers of the current type into a map: key 0 holds the first (or only)
     * row, key 1 the second row for types 3, 8 and 9. Numbers are stored as strings. Types 2 and 7
     * have nothing to pick, so they get a one-element vector that stands for their single fixed
     * bet. For an unknown type the map stays empty.
     */
    private HashMap<Integer, Vector<String>> collectSelections() {
        HashMap selections = new HashMap();
        int index;
        switch (this.playType) {
            case 0:
                selections.put(0, new Vector());

                for (NumberBallCell ball : this.getBallViews()) {
                    if (ball.checkBox.isChecked()) {
                        ((Vector) selections.get(0)).add("" + ball.number);
                    }
                }
                break;
            case 1:
                selections.put(0, new Vector());

                for (index = 0; index < this.getRowFiveItems().size(); ++index) {
                    if (this.getRowFiveItems().get(index).isChecked()) {
                        int code = this.getRowFiveItems().get(index).getNumber();
                        ((Vector) selections.get(0)).add(String.valueOf(code));
                    }
                }
                break;
            case 2:
                selections.put(0, new Vector());
                ((Vector) selections.get(0)).add("");
                break;
            case 3:
                selections.put(0, new Vector());
                selections.put(1, new Vector());

                // For type 3, row 0 of the bet is read from the third-row item list and row 1 from
                // the second-row list.
                for (index = 0; index < this.getRowThreeItems().size(); ++index) {
                    if (this.getRowThreeItems().get(index).isChecked()) {
                        ((Vector) selections.get(0)).add("" + this.getRowThreeItems().get(index).getNumber());
                    }
                }

                for (index = 0; index < this.getRowTwoItems().size(); ++index) {
                    if (this.getRowTwoItems().get(index).isChecked()) {
                        ((Vector) selections.get(1)).add("" + this.getRowTwoItems().get(index).getNumber());
                    }
                }
                break;
            case 4:
                selections.put(0, new Vector());

                for (index = 0; index < this.getRowFourItems().size(); ++index) {
                    if (this.getRowFourItems().get(index).isChecked()) {
                        ((Vector) selections.get(0)).add("" + this.getRowFourItems().get(index).getNumber());
                    }
                }
                break;
            case 5:
                selections.put(0, new Vector());

                for (index = 0; index < this.getRowOneItems().size(); ++index) {
                    if (this.getRowOneItems().get(index).isChecked()) {
                        ((Vector) selections.get(0)).add("" + this.getRowOneItems().get(index).getNumber());
                    }
                }
                break;
            case 6:
                selections.put(0, new Vector());

                for (index = 0; index < this.getRowOneItems().size(); ++index) {
                    if (this.getRowOneItems().get(index).isChecked()) {
                        ((Vector) selections.get(0)).add("" + this.getRowOneItems().get(index).getNumber());
                    }
                }
                break;
            case 7:
                selections.put(0, new Vector());
                ((Vector) selections.get(0)).add("");
                break;
            case 8:
            case 9:
                selections.put(0, new Vector());
                selections.put(1, new Vector());

                for (index = 0; index < this.getRowOneItems().size(); ++index) {
                    if (this.getRowOneItems().get(index).isChecked()) {
                        ((Vector) selections.get(0)).add("" + this.getRowOneItems().get(index).getNumber());
                    }
                }

                for (index = 0; index < this.getRowTwoItems().size(); ++index) {
                    if (this.getRowTwoItems().get(index).isChecked()) {
                        ((Vector) selections.get(1)).add("" + this.getRowTwoItems().get(index).getNumber());
                    }
                }
                break;
            default:
                break;
        }

        return selections;
    }

    /**
     * Counts ticked items in the first-row list. Types 5, 6, 8 and 9 use it, and for 8 and 9 it is
     * the banker count.
     */
    final int countRowOneSelected() {
        int count = 0;

        for (int index = 0; index < this.getRowOneItems().size(); ++index) {
            if (this.getRowOneItems().get(index).isChecked()) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Counts ticked items in the second-row list, which is the drag row for types 8 and 9.
     */
    private int countRowTwoSelected() {
        int count = 0;

        for (int index = 0; index < this.getRowTwoItems().size(); ++index) {
            if (this.getRowTwoItems().get(index).isChecked()) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Shows the latest draw at the top of the screen, taken from the first entry that parseOptions
     * builds out of lastNumbers: the last two characters of its issue, the three numbers as text,
     * and the dice images. Nothing happens while lastNumbers is null, and the numbers part is
     * skipped unless the draw has exactly three parts and the first dice animation is not running.
     */
    final void refreshLastNumber() {
        if (this.lastNumbers != null) {
            String lastTwo = this.parseOptions(this.lastNumbers).get(0).getIssue().substring(this.parseOptions(this.lastNumbers).get(0).getIssue().length() - 2);
            if (this.isAnimatingResult) {
                this.lastNumberLabel.setText(lastTwo + "");
            } else {
                this.lastNumberLabel.setText(lastTwo + "");
            }

            // The numbers are space-separated. Each part loses its first character before parsing,
            // so "03 05 06" gives 3, 5 and 6, which are then formatted back for display.
            String[] parts = this.parseOptions(this.lastNumbers).get(0).getNumbers().trim().split(" ");
            if (parts.length == 3 && !this.animDrawableOne.isRunning()) {
                this.lastDrawNumText.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/newnum.ttf"));
                this.lastDrawNumText.getPaint().setFakeBoldText(true);
                this.lastDrawNumText.setText(LotteryUtil.formatNumber(Integer.valueOf(parts[0].substring(1)).intValue()) + " " + LotteryUtil.formatNumber(Integer.valueOf(parts[1].substring(1)).intValue()) + " " + LotteryUtil.formatNumber(Integer.valueOf(parts[2].substring(1)).intValue()));
                // Only one of the two dice layouts is visible at a time: the animated balls while
                // isAnimatingResult is set, otherwise the static ones.
                if (this.isAnimatingResult) {
                    this.ballsLayout.setVisibility(View.GONE);
                    this.animBallsLayout.setVisibility(View.VISIBLE);
                    this.ballsAllLayout.setVisibility(View.GONE);
                } else {
                    this.ballsAllLayout.setVisibility(View.VISIBLE);
                    this.ballsLayout.setVisibility(View.VISIBLE);
                    this.animBallsLayout.setVisibility(View.GONE);
                }

                // The small upper dice always show the normal images; only the main dice flash.
                this.drawImageOneUp.setImageResource(getBallDrawable(parts[0]));
                this.drawImageTwoUp.setImageResource(getBallDrawable(parts[1]));
                this.drawImageThreeUp.setImageResource(getBallDrawable(parts[2]));
                // Flashing trace: steps 0, 1 and 2 show yellow, normal, yellow, and after step 2
                // isAnimating turns false. The next call then takes the else branch, resets
                // animStep to 0 and shows the normal images.
                if (this.isAnimating) {
                    // alternate between the yellow and normal dice to flash the new result
                    if (this.animStep % 2 == 0) {
                        this.drawImageOne.setImageResource(getYellowBallDrawable(parts[0]));
                        this.drawImageTwo.setImageResource(getYellowBallDrawable(parts[1]));
                        this.drawImageThree.setImageResource(getYellowBallDrawable(parts[2]));
                    } else {
                        this.drawImageOne.setImageResource(getBallDrawable(parts[0]));
                        this.drawImageTwo.setImageResource(getBallDrawable(parts[1]));
                        this.drawImageThree.setImageResource(getBallDrawable(parts[2]));
                    }

                    ++this.animStep;
                    if (this.animStep == 3) {
                        this.isAnimating = false;
                    }
                } else {
                    this.animStep = 0;
                    this.drawImageOne.setImageResource(getBallDrawable(parts[0]));
                    this.drawImageTwo.setImageResource(getBallDrawable(parts[1]));
                    this.drawImageThree.setImageResource(getBallDrawable(parts[2]));
                }
            }
        }

    }

    /**
     * Creates the sixteen sum cells on first use, each bound to its check box, missing-count label
     * and prize view in the layout, for sums 3 to 18 in order. The order is what lets other code
     * reach the cell for sum s at index s - 3.
     */
    final ArrayList<NumberBallCell> getBallViews() {
        if (this.ballViews == null) {
            this.ballViews = new ArrayList<>();
            this.ballViews.add(new NumberBallCell(this, 3, "", com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_san, com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_san, com.sylevo.zgzcw.R.id.kuaisan_hezhi_money3));
            this.ballViews.add(new NumberBallCell(this, 4, "", com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_si, com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_si, com.sylevo.zgzcw.R.id.kuaisan_hezhi_money4));
            this.ballViews.add(new NumberBallCell(this, 5, "", com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_wu, com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_wu, com.sylevo.zgzcw.R.id.kuaisan_hezhi_money5));
            this.ballViews.add(new NumberBallCell(this, 6, "", com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_liu, com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_liu, com.sylevo.zgzcw.R.id.kuaisan_hezhi_money6));
            this.ballViews.add(new NumberBallCell(this, 7, "", com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_qi, com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_qi, com.sylevo.zgzcw.R.id.kuaisan_hezhi_money7));
            this.ballViews.add(new NumberBallCell(this, 8, "", com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_ba, com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_ba, com.sylevo.zgzcw.R.id.kuaisan_hezhi_money8));
            this.ballViews.add(new NumberBallCell(this, 9, "", com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_jiu, com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_jiu, com.sylevo.zgzcw.R.id.kuaisan_hezhi_money9));
            this.ballViews.add(new NumberBallCell(this, 10, "", com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_shi, com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_shi, com.sylevo.zgzcw.R.id.kuaisan_hezhi_money10));
            this.ballViews.add(new NumberBallCell(this, 11, "", com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_shiyi, com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_shiyi, com.sylevo.zgzcw.R.id.kuaisan_hezhi_money11));
            this.ballViews.add(new NumberBallCell(this, 12, "", com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_shier, com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_shier, com.sylevo.zgzcw.R.id.kuaisan_hezhi_money12));
            this.ballViews.add(new NumberBallCell(this, 13, "", com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_shisan, com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_shisan, com.sylevo.zgzcw.R.id.kuaisan_hezhi_money13));
            this.ballViews.add(new NumberBallCell(this, 14, "", com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_shisi, com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_shisi, com.sylevo.zgzcw.R.id.kuaisan_hezhi_money14));
            this.ballViews.add(new NumberBallCell(this, 15, "", com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_shiwu, com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_shiwu, com.sylevo.zgzcw.R.id.kuaisan_hezhi_money15));
            this.ballViews.add(new NumberBallCell(this, 16, "", com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_shiliu, com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_shiliu, com.sylevo.zgzcw.R.id.kuaisan_hezhi_money16));
            this.ballViews.add(new NumberBallCell(this, 17, "", com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_shiqi, com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_shiqi, com.sylevo.zgzcw.R.id.kuaisan_hezhi_money17));
            this.ballViews.add(new NumberBallCell(this, 18, "", com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_shiba, com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_shiba, com.sylevo.zgzcw.R.id.kuaisan_hezhi_money18));
        }

        return this.ballViews;
    }

    /**
     * Returns true only when no item is ticked in any of the five grid item lists. It stops at the
     * first list that has a tick. The sum balls and the tile are not looked at.
     */
    final Boolean isNothingSelected() {
        int count = 0;
        for (BonusOption option : this.getRowOneItems()) {
            count = option.isChecked() ? count + 1 : count;
        }

        if (count == 0) {
            int countRowTwo = 0;
            for (BonusOption option : this.getRowTwoItems()) {
                countRowTwo = option.isChecked() ? countRowTwo + 1 : countRowTwo;
            }

            if (countRowTwo == 0) {
                int countRowThree = 0;
                for (BonusOption option : this.getRowThreeItems()) {
                    countRowThree = option.isChecked() ? countRowThree + 1 : countRowThree;
                }

                if (countRowThree == 0) {
                    int countRowFour = 0;
                    for (BonusOption option : this.getRowFourItems()) {
                        countRowFour = option.isChecked() ? countRowFour + 1 : countRowFour;
                    }

                    if (countRowFour == 0) {
                        int countRowFive = 0;
                        for (BonusOption option : this.getRowFiveItems()) {
                            countRowFive = option.isChecked() ? countRowFive + 1 : countRowFive;
                        }

                        if (countRowFive == 0) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Shows the trend pager in place of the bottom layout and builds its single page for the
     * current type. Each page inflates the mission layout, creates the BallLayout that
     * fillMissionRows will use, sizes the pager for 30 rows and registers the inner horizontal
     * scroll with the outer scroll view. When history is already held, the table is filled right
     * away.
     */
    private void setupMissionViews() {
        this.missionHead.setVisibility(View.VISIBLE);
        this.missionPager.setVisibility(View.VISIBLE);
        this.bottomLayout.setVisibility(View.GONE);
        // Types 3 and 4 are handled by this separate check. The chain below builds nothing more
        // for them, because neither is 0, 1, 2, 5, 6, 7, 8 or 9.
        if (this.playType == 3 || this.playType == 4) {
            this.missionViews = new ArrayList<>();
            View view = this.inflater.inflate(com.sylevo.zgzcw.R.layout.missionview, null);
            view.setBackgroundColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.trans));
            // The header runnable is posted, so it runs later on the UI thread, after the current
            // work finishes.
            this.missionPager.post(new KuaiSanTitleLineRunnable2(this, view));
            this.mMissionViewPair = (MissionView) view.findViewById(com.sylevo.zgzcw.R.id.mission_tv_missionview);
            HorizontalScrollViewExtend extend = (HorizontalScrollViewExtend) view.findViewById(com.sylevo.zgzcw.R.id.mission_horizonScroll);
            this.ballLayoutHezhi = new BallLayout(BallLayout.LAYOUT_TYPE_16, this, 10, (int) this.getDimension(com.sylevo.zgzcw.R.dimen.mission_kuaisan_headheight));
            this.missionViews.add(view);
            this.missionPager.setAdapter(new MissionPagerAdapter(this, this.missionViews));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.missionPager.getLayoutParams();
            // Height is 30 rows, each the item height plus 2 pixels; with a 40 px item height the
            // pager becomes 42 × 30 = 1260 px.
            layoutParams.height =
                    (this.getResources().getDimensionPixelSize(com.sylevo.zgzcw.R.dimen.mission_item_yilou_height) + 2) * 30;
            this.missionPager.setLayoutParams(layoutParams);
            this.scrollView.bindMissionViews(this.missionPager, this.missionHead);
            this.scrollView.addInnerScroll(extend);
        }

        // Type 0 gets the sum table, types 1 and 2 the tongxuan table, 7 its own, 5 and 9 one
        // shared table, and 6 and 8 another.
        if (this.playType == 0) {
            this.missionViews = new ArrayList<>();
            View view = this.inflater.inflate(com.sylevo.zgzcw.R.layout.missionview, null);
            this.mMissionViewSum = (MissionView) view.findViewById(com.sylevo.zgzcw.R.id.mission_tv_missionview);
            HorizontalScrollViewExtend extend = (HorizontalScrollViewExtend) view.findViewById(com.sylevo.zgzcw.R.id.mission_horizonScroll);
            view.setBackgroundColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.trans));
            this.missionPager.post(new KuaiSanTitleLineRunnable(this, view));
            this.ballLayoutMain = new BallLayout(BallLayout.LAYOUT_TYPE_14, this, 10, (int) this.getDimension(com.sylevo.zgzcw.R.dimen.mission_kuaisan_headheight));
            this.missionViews.add(view);
            this.missionPager.setAdapter(new MissionPagerAdapter(this, this.missionViews));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.missionPager.getLayoutParams();
            layoutParams.height =
                    (this.getResources().getDimensionPixelSize(com.sylevo.zgzcw.R.dimen.mission_item_yilou_height) + 2) * 30;
            this.missionPager.setLayoutParams(layoutParams);
            this.scrollView.bindMissionViews(this.missionPager, this.missionHead);
            this.scrollView.addInnerScroll(extend);
        } else if (this.playType != 1 && this.playType != 2) {
            if (this.playType == 7) {
                this.missionViews = new ArrayList<>();
                View view = this.inflater.inflate(com.sylevo.zgzcw.R.layout.missionview, null);
                view.setBackgroundColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.trans));
                this.missionPager.post(new KuaiSanTitleLineRunnable3(this, view));
                this.mMissionViewTongXuan = (MissionView) view.findViewById(com.sylevo.zgzcw.R.id.mission_tv_missionview);
                HorizontalScrollViewExtend extend = (HorizontalScrollViewExtend) view.findViewById(com.sylevo.zgzcw.R.id.mission_horizonScroll);
                this.ballLayoutForm7 = new BallLayout(BallLayout.LAYOUT_TYPE_17, this, 10, (int) this.getDimension(com.sylevo.zgzcw.R.dimen.mission_kuaisan_headheight));
                this.missionViews.add(view);
                this.missionPager.setAdapter(new MissionPagerAdapter(this, this.missionViews));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.missionPager.getLayoutParams();
                layoutParams.height =
                        (this.getResources().getDimensionPixelSize(com.sylevo.zgzcw.R.dimen.mission_item_yilou_height) + 2) * 30;
                this.missionPager.setLayoutParams(layoutParams);
                this.scrollView.bindMissionViews(this.missionPager, this.missionHead);
                this.scrollView.addInnerScroll(extend);
            } else if (this.playType != 9 && this.playType != 5) {
                if (this.playType == 6 || this.playType == 8) {
                    this.missionViews = new ArrayList<>();
                    View view = this.inflater.inflate(com.sylevo.zgzcw.R.layout.missionview, null);
                    view.setBackgroundColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.trans));
                    this.missionPager.post(new KuaiSanTitleLineRunnable4(this, view));
                    this.mMissionViewTwoDiff2 = (MissionView) view.findViewById(com.sylevo.zgzcw.R.id.mission_tv_missionview);
                    HorizontalScrollViewExtend extend = (HorizontalScrollViewExtend) view.findViewById(com.sylevo.zgzcw.R.id.mission_horizonScroll);
                    this.ballLayoutForm6 = new BallLayout(BallLayout.LAYOUT_TYPE_19, this, 10, (int) this.getDimension(com.sylevo.zgzcw.R.dimen.mission_kuaisan_headheight));
                    this.missionViews.add(view);
                    this.missionPager.setAdapter(new MissionPagerAdapter(this, this.missionViews));
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.missionPager.getLayoutParams();
                    layoutParams.height =
                            (this.getResources().getDimensionPixelSize(com.sylevo.zgzcw.R.dimen.mission_item_yilou_height) + 2) * 30;
                    this.missionPager.setLayoutParams(layoutParams);
                    this.scrollView.bindMissionViews(this.missionPager, this.missionHead);
                    this.scrollView.addInnerScroll(extend);
                }
            } else {
                this.missionViews = new ArrayList<>();
                View view = this.inflater.inflate(com.sylevo.zgzcw.R.layout.missionview, null);
                view.setBackgroundColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.trans));
                this.missionPager.post(new TitleLineColorRunnable(this, view));
                this.mMissionViewTwoDiff = (MissionView) view.findViewById(com.sylevo.zgzcw.R.id.mission_tv_missionview);
                HorizontalScrollViewExtend extend = (HorizontalScrollViewExtend) view.findViewById(com.sylevo.zgzcw.R.id.mission_horizonScroll);
                this.ballLayoutForm5 = new BallLayout(BallLayout.LAYOUT_TYPE_18, this, 10, (int) this.getDimension(com.sylevo.zgzcw.R.dimen.mission_kuaisan_headheight));
                this.missionViews.add(view);
                this.missionPager.setAdapter(new MissionPagerAdapter(this, this.missionViews));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.missionPager.getLayoutParams();
                layoutParams.height =
                        (this.getResources().getDimensionPixelSize(com.sylevo.zgzcw.R.dimen.mission_item_yilou_height) + 2) * 30;
                this.missionPager.setLayoutParams(layoutParams);
                this.scrollView.bindMissionViews(this.missionPager, this.missionHead);
                this.scrollView.addInnerScroll(extend);
            }
        } else {
            this.missionViews = new ArrayList<>();
            View view = this.inflater.inflate(com.sylevo.zgzcw.R.layout.missionview, null);
            view.setBackgroundColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.trans));
            this.missionPager.post(new TitleLineColorRunnableAlt(this, view));
            this.mMissionViewTowSame = (MissionView) view.findViewById(com.sylevo.zgzcw.R.id.mission_tv_missionview);
            HorizontalScrollViewExtend extend = (HorizontalScrollViewExtend) view.findViewById(com.sylevo.zgzcw.R.id.mission_horizonScroll);
            this.ballLayoutTongxuan = new BallLayout(BallLayout.LAYOUT_TYPE_15, this, 10, (int) this.getDimension(com.sylevo.zgzcw.R.dimen.mission_kuaisan_headheight));
            this.missionViews.add(view);
            this.missionPager.setAdapter(new MissionPagerAdapter(this, this.missionViews));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.missionPager.getLayoutParams();
            layoutParams.height =
                    (this.getResources().getDimensionPixelSize(com.sylevo.zgzcw.R.dimen.mission_item_yilou_height) + 2) * 30;
            this.missionPager.setLayoutParams(layoutParams);
            this.scrollView.bindMissionViews(this.missionPager, this.missionHead);
            this.scrollView.addInnerScroll(extend);
        }

        // One page-change listener is set for the pager whichever page was built.
        missionPager.setOnPageChangeListener(new KuaiSanActivity$14(this));

        // resetState runs before the rows are filled, and the layout update is posted to run after
        // the header is laid out.
        if (this.lotteryResults != null && this.lotteryResults.size() != 0) {
            this.scrollView.resetState();
            this.fillMissionRows(this.lotteryResults);
            this.missionHead.post(new LayoutUpdateTask(this));
        }
    }

    /**
     * Checks a banker-and-drag choice before confirming. Both rows need at least one number. The
     * ScoreLine built by startIdleTimer must then have a score of at least 2, and only in that
     * case does it return true. For type 9 a total below 4, or for type 8 a total below 3, shows a
     * toast stating the minimum.
     */
    private boolean validateBet() {
        boolean result = false;
        int countRowOne = this.countRowOneSelected();
        int countRowTwo = this.countRowTwoSelected();
        if (countRowOne <= 0) {
            this.showLongToast("");
        } else if (countRowTwo <= 0) {
            this.showLongToast("");
        } else {
            if (this.playType == 9) {
                if (countRowOne + countRowTwo < 4) {
                    this.showLongToast("胆码+拖码个数不少于4个");
                }
            } else if (this.playType == 8 && countRowOne + countRowTwo < 3) {
                this.showLongToast("胆码+拖码个数不少于3个");
            }

            // startIdleTimer also sets betWay, so this check changes that field as a side effect.
            if (this.startIdleTimer().getScore() < 2) {
                this.showLongToast("");
            } else {
                result = true;
            }
        }

        return result;
    }

    /**
     * Returns true when a number is ticked both in the first row and at the same index in the
     * second row, or both in the third row and the second row. For types 8 and 9 that means a
     * banker also chosen as a drag number, which checkDanTuoLimits rejects.
     */
    final boolean hasConflictSelection() {
        int index;
        for (index = 0; index < this.getRowOneItems().size(); ++index) {
            if (this.getRowOneItems().get(index).isChecked() && this.getRowTwoItems().get(index).isChecked()) {
                return true;
            }
        }

        for (index = 0; index < this.getRowThreeItems().size(); ++index) {
            if (this.getRowThreeItems().get(index).isChecked() && this.getRowTwoItems().get(index).isChecked()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Item lists are created on first use by createDiceBalls with a type code: 27 for row two, 23
     * for row one, 28 for row three, 30 for row four and 29 for row five. The same codes are
     * passed to the adapters in onCreate, and onOptionChecked tests 23, 27 and 28.
     */
    private ArrayList<BonusOption> getRowTwoItems() {
        if (this.rowTwoItems == null) {
            this.rowTwoItems = createDiceBalls(27);
        }

        return this.rowTwoItems;
    }

    private ArrayList<BonusOption> getRowOneItems() {
        if (this.rowOneItems == null) {
            this.rowOneItems = createDiceBalls(23);
        }

        return this.rowOneItems;
    }

    private ArrayList<BonusOption> getRowThreeItems() {
        if (this.rowThreeItems == null) {
            this.rowThreeItems = createDiceBalls(28);
        }

        return this.rowThreeItems;
    }

    private ArrayList<BonusOption> getRowFourItems() {
        if (this.rowFourItems == null) {
            this.rowFourItems = createDiceBalls(30);
        }

        return this.rowFourItems;
    }

    private ArrayList<BonusOption> getRowFiveItems() {
        if (this.rowFiveItems == null) {
            this.rowFiveItems = createDiceBalls(29);
        }

        return this.rowFiveItems;
    }

    /**
     * Returns the largest value in a list of number strings, starting from 0. An empty array, or
     * one with only negative values, gives 0, and a part that is not a number makes parseInt
     * throw.
     */
    private static int maxValue(String[] parts) {
        int max = 0;

        for (int index = 0; index < parts.length; ++index) {
            if (Integer.parseInt(parts[index]) > max) {
                max = Integer.parseInt(parts[index]);
            }
        }

        return max;
    }

    /**
     * Sets singleBetPrize for the type: a range for sums, 240 for type 1, 40 for types 2, 5 and 9,
     * 80 for type 3, 15 for type 4, 8 for types 6 and 8, and 10 for type 7. Any other value leaves
     * the old text.
     */
    private void setPrizeText(byte type) {
        if (type == 0) {
            this.singleBetPrize = "9-240";
        } else if (type == 1) {
            this.singleBetPrize = "240";
        } else if (type == 2) {
            this.singleBetPrize = "40";
        } else if (type == 3) {
            this.singleBetPrize = "80";
        } else if (type == 4) {
            this.singleBetPrize = "15";
        } else if (type != 5 && type != 9) {
            if (type != 6 && type != 8) {
                if (type == 7) {
                    this.singleBetPrize = "10";
                }
            } else {
                this.singleBetPrize = "8";
            }
        } else {
            this.singleBetPrize = "40";
        }

    }

    // Applies the big/small/odd/even quick picks to the sum balls.
    static void applyQuickSelection(KuaiSanActivity activity) {
        // Big means sums 11 to 18 and small 3 to 10, as the labels set in onCreate show. Big or
        // small is checked first; with one of them ticked, odd or even narrows the set further, so
        // big plus odd ticks 11, 13, 15 and 17. With neither big nor small, odd alone ticks 3, 5,
        // …, 17 and even alone 4, 6, …, 18. Every cell outside the chosen set is unticked, and
        // with no box ticked all cells are cleared.
        if (activity.sumBigCheck.isChecked()) {
            for (NumberBallCell ball : activity.getBallViews()) {
                if (ball.number > 10) {
                    if (activity.sumOddCheck.isChecked()) {
                        if (ball.number % 2 != 0) {
                            ball.checkBox.setChecked(true);
                        } else {
                            ball.checkBox.setChecked(false);
                        }
                    } else if (activity.sumEvenCheck.isChecked()) {
                        if (ball.number % 2 == 0) {
                            ball.checkBox.setChecked(true);
                        } else {
                            ball.checkBox.setChecked(false);
                        }
                    } else {
                        ball.checkBox.setChecked(true);
                    }
                } else {
                    ball.checkBox.setChecked(false);
                }
            }
        } else if (activity.sumSmallCheck.isChecked()) {
            for (NumberBallCell ball : activity.getBallViews()) {
                if (ball.number < 11) {
                    if (activity.sumOddCheck.isChecked()) {
                        if (ball.number % 2 != 0) {
                            ball.checkBox.setChecked(true);
                        } else {
                            ball.checkBox.setChecked(false);
                        }
                    } else if (activity.sumEvenCheck.isChecked()) {
                        if (ball.number % 2 == 0) {
                            ball.checkBox.setChecked(true);
                        } else {
                            ball.checkBox.setChecked(false);
                        }
                    } else {
                        ball.checkBox.setChecked(true);
                    }
                } else {
                    ball.checkBox.setChecked(false);
                }
            }
        } else if (activity.sumOddCheck.isChecked()) {
            for (NumberBallCell ball : activity.getBallViews()) {
                if (ball.number % 2 != 0) {
                    if (activity.sumBigCheck.isChecked()) {
                        if (ball.number > 10) {
                            ball.checkBox.setChecked(true);
                        } else {
                            ball.checkBox.setChecked(false);
                        }
                    } else if (activity.sumSmallCheck.isChecked()) {
                        if (ball.number < 11) {
                            ball.checkBox.setChecked(true);
                        } else {
                            ball.checkBox.setChecked(false);
                        }
                    } else {
                        ball.checkBox.setChecked(true);
                    }
                } else {
                    ball.checkBox.setChecked(false);
                }
            }
        } else if (activity.sumEvenCheck.isChecked()) {
            for (NumberBallCell ball : activity.getBallViews()) {
                if (ball.number % 2 == 0) {
                    if (activity.sumBigCheck.isChecked()) {
                        if (ball.number > 10) {
                            ball.checkBox.setChecked(true);
                        } else {
                            ball.checkBox.setChecked(false);
                        }
                    } else if (activity.sumSmallCheck.isChecked()) {
                        if (ball.number < 11) {
                            ball.checkBox.setChecked(true);
                        } else {
                            ball.checkBox.setChecked(false);
                        }
                    } else {
                        ball.checkBox.setChecked(true);
                    }
                } else {
                    ball.checkBox.setChecked(false);
                }
            }
        } else {
            activity.uncheckAllBalls();
        }
    }

    /**
     * Builds the title from a label and the last two characters of the issue, which are used only
     * when the issue is longer than two characters. The text goes both to the blue hint and to
     * titleText, which startIdleTimer and the preset-loading screen receive. Only types 8 and 9
     * carry their play name.
     */
    private void setTitleForType(byte type) {
        String suffix = "";
        if (!StringUtils.isEmpty(this.issueNo) && this.issueNo.length() > 2) {
            suffix = this.issueNo.substring(this.issueNo.length() - 2);
        }

        if (type == 0) {
            this.showBlueHint("" + suffix + "");
            this.titleText = "" + suffix + "";
        } else if (type == 1) {
            this.showBlueHint("" + suffix + "");
            this.titleText = "" + suffix + "";
        } else if (type == 2) {
            this.showBlueHint("" + suffix + "");
            this.titleText = "" + suffix + "";
        } else if (type == 3) {
            this.showBlueHint("" + suffix + "");
            this.titleText = "" + suffix + "";
        } else if (type == 4) {
            this.showBlueHint("" + suffix + "");
            this.titleText = "" + suffix + "";
        } else if (type == 5) {
            this.showBlueHint("" + suffix + "");
            this.titleText = "" + suffix + "";
        } else if (type == 6) {
            this.showBlueHint("" + suffix + "");
            this.titleText = "" + suffix + "";
        } else if (type == 7) {
            this.showBlueHint("" + suffix + "");
            this.titleText = "" + suffix + "";
        } else if (type == 8) {
            this.showBlueHint("二不同号胆拖 " + suffix + "");
            this.titleText = "二不同号胆拖 " + suffix + "";
        } else if (type == 9) {
            this.showBlueHint("三不同号胆拖 " + suffix + "");
            this.titleText = "三不同号胆拖 " + suffix + "";
        }

    }

    /**
     * Sets the look and state of the single tile for types 2 and 7. Selected gives yellow text, a
     * bet count of 2 (the cost of one bet), an active confirm button and an active clear button.
     * Unselected reverses each of those and sets the count to 0.
     */
    private void setSelectedState(boolean selected) {
        if (selected) {
            this.sumSelectLayout.setBackgroundResource(com.sylevo.zgzcw.R.drawable.kuaisan_touzhu_bg_pressed);
            this.sumTextOne.setTextColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.yellow));
            this.sumTextTwo.setTextColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.yellow));
            this.sumTextThree.setTextColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.yellow));
            this.sumTextFour.setTextColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.yellow));
            this.sumTextFive.setTextColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.yellow));
            this.sumTextSix.setTextColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.yellow));
            this.updateBetCount(2, this.playType);
            this.sumSelected = true;
            this.updateConfirmButton(true, false);
            this.clearButton.setBackgroundResource(com.sylevo.zgzcw.R.drawable.kuai3_clear_noraml);
        } else {
            this.sumSelectLayout.setBackgroundResource(com.sylevo.zgzcw.R.drawable.kuaisan_touzhu_bg);
            this.sumTextOne.setTextColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.white1));
            this.sumTextTwo.setTextColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.white1));
            this.sumTextThree.setTextColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.white1));
            this.sumTextFour.setTextColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.white1));
            this.sumTextFive.setTextColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.white1));
            this.sumTextSix.setTextColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.white1));
            this.updateBetCount(0, this.playType);
            this.sumSelected = false;
            this.updateConfirmButton(false, false);
            this.clearButton.setBackgroundResource(com.sylevo.zgzcw.R.drawable.kuai3_clear_nobtn);
        }

    }

    // Checks the banker/drag rules of the 8 and 9 play types; shows a toast and returns false when broken.
    static boolean checkDanTuoLimits(KuaiSanActivity activity) {
        // Types 8 and 9 allow at most 1 and 2 banker numbers. For type 9 the confirm button is
        // turned on before the count is checked, so it is on even when the check fails. Types
        // other than 8 and 9 pass once there is no conflict.
        boolean result = false;
        if (activity.hasConflictSelection()) {
            activity.showLongToast("胆码和拖码不能重复");
        } else {
            int countRowOne = activity.countRowOneSelected();
            if (activity.playType == 8) {
                if (countRowOne > 1) {
                    activity.showLongToast("胆码最多选择1个");
                    return result;
                }
            } else if (activity.playType == 9) {
                activity.updateConfirmButton(true, false);
                if (countRowOne > 2) {
                    activity.showLongToast("胆码最多选择2个");
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    private void setShakeVisible(boolean visible) {
        if (visible) {
            this.shakeImage.setVisibility(View.VISIBLE);
        } else {
            this.shakeImage.setVisibility(View.GONE);
        }

    }

    /**
     * Maps a number string to a die face image: "01" to "05" get faces one to five, and any other
     * text, including "06", gets face six.
     */
    private static int getBallDrawable(String value) {
        return value.equals("01") ? com.sylevo.zgzcw.R.drawable.kuaisan1 : (value.equals("02") ? com.sylevo.zgzcw.R.drawable.kuaisan2 : (value.equals("03") ? com.sylevo.zgzcw.R.drawable.kuaisan3 : (value.equals("04") ? com.sylevo.zgzcw.R.drawable.kuaisan4 : (value.equals("05") ? com.sylevo.zgzcw.R.drawable.kuaisan5 : com.sylevo.zgzcw.R.drawable.kuaisan6))));
    }

    /**
     * Same mapping as getBallDrawable, but to the highlighted yellow faces used while the result
     * flashes.
     */
    private static int getYellowBallDrawable(String value) {
        return value.equals("01") ? com.sylevo.zgzcw.R.drawable.kuaisan_yellow1 : (value.equals("02") ? com.sylevo.zgzcw.R.drawable.kuaisan_yellow2 : (value.equals("03") ? com.sylevo.zgzcw.R.drawable.kuaisan_yellow3 : (value.equals("04") ? com.sylevo.zgzcw.R.drawable.kuaisan_yellow4 : (value.equals("05") ? com.sylevo.zgzcw.R.drawable.kuaisan_yellow5 : com.sylevo.zgzcw.R.drawable.kuaisan_yellow6))));
    }

    /**
     * Builds the bet line handed to the base class. The code is "01" for a single bet and "02"
     * once the cost exceeds 2, meaning more than one bet; types 8 and 9 always get "03". For
     * example 3 bets cost 6 and give "02". betWay is reset on every call.
     */
    @Override
    protected final ScoreLine startIdleTimer() {
        String officialCode = "01";
        this.betWay = "";
        if (this.getBetMoney() > 2) {
            officialCode = "02";
            this.betWay = "";
        }

        if (this.playType == 8 || this.playType == 9) {
            officialCode = "03";
            this.betWay = "";
        }

        return new ScoreLine(this.collectSelections(), officialCode, this.titleText, (byte) 44, this.playType);
    }

    /**
     * Loading data for this screen means filling a random choice.
     */
    @Override
    public final void loadData() {
        this.autoPick();
    }

    /**
     * Builds the menu with the first two options on and the third off.
     */
    @Override
    public final void prepareData() {
        this.buildMenuItems(true, true, false);
    }

    /**
     * Returns true only when the panel of the current type holds no choice: for type 3 neither the
     * third-row nor the second-row list, for types 1 and 4 their own list, for types 5 and 6 the
     * first row, for type 0 the sum cells. Types 2, 7, 8 and 9 always give false.
     */
    @Override
    protected final boolean isSingleBetMode() {
        boolean result = false;
        int count;
        int index;
        if (this.playType != 2 && this.playType != 7) {
            if (this.playType == 3) {
                count = 0;

                for (index = 0; index < this.getRowThreeItems().size(); ++index) {
                    if (this.getRowThreeItems().get(index).isChecked()) {
                        ++count;
                    }
                }

                if (count == 0 && this.countRowTwoSelected() == 0) {
                    result = true;

                }
            } else if (this.playType == 1) {
                count = 0;

                for (index = 0; index < this.getRowFiveItems().size(); ++index) {
                    if (this.getRowFiveItems().get(index).isChecked()) {
                        ++count;
                    }
                }

                if (count == 0) {
                    result = true;
                }
            } else if (this.playType == 4) {
                count = 0;

                for (index = 0; index < this.getRowFourItems().size(); ++index) {
                    if (this.getRowFourItems().get(index).isChecked()) {
                        ++count;
                    }
                }

                if (count == 0) {
                    result = true;
                }
            } else if (this.playType != 6 && this.playType != 5) {
                if (this.playType == 0) {
                    count = 0;

                    for (NumberBallCell ball : this.getBallViews()) {
                        count = ball.checkBox.isChecked() ? count + 1 : count;
                    }

                    if (count == 0) {
                        result = true;
                    }
                }
            } else if (this.countRowOneSelected() == 0) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Returns the hint shown when confirm is pressed on an incomplete choice: at least 2 numbers
     * for type 6, at least 3 for type 5, at least one per row for type 3. For type 9 it asks for
     * at least one banker while none is ticked, and otherwise states that banker plus drag must
     * reach 4. Types 2 and 7 get empty text and the rest the one-per-row hint.
     */
    @Override
    protected final String getBetTypeKey() {
        return this.playType == 6 ? "请至少选择2个号码"
                : (this.playType == 5 ? "请至少选择3个号码"
                : (this.playType == 3 ? "每一位至少选择1个号码"
                : (this.playType == 9 ? (this.countRowOneSelected() <= 0 ? "每位至少选1个号" : "胆码+拖码个数不少于4个")
                : (this.playType != 7 && this.playType != 2 ? "每一位至少选择1个号码" : ""))));
    }

    /**
     * For types 8 and 9 any tick in either row counts as complete. For types 2 and 7 only a chosen
     * tile counts. For every other type it is always true, since their counts come from
     * getBetMoney.
     */
    @Override
    protected final boolean isSelectionComplete() {
        return this.playType != 8 && this.playType != 9
                ? this.playType != 2 && this.playType != 7 || this.sumSelected
                : this.countRowOneSelected() != 0 || this.countRowTwoSelected() != 0;
    }

    /**
     * Applies the stored show-missing preference to every missing-count label. The three summary
     * labels use INVISIBLE, which keeps their space, while the sixteen sum-cell labels use GONE
     * and collapse. All five grid adapters are then redrawn so their cells can pick up the change.
     */
    @Override
    public final void onMissionChanged() {
        boolean showMission = SharedPrefsUtil.getBooleanWithDefault(this.context, "key_is_showmission", true);
        this.sumLouText.setVisibility(showMission ? View.VISIBLE : View.INVISIBLE);
        this.onesMissText.setVisibility(showMission ? View.VISIBLE : View.INVISIBLE);
        this.hezhiLouziText.setVisibility(showMission ? View.VISIBLE : View.INVISIBLE);
        this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_san).setVisibility(showMission ? View.VISIBLE : View.GONE);
        this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_si).setVisibility(showMission ? View.VISIBLE : View.GONE);
        this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_wu).setVisibility(showMission ? View.VISIBLE : View.GONE);
        this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_liu).setVisibility(showMission ? View.VISIBLE : View.GONE);
        this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_qi).setVisibility(showMission ? View.VISIBLE : View.GONE);
        this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_ba).setVisibility(showMission ? View.VISIBLE : View.GONE);
        this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_jiu).setVisibility(showMission ? View.VISIBLE : View.GONE);
        this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_shi).setVisibility(showMission ? View.VISIBLE : View.GONE);
        this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_shiyi).setVisibility(showMission ? View.VISIBLE : View.GONE);
        this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_shier).setVisibility(showMission ? View.VISIBLE : View.GONE);
        this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_shisan).setVisibility(showMission ? View.VISIBLE : View.GONE);
        this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_shisi).setVisibility(showMission ? View.VISIBLE : View.GONE);
        this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_shiwu).setVisibility(showMission ? View.VISIBLE : View.GONE);
        this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_shiliu).setVisibility(showMission ? View.VISIBLE : View.GONE);
        this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_shiqi).setVisibility(showMission ? View.VISIBLE : View.GONE);
        this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_lou_shiba).setVisibility(!showMission ? View.GONE : View.VISIBLE);
        this.adapterRowOne.notifyDataSetChanged();
        this.adapterRowTwo.notifyDataSetChanged();
        this.adapterRowThree.notifyDataSetChanged();
        this.adapterRowFour.notifyDataSetChanged();
        this.adapterRowFive.notifyDataSetChanged();
    }

    /**
     * Created on first use so fillMissionRows can always clear it. The five other row getters
     * below work the same way.
     */
    public final LinkedList<MissionItemColumns> row1Rows() {
        if (this.row1Rows == null) {
            this.row1Rows = new LinkedList<>();
        }

        return this.row1Rows;
    }

    /**
     * Updates the tip panel for a new count and play type. The panel slides in the first time the
     * count reaches 2 and slides out when the count drops to 0. In between, the text is a prize
     * figure minus the count for the type. For type 0 that figure is the lowest and highest ticked
     * sum read from the cell labels.
     */
    @Override
    public final void onSelectionChanged(int count, int type) {
        int maxPick = 0;
        if (count != 0) {
            // extraText records whether the panel is shown, so the show and hide animations run
            // once per change and are not restarted on every call.
            if (count == 2 && !this.extraText) {
                this.tipsLayout.clearAnimation();
                this.extraText = true;
                this.tipsLayout.setVisibility(View.VISIBLE);
                this.animation = AnimationUtils.loadAnimation(this, com.sylevo.zgzcw.R.anim.tipsvisiable);
                this.animation.setFillAfter(true);
                this.animation.setAnimationListener(new EmptyAnimationListener(this));
                this.tipsLayout.startAnimation(this.animation);
            }

            switch (type) {
                case 0: {
                    // Reads the number after the first two characters of each ticked cell's label.
                    // minPick keeps the smallest and, in the next loop, maxPick the largest; 0
                    // means nothing is ticked yet.
                    int minPick = 0;

                    for (NumberBallCell ball : this.getBallViews()) {
                        int value = Integer.valueOf(ball.label.substring(2));
                        if (ball.checkBox.isChecked()) {
                            if (minPick == 0) {
                                minPick = value;
                            } else if (value < minPick) {
                                minPick = value;
                            }
                        }
                    }

                    for (NumberBallCell ball : this.getBallViews()) {
                        if (ball.checkBox.isChecked() && Integer.valueOf(ball.label.substring(2)).intValue() > maxPick) {
                            maxPick = Integer.valueOf(ball.label.substring(2));
                        }
                    }

                    // When only one sum is ticked the text carries one figure, otherwise both. For
                    // example minPick 9, maxPick 13 and count 4 give the figures 9, 13, 5 and 9.
                    String text = minPick == maxPick
                            ? "若中奖：奖金 " + minPick + "" + (minPick - count) + ""
                            : "若中奖：奖金 " + minPick + "" + maxPick + "" + (minPick - count) + "" + (maxPick - count) + "";
                    this.hitTipText.setText(text);
                    break;
                }
                // The fixed figure minus the count is shown, so type 1 with count 6 shows 234.
                case 1:
                    this.hitTipText.setText("" + (240 - count) + "");
                    break;
                case 2:
                    this.hitTipText.setText("" + (40 - count) + "");
                    break;
                case 3:
                    this.hitTipText.setText("" + (80 - count) + "");
                    break;
                case 4:
                    this.hitTipText.setText("" + (15 - count) + "");
                    break;
                case 5:
                    this.hitTipText.setText("" + (40 - count) + "");
                    break;
                case 6:
                    this.hitTipText.setText("" + (8 - count) + "");
                    break;
                case 7:
                    this.hitTipText.setText("");
                    break;
                case 8:
                    this.hitTipText.setText("" + (8 - count) + "");
                    break;
                case 9:
                    this.hitTipText.setText("" + (40 - count) + "");
                    break;
                default:
                    break;
            }
        } else if (this.extraText) {
            // Reached only when the count is 0 and the panel is showing: the hide animation runs,
            // and its listener deals with the end of the animation.
            this.tipsLayout.clearAnimation();
            this.extraText = false;
            this.animation = AnimationUtils.loadAnimation(this, com.sylevo.zgzcw.R.anim.tipsgone);
            this.animation.setAnimationListener(new HideOnAnimationEndListener(this));
            this.tipsLayout.startAnimation(this.animation);
        }

    }

    /**
     * Handles finished requests by code. 1544 carries the latest draw lines, 1583 the current
     * issue, interval and remaining time for a lottery, and 805 a list of history records. The
     * wait logo is hidden for every code, and the first call that reaches the end also sends
     * message 2 to refreshHandler.
     */
    @Override
    public final void onResult(int what, Message message) {
        if (what == 1583) {
            this.isRequesting = false;
        }

        this.hideLogoWait();
        if (what == 1544) {
            // A response with no lines is ignored, so the old draw stays on screen.
            ResponseRealInfo info = (ResponseRealInfo) message.obj;
            if (info.lines != null && info.lines.size() != 0) {
                boolean needsRefresh;
                if (this.lastNumbers != null) {
                    // The same first line as last time means no new draw and nothing is refreshed.
                    // When it differs, the prize is reset, history is fetched again (with 30
                    // records while the trend pager is showing, otherwise 1) and the tip handler
                    // is scheduled. The very first response just refreshes without those steps.
                    if (this.lastNumbers[0].equals(info.lines.get(0))) {
                        needsRefresh = false;
                    } else {
                        this.setPrizeText(this.playType);
                        this.resetIdle();
                        if (this.missionPager.getVisibility() == View.VISIBLE) {
                            this.reportBet(30, 1);
                        } else {
                            this.reportBet(1, 1);
                        }

                        this.tipHandler.sendEmptyMessage(7);
                        this.tipHandler.sendEmptyMessageDelayed(8, 3000L);
                        needsRefresh = true;
                    }
                } else {
                    needsRefresh = true;
                }

                if (needsRefresh) {
                    // The preset handler is told about the new draw only when pendingCount is
                    // above zero.
                    if (this.pendingCount > 0) {
                        Message refreshMessage = Message.obtain();
                        refreshMessage.what = 1;
                        this.presetHandler.sendMessage(refreshMessage);
                    }

                    // The lines are copied into a new array, which the next response is compared
                    // against.
                    this.lastNumbers = new String[info.lines.size()];
                    info.lines.toArray(this.lastNumbers);
                    ArrayList items = this.parseOptions(this.lastNumbers);
                    MessageContent content = new MessageContent();

                    for (int index = 0; index < items.size(); ++index) {
                        content.addSpannedItem(Html.fromHtml("<font color='#000000'>" + ((HistoryItem) items.get(index)).getIssue() + "</font><font color='#ff0000'>&#160;&#160;&#160;" + ((HistoryItem) items.get(index)).getDrawDate() + "&#160;&#160;&#160;</font><font color='#008aff'>" + ((HistoryItem) items.get(index)).getNumbers() + "</font>"));
                    }

                    // The history list adapter gets a freshly parsed list and is redrawn before
                    // the top draw is refreshed.
                    this.historyItems = this.parseOptions(this.lastNumbers);
                    this.lastResultAdapter.items = this.historyItems;
                    this.lastResultAdapter.notifyDataSetChanged();
                    this.refreshLastNumber();
                }
            }
        } else if (what == 1583) {
            // Responses for another lottery code are ignored.
            GcHallLotteryList info = (GcHallLotteryList) message.obj;
            if (info.lotteryId.equals(this.lotteryCode)) {
                // An empty interval keeps the previous lastCount.
                if (!StringUtils.isEmpty(info.interval)) {
                    this.lastCount = Integer.parseInt(info.interval);
                }

                if (this.issueNo != null) {
                    // An empty issue means sales for this lottery have closed. The issue is
                    // stored, isBound is set and the method returns at once, skipping the
                    // countdown and the first-load step.
                    if (info.issue.equals("")) {
                        this.showLongToast("此彩种已经截期");
                        this.issueNo = info.issue;
                        this.isBound = true;
                        boolean boundNow = this.isBound;
                        return;
                    }

                    // A change from a known, non-empty issue opens the deadline dialog, then the
                    // new issue and title are applied.
                    if (!this.issueNo.equals(info.issue) && !this.issueNo.equals("")) {
                        this.showDeadlineDialog(info);
                    }

                    this.issueNo = info.issue;
                    this.setTitleForType(this.playType);
                    // The draw-number request is sent only the first time an issue is applied,
                    // because canWithdraw stays true from then on.
                    if (!this.canWithdraw) {
                        this.taskManager.submit(this.getClass().getName(), RequestBuilder.drawNumbersRequest(this.getDataCallback(), ClientConfig.getInstance(), this.lotteryCode, (byte) 5));
                    }

                    this.canWithdraw = true;
                }

                // remaining time comes as "hh:mm:ss"
                this.countdownDisplay = info.remainTime.substring(info.remainTime.indexOf(":") + 1, info.remainTime.length());
                // remainTime is "hh:mm:ss". "01:02:03" gives the display "02:03" and 1 × 3600 + 2
                // × 60 + 3 = 3723 seconds, after which the countdown handler is started with
                // message 1.
                String[] timeParts = info.remainTime.split(":");
                int totalSeconds = Integer.parseInt(timeParts[0]) * 3600 + Integer.parseInt(timeParts[1]) * 60;
                this.countdownSeconds = Integer.parseInt(timeParts[2]) + totalSeconds;
                Message countdownMessage = new Message();
                countdownMessage.what = 1;
                this.countdownHandler.sendMessage(countdownMessage);
            }
        } else if (what == 805 && message.obj != null) {
            // Both names point to the same list, which becomes the history used by the trend
            // table.
            ArrayList list = (ArrayList) message.obj;
            this.lotteryResults = (ArrayList) message.obj;
            if (list.size() > 0) {
                this.hasResult = true;
                this.currentResult = (LotteryDetail) list.get(0);
                this.refreshResultView(this.currentResult, this.playType);
                // The sum-cell hints are filled only when the record has at least 13 counts. Each
                // count goes into the sum cell at the same index, and the cells holding the
                // largest count get the highlight colour. For counts "5,0,12,…" with 12 the
                // largest, the cell for sum 5 is highlighted.
                int length = this.currentResult.getSumMissing().split(",").length;
                if (length >= 13) {
                    int index = 0;
                    int maxCount = 0;
                    while (index < length) {
                        int pos = Integer.parseInt(this.currentResult.getSumMissing().split(",")[index]);
                        this.getBallViews().get(index).setValue(String.valueOf(pos));
                        index++;
                        maxCount = maxCount < pos ? pos : maxCount;
                    }

                    for (int cell = 0; cell < length; cell++) {
                        if (this.getBallViews().get(cell).value.equals(String.valueOf(maxCount))) {
                            this.getBallViews().get(cell).valueView.setTextColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.kuaisan_kaijiangtime));
                        }
                    }
                }
            }

            // With 30 or more records the trend pager is built at once.
            if (this.lotteryResults.size() >= 30) {
                this.setupMissionViews();
            }
        }

        // firstLoad makes this refresh happen only once, after whichever result arrives first.
        if (this.firstLoad) {
            this.refreshHandler.sendEmptyMessage(2);
            this.firstLoad = false;
        }

    }

    /**
     * A skipped result still hides the wait logo and, for 1583, clears isRequesting so a later
     * request can run.
     */
    @Override
    public final void onResultSkipped(int what, Message message, boolean flag) {
        this.hideLogoWait();
        if (what == 1583) {
            this.isRequesting = false;
        }

    }

    /**
     * Unticks every item in one row that carries the same number as the given option. The option's
     * type code picks the row: 23 for row one, 27 for row two and 28 for row three. Other codes
     * change nothing.
     */
    public final void onOptionChecked(BonusOption option) {
        int index;
        if (option.getType() == 23) {
            for (index = 0; index < this.getRowOneItems().size(); ++index) {
                if (this.getRowOneItems().get(index).getNumber() == option.getNumber()) {
                    this.getRowOneItems().get(index).setChecked(false);
                }
            }

            this.adapterRowOne.notifyDataSetChanged();
        } else if (option.getType() == 27) {
            for (index = 0; index < this.getRowTwoItems().size(); ++index) {
                if (this.getRowTwoItems().get(index).getNumber() == option.getNumber()) {
                    this.getRowTwoItems().get(index).setChecked(false);
                }
            }

            this.adapterRowTwo.notifyDataSetChanged();
        } else if (option.getType() == 28) {
            for (index = 0; index < this.getRowThreeItems().size(); ++index) {
                if (this.getRowThreeItems().get(index).getNumber() == option.getNumber()) {
                    this.getRowThreeItems().get(index).setChecked(false);
                }
            }

            this.adapterRowThree.notifyDataSetChanged();
        }

    }

    @Override
    protected final void onPlayWaySelected(String value, int index) {
    }

    /**
     * After the base class updates the confirm button, the clear button is shown as active
     * whenever any grid item is ticked. isNothingSelected looks only at grid items, not at sum
     * cells or the tile.
     */
    @Override
    public final void updateConfirmButton(boolean flag, boolean flag1) {
        super.updateConfirmButton(flag, flag1);
        if (!this.isNothingSelected().booleanValue()) {
            this.clearButton.setBackgroundResource(com.sylevo.zgzcw.R.drawable.kuai3_clear_noraml);
        } else {
            this.clearButton.setBackgroundResource(com.sylevo.zgzcw.R.drawable.kuai3_clear_nobtn);
        }

    }

    public final LinkedList<MissionItemColumns> row2Rows() {
        if (this.row2Rows == null) {
            this.row2Rows = new LinkedList<>();
        }

        return this.row2Rows;
    }

    public final LinkedList<MissionItemColumns> row3Rows() {
        if (this.row3Rows == null) {
            this.row3Rows = new LinkedList<>();
        }

        return this.row3Rows;
    }

    public final LinkedList<MissionItemColumns> row4Rows() {
        if (this.row4Rows == null) {
            this.row4Rows = new LinkedList<>();
        }

        return this.row4Rows;
    }

    public final LinkedList<MissionItemColumns> row5Rows() {
        if (this.row5Rows == null) {
            this.row5Rows = new LinkedList<>();
        }

        return this.row5Rows;
    }

    /**
     * With fewer than 30 records it shows a progress dialog and asks for 30; the 805 result then
     * builds the pager once enough records arrive. With enough records the pager is built now.
     * Nothing happens before the first history response.
     */
    @Override
    protected final void onMissionShown() {
        if (this.lotteryResults != null) {
            if (this.lotteryResults.size() < 30) {
                this.showProgressDialog(this, "正在获取数据,请稍后...");
                this.reportBet(30, 0);
            } else {
                this.setupMissionViews();
            }
        }

    }

    /**
     * The scroll is posted to the pager so it runs after the current UI work.
     */
    @Override
    public final void onMissionHidden() {
        this.missionPager.post(new KuaiSanScrollToBottom(this));
    }

    public final LinkedList<MissionItemColumns> row6Rows() {
        if (this.row6Rows == null) {
            this.row6Rows = new LinkedList<>();
        }

        return this.row6Rows;
    }

    public final void clearLoadProjectText() {
        if (this.hasPreset) {
            this.loadProjectText.setText("");
        } else {
            this.loadProjectText.setText("");
        }

    }

    /**
     * Created on first use with ten entries; only the last two carry visible names, the two
     * banker-and-drag plays.
     */
    public final ArrayList<String> getPlayNames() {
        if (this.playNames == null) {
            this.playNames = new ArrayList<>();
            this.playNames.add("");
            this.playNames.add("");
            this.playNames.add("");
            this.playNames.add("");
            this.playNames.add("");
            this.playNames.add("");
            this.playNames.add("");
            this.playNames.add("");
            this.playNames.add("三不同号胆拖");
            this.playNames.add("二不同号胆拖");
        }

        return this.playNames;
    }

    /**
     * If a cached request exists for 1544 or 1583, it is submitted again through the task manager
     * under this class's name. Other codes, or no cached request, are ignored.
     */
    @Override
    public final void onResponse(int what, Message message) {
        if (what == 1583) {
            this.isRequesting = false;
        }

        BaseResponse response = this.getCacheFor(what);
        if (response != null) {
            if (what == 1544) {
                FlagRequest flagRequest = (FlagRequest) response;
                this.taskManager.submit(this.getClass().getName(), flagRequest);
            } else if (what == 1583) {
                NameRequest nameRequest = (NameRequest) response;
                this.taskManager.submit(this.getClass().getName(), nameRequest);
            }
        }

    }

    /**
     * wanfaExpanded keeps the hide animation from starting twice; any running animation is cleared
     * first.
     */
    @Override
    public final void hideKuaisanPlayWay() {
        if (this.wanfaExpanded) {
            this.rankAllLayout.clearAnimation();
            this.wanfaExpanded = false;
            this.animation = AnimationUtils.loadAnimation(this, com.sylevo.zgzcw.R.anim.winrangone);
            this.animation.setAnimationListener(new SlideUpAnimationListener(this));
            this.rankAllLayout.startAnimation(this.animation);
        }

    }

    /**
     * Both play-way adapters are redrawn before the panel slides in, so it opens with current
     * data.
     */
    @Override
    public final void showKuaisanPlayWay() {
        if (!this.wanfaExpanded) {
            this.rankAllLayout.clearAnimation();
            this.wayGridAdapter.notifyDataSetChanged();
            this.wayTextAdapter.notifyDataSetChanged();
            this.wanfaExpanded = true;
            this.rankAllLayout.setVisibility(View.VISIBLE);
            this.animation = AnimationUtils.loadAnimation(this, com.sylevo.zgzcw.R.anim.winrankvisiable);
            this.animation.setFillAfter(true);
            this.animation.setAnimationListener(new SlideDownAnimationListener(this));
            this.rankAllLayout.startAnimation(this.animation);
        }

    }

    /**
     * Maps a stored play-way name to a play type and applies it; names are tried in order and the
     * first match wins. null becomes empty text so the equals calls cannot throw. A name that
     * matches nothing leaves the current type unchanged.
     */
    protected final void selectPlayWay(String value) {
        if (value == null) {
            value = "";
        }

        if (value.equals("")) {
            this.setPlayType((byte) 0);
        } else if (value.equals("")) {
            this.setPlayType((byte) 1);
        } else if (value.equals("")) {
            this.setPlayType((byte) 2);
        } else if (value.equals("")) {
            this.setPlayType((byte) 3);
        } else if (value.equals("")) {
            this.setPlayType((byte) 4);
        } else if (value.equals("")) {
            this.setPlayType((byte) 5);
        } else if (value.equals("")) {
            this.setPlayType((byte) 6);
        } else if (value.equals("")) {
            this.setPlayType((byte) 7);
        } else if (value.equals("二不同号胆拖")) {
            this.setPlayType((byte) 8);
        } else if (value.equals("三不同号胆拖")) {
            this.setPlayType((byte) 9);
        }

    }

    /**
     * Every return here clears the current choice first, whatever the result. The base handler
     * runs last, after the local handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        this.resetSelection();
        if (resultCode == Activity.RESULT_OK) {
            // Code 49 is the login screen started from onClick; after a successful login the
            // mission menu is shown and given this screen's styling.
            if (requestCode == 49) {
                this.showMissionMenu();
                this.missionDialog.listView.setBackgroundResource(com.sylevo.zgzcw.R.drawable.touzhurightbtnpopbg_kuai3);
                this.missionDialog.listView.setSelector(com.sylevo.zgzcw.R.color.kuaisan_pop_click);
            } else if (requestCode == 50) {
                this.getBetList().clear();
                if (intent != null) {
                    this.betList = (ArrayList) intent.getExtras().getSerializable("list");
                    this.playWay = intent.getExtras().getString("playway");
                    if (this.getBetList().size() > 0) {
                        this.hasPreset = true;
                    } else {
                        this.hasPreset = false;
                    }

                    this.clearLoadProjectText();
                } else {
                    this.resetSelection();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * One handler for all buttons, matched by identity. Confirm checks the choice and may fill a
     * random one, clear empties it, one button opens play help, another finishes the screen, and
     * one starts login for result 49. The preset area asks to clear a loaded preset or opens the
     * loader for result 50, the play-way panel closes on a tap, and the tile toggles.
     */
    @Override
    public void onClick(View view) {
        if (view.equals(this.confirmButton)) {
            if (this.confirmButton.getText().toString().equals("")) {
                this.autoPick();
                this.clearButton.setBackgroundResource(com.sylevo.zgzcw.R.drawable.kuai3_clear_noraml);
            }
            else if (!this.selectionDone) {
                // The base class's selectionDone flag blocks confirming an incomplete choice and
                // shows the hint for the current type instead.
                this.showShortToast(this.getBetTypeKey());
            } else if (this.getBetMoney() > this.maxBetAmount) {
                this.showLongToast("单注投注额不能超过" + this.maxBetAmount + "");
            } else if (!this.isSumMode() || this.validateBet()) {
                // Types 8 and 9 must also pass validateBet; the other types go straight to
                // onConfirmClicked.
                this.onConfirmClicked();
            }
        } else if (view.equals(this.clearButton)) {
            this.resetSelection();
        } else if (view.equals(this.backButton)) {
            this.openPlayWayHelp();
        } else if (view.equals(this.layout.cardList)) {
            this.finish();
        } else if (view.equals(this.layout.backButton)) {
            // Login is started for a result so that onActivityResult can restyle the menu on code
            // 49.
            Intent intent = new Intent(this, LoginActivity.class);
            this.startActivityForResult(intent, 49);
        } else if (view.equals(this.layout.cardInfo)) {
            // The confirm intent is started and this screen is finished straight after.
            Intent intent = this.buildConfirmIntent();
            this.startActivity(intent);
            this.finish();
        } else if (view.equals(this.editPresetLayout)) {
            // Presets need a logged-in user. With a preset loaded, the dialog offers to clear it;
            // without one, the loader opens with the lottery code, play type, issue, play way,
            // joint-bet flags and title.
            if (!this.isLoggedIn()) {
                this.showLongToast(this.getString(com.sylevo.zgzcw.R.string.nologintoast));
            } else if (this.hasPreset) {
                (new AlarmDialog2(this.context, 1, new ClearCallback(this), "", "清除预设方案?")).show();
            } else {
                Intent intent = KuaiSanLoadProject.createIntent(this.context, this.lotteryCode, this.playType, this.issueNo, this.playWay, this.isChaodan, this.isHemai, this.titleText);
                this.startActivityForResult(intent, 50);
            }


        } else if (view.equals(this.rankAllLayout)) {
            this.hideKuaisanPlayWay();
        } else if (view.equals(sumSelectLayout)) {
            // The tile for types 2 and 7 toggles between chosen and not chosen on each tap.
            if (!this.sumSelected) {
                this.setSelectedState(true);
            } else {
                this.setSelectedState(false);
            }

        }

    }

    /**
     * Binds every view, sets fonts, colours and listeners, creates the five grid adapters and the
     * history adapter, and fills the play-way grids. It then restores the last play way and asks
     * for history. The play way must be applied after all views and adapters exist, because
     * setPlayType uses them.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(com.sylevo.zgzcw.R.layout.kuaisannew_layout);
        this.initLogoWait(true);
        this.hScrollView.scrollable = false;
        this.leftMenu.setVisibility(View.GONE);
        this.bettingLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.myview);
        this.bettingLayout.setBackgroundResource(com.sylevo.zgzcw.R.color.kuaisan_bg);
        this.hitTipText = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.zhongjiang_tip);
        this.tipsLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.tips_layout);
        this.tipsLayout.setBackgroundResource(com.sylevo.zgzcw.R.color.kuaisan_middlebg);
        LinearLayout tips = this.tipsLayout;
        // The tip panel's minimum height is 50 dp converted to pixels with the display density.
        this.density = new Float(50.0F * this.displayMetrics.density);
        tips.setMinimumHeight(Integer.valueOf(this.density.intValue()));
        this.hitTipText.setTextColor(this.getResources().getColor(com.sylevo.zgzcw.R.color.kuaisan_tips));
        this.lastDrawText = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_tv_lastkaijiang);
        this.lastNumberLabel = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_tv_lastkaijiang_tip);
        this.lastDrawTitleLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_ll_kaijiangtitle);
        this.tipText = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_tv_tip);
        this.loadProjectText = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_tv_loadproject);
        this.editPresetLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.edit_yushe);
        this.lastDrawCountdownText = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_tv_lastkaijiang_countdown);
        this.sumTextOne = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_tongxuan_tv_one);
        this.sumTextTwo = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_tongxuan_tv_two);
        this.sumTextThree = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_tongxuan_tv_three);
        this.sumTextFour = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_tongxuan_tv_four);
        this.sumTextFive = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_tongxuan_tv_five);
        this.sumTextSix = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_tongxuan_tv_six);
        this.sumTextOne.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/newnum.ttf"));
        this.sumTextTwo.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/newnum.ttf"));
        this.sumTextThree.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/newnum.ttf"));
        this.sumTextFour.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/newnum.ttf"));
        this.sumTextFive.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/newnum.ttf"));
        this.sumTextSix.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/newnum.ttf"));
        this.sumTextOne.getPaint().setFakeBoldText(true);
        this.sumTextTwo.getPaint().setFakeBoldText(true);
        this.sumTextThree.getPaint().setFakeBoldText(true);
        this.sumTextFour.getPaint().setFakeBoldText(true);
        this.sumTextFive.getPaint().setFakeBoldText(true);
        this.sumTextSix.getPaint().setFakeBoldText(true);
        this.bottomLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.top_layout);
        this.middleLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.middle_layout);
        this.lastDrawNumText = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_kaijiang_tv);
        this.drawImageOneUp = (ImageView) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_img_kaijiangone_up);
        this.drawImageTwoUp = (ImageView) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_img_kaijiangtwo_up);
        this.drawImageThreeUp = (ImageView) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_img_kaijiangthree_up);
        this.drawImageOne = (ImageView) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_img_kaijiangone);
        this.drawImageTwo = (ImageView) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_img_kaijiangtwo);
        this.drawImageThree = (ImageView) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_img_kaijiangthree);
        this.ballsLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_ll_kaijiangballs);
        this.ballsUpLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_ll_kaijiangballs_up);
        this.ballsAllLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_ll_kaijiangballs_all);
        this.topClickLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.top_click);
        this.historyList = (ListView) this.findViewById(com.sylevo.zgzcw.R.id.top_list_wangqikaijiang);
        this.topClickLayout.setOnClickListener(new KuaiSanOpenLotteryListener(this));
        this.historyList.setOnItemClickListener(new KuaiSanItemOpenListener(this));
        this.animImageOne = (ImageView) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_img_kaijianganimone);
        this.animImageTwo = (ImageView) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_img_kaijianganimtwo);
        this.animImageThree = (ImageView) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_img_kaijianganimthree);
        this.animBallsLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_ll_kaijiangframeanimballs);
        this.animImageOne.setBackgroundResource(com.sylevo.zgzcw.R.drawable.kuaisankaijiang);
        this.animImageTwo.setBackgroundResource(com.sylevo.zgzcw.R.drawable.kuaisankaijiang);
        this.animImageThree.setBackgroundResource(com.sylevo.zgzcw.R.drawable.kuaisankaijiang);
        // The three frame animations come from the backgrounds just set, so setBackgroundResource
        // must run before these casts.
        this.animDrawableOne = (AnimationDrawable) this.animImageOne.getBackground();
        this.animDrawableTwo = (AnimationDrawable) this.animImageTwo.getBackground();
        this.animDrawableThree = (AnimationDrawable) this.animImageThree.getBackground();
        this.topLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.top_layout);
        this.rankAllLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.lin_chose_rankall);
        this.rankUpLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.lin_chose_rankup);
        this.rankAllLayout.setOnTouchListener(new KuaiSanTouchDismissListener(this));
        this.wanfaLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_wanfa_layout);
        this.historyIssueText = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.lishikaijiang_qishu_tv);
        this.historyNumText = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.lishikaijiang_num_tv);
        this.historyImage = (ImageView) this.findViewById(com.sylevo.zgzcw.R.id.lishikaijiang_img);
        this.sumLouText = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_tv_tongxuan_lou);
        this.rankAllLayout.setOnClickListener(this);
        this.editPresetLayout.setOnClickListener(this);
        this.onesMissText = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_yigelou);
        this.sumRowLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_ll_hezhi);
        this.hezhiLouziText = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_louzi);
        this.numRowOneLayout = (RelativeLayout) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_rl_numrowone);
        this.numRowOneText = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_tv_numrowone);
        this.numRowOneHint = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_numrowone_tv);
        this.numRowTwoHint = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_numrowtwo_tv);
        this.gridNumRowOne = (GridView) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_gv_numrowone);
        // Each grid adapter gets its item list through the lazy getters and the matching type
        // code. Rows three, four and five share one click listener.
        this.adapterRowOne = new KuaiSanGridAdapter(this.context, this.getRowOneItems(), this.lotteryCode, this.listenerRowOne, 23);
        this.gridNumRowOne.setAdapter(this.adapterRowOne);
        this.adapterRowThree = new KuaiSanGridAdapter(this.context, this.getRowThreeItems(), this.lotteryCode, this.listenerRowThree, 28);
        this.adapterRowFour = new KuaiSanGridAdapter(this.context, this.getRowFourItems(), this.lotteryCode, this.listenerRowThree, 30);
        this.adapterRowFive = new KuaiSanGridAdapter(this.context, this.getRowFiveItems(), this.lotteryCode, this.listenerRowThree, 29);
        this.numRowTwoLayout = (RelativeLayout) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_rl_numrowtwo);
        this.numRowTwoText = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_tv_numrowtwo);
        this.gridNumRowTwo = (GridView) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_gv_numrowtwo);
        // The second-row adapter is the only one created without a type code.
        this.adapterRowTwo = new KuaiSanGridAdapter(this.context, this.getRowTwoItems(), this.lotteryCode, this.listenerRowTwo);
        this.gridNumRowTwo.setAdapter(this.adapterRowTwo);
        this.sumRowLayout2 = (RelativeLayout) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_rl_tongxuan);
        this.shakeImage = (ImageView) this.findViewById(com.sylevo.zgzcw.R.id.shake_img);
        this.sumText = (TextView) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_tv_tongxuan);
        this.sumSelectLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_ll_tongxuan);
        this.sumRowOneLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_hezhi_rowone);
        this.sumRowTwoLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_hezhi_rowtwo);
        this.sumRowThreeLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_hezhi_rowthree);
        this.sumRowFourLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_hezhi_rowfour);
        this.quickSelectLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_ll_quickselected);
        this.sumBigCheck = (CheckBox) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_da);
        this.sumBigCheck.setText(this.textFormatter.format("" + TextFormatter.buildRangeText("", this.scaleSize(10), " 11-18")));
        this.sumSmallCheck = (CheckBox) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_xiao);
        this.sumSmallCheck.setText(this.textFormatter.format("" + TextFormatter.buildRangeText("", this.scaleSize(10), " 3-10")));
        this.sumOddCheck = (CheckBox) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_dan);
        this.sumOddCheck.setText(this.textFormatter.format("" + TextFormatter.buildRangeText("", this.scaleSize(10), "")));
        this.sumEvenCheck = (CheckBox) this.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_shuang);
        this.sumEvenCheck.setText(this.textFormatter.format("" + TextFormatter.buildRangeText("", this.scaleSize(10), "")));
        this.clearButton.setVisibility(View.VISIBLE);
        this.clearButton.setBackgroundResource(com.sylevo.zgzcw.R.drawable.kuai3_clear_nobtn);
        this.clearButton.setOnClickListener(this);
        // Each quick-select box gets its own listener with the numbers 16 to 19 for big, small,
        // odd and even.
        this.sumBigCheck.setOnClickListener(new PlayOptionCheckListener(this, 16));
        this.sumSmallCheck.setOnClickListener(new PlayOptionCheckListener(this, 17));
        this.sumOddCheck.setOnClickListener(new PlayOptionCheckListener(this, 18));
        this.sumEvenCheck.setOnClickListener(new PlayOptionCheckListener(this, 19));
        this.sumThreeLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.kuai3_tongxuan_llthree);
        this.clearButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.sumSelectLayout.setOnClickListener(this);
        this.historyItems = new ArrayList<>();
        this.lastResultAdapter = new DrawResultListAdapter(this, this, this.historyItems);
        this.historyList.setAdapter(this.lastResultAdapter);
        this.setTitleBackground(com.sylevo.zgzcw.R.color.kuaisan_titlebg);
        this.scrollView.post(new KuaiSanHeaderHeightSync(this));
        this.gridViewOne = (GridView) this.findViewById(com.sylevo.zgzcw.R.id.gridviewone);
        this.gridViewTwo = (GridView) this.findViewById(com.sylevo.zgzcw.R.id.gridviewtwo);
        this.wayGridAdapter = new PlayWayGridAdapter(this, this.context);
        this.wayTextAdapter = new PlayWayTextAdapter(this, this.context);
        gridViewOne.setAdapter(wayGridAdapter);
        gridViewOne.setSelector(new ColorDrawable(0));
        gridViewTwo.setAdapter(wayTextAdapter);
        gridViewTwo.setSelector(new ColorDrawable(0));
        wayGridAdapter.notifyDataSetChanged();
        wayTextAdapter.notifyDataSetChanged();
        this.gridViewOne.setOnItemClickListener(new KuaiSanItemClickListener(this));
        this.gridViewTwo.setOnItemClickListener(new PlayWayItemClickListener(this));
        // restore the last used play way; lotteries 013 and 019 keep their own key
        String playWayValue = SharedPrefsUtil.getString2(this, "kuaisanlastplayway");
        // The last play way is stored under one key for lottery "013", another for "019", and a
        // shared key for all other lotteries.
        String jsPlayWay = this.lotteryCode.equals("013") ? SharedPrefsUtil.getString2(this, "jskuaisanlastplayway") : playWayValue;
        this.selectPlayWay(this.lotteryCode.equals("019") ? SharedPrefsUtil.getString2(this, "hbkuaisanlastplayway") : jsPlayWay);
        // Asks for history with a first argument of 1, where onMissionShown passes 30 to fill the
        // trend table.
        this.reportBet(1, 0);
    }

    @Override
    protected void onDestroy() {
        // The countdown timer is cancelled before the base class tears the screen down.
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The issue request is sent on every resume, so the countdown and issue are refreshed each
        // time the screen comes back; its result arrives as code 1583.
        this.taskManager.submit(this.getClass().getName(), RequestBuilder.issueRequest(this.getDataCallback(), ClientConfig.getInstance(), this.lotteryCode));
        if (this.isLoggedIn()) {
            this.missionDialog.listView.setBackgroundResource(com.sylevo.zgzcw.R.drawable.touzhurightbtnpopbg_kuai3);
            this.missionDialog.listView.setSelector(com.sylevo.zgzcw.R.color.kuaisan_pop_click);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The shared static timer is cancelled and dropped when the screen stops.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    /**
     * Activities are created through this no-argument constructor; all setup happens in onCreate.
     */
    public KuaiSanActivity() {
    }
}

/*
 * Runs a betting screen where the user picks from three rows of eleven numbered balls, switches
 * play type, watches an issue countdown and can open paged charts of missing values. onCreate
 * binds the views and row adapters and maps the incoming play-way code to a play type through
 * onPlayWaySelected; switchPlayMode then decides which rows are visible. Ball taps change
 * BonusOption check flags, and computeBonus turns those flags into selectedNumbers, a bet count
 * and a money figure. Server replies reach onResult by request type and carry issue and
 * remaining-time data, the latest draws, and per-number missing values that restoreSelection
 * copies onto the balls. Once at least 30 issues of history are held, showMissionPages and
 * fillRows build chart pages whose layout follows isFrontGroupMode, which setPlayHint sets.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.model.BallLayout;
import com.sylevo.caibo.model.BetOption;
import com.sylevo.caibo.model.LotteryDetail;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.lottery.bet.RealInfoReply;
import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.app.ticket.BonusOption;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.FlagRequest;
import com.sylevo.lottery.response.NameRequest;
import com.sylevo.lottery.response.AccountRequest;
import com.sylevo.response.GcHallLotteryList;
import com.sylevo.response.ResponseRealInfo;
import com.sylevo.betting.LotteryBetHelper;
import com.sylevo.widget.mission.MissionItemColumns;
import com.sylevo.widget.mission.MissionItemStyle;
import com.sylevo.widget.mission.MissionView;
import com.sylevo.zgzcw.R;
import com.zentarex.control.MessageContent;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.RandomException;
import com.zentarex.util.RandomNumbers;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Extends NumLotteryActivity and uses inherited members such as issueNo, lotteryCode, playWay,
 * betWay, confirmButton, clearButton, missionPager, missionHead, scrollView and taskManager. It is
 * also its own click listener, and onClick routes the confirm, clear and layout buttons.
 */
public class ShiYiXuanWuActivity extends NumLotteryActivity implements View.OnClickListener {
    /**
     * Static, so every instance of this screen shares this one timer slot; onStop cancels it and
     * sets it back to null.
     */
    static Timer countdownTimer;
    /**
     * Missing values keyed by ball number 1 to 11, filled from the option list under key 26 in the
     * 805 result. restoreSelection's fallback branch uses this map only when it holds exactly 11
     * entries.
     */
    SparseArray<Integer> firstRowResults;
    /**
     * Filled from the key-29 option list after a group-code check. Private access goes through
     * getFirstRowBonus, which creates the map on first use like the other getters.
     */
    SparseArray<Integer> firstRowBonus;
    SparseArray<Integer> secondRowResults;
    SparseArray<Integer> secondRowBonus;
    /**
     * Filled from the key-31 option list. restoreSelection copies its values to rows one and two
     * when its play-type branch is chosen.
     */
    SparseArray<Integer> thirdRowResults;
    SparseArray<Integer> thirdRowBonus;
    /**
     * Issue details for the charts. The 805 result stores them here while needsViewSetup is still
     * true, and any 805 result with at least 30 entries replaces them. onMissionShown requests
     * more when fewer than 30 are held.
     */
    ArrayList<LotteryDetail> missionIssues;
    TextView hintTextOne;
    TextView hintTextTwo;
    TextView hintTextThree;
    TextView lastIssueText;
    /** 第一个 GridView */
    GridView gridRowOne;
    TextView nextIssueLabel;
    TextView nextIssueCountdown;
    TextView prizeText;
    /**
     * Lines of the latest draw result. Its first line is compared with each new 1544 result to
     * detect a new draw; null means no result has been shown yet, so the first one is always
     * displayed.
     */
    String[] lastWinningNumbers;
    String countdownText;
    ArrayList<BonusOption> rowOneItems;
    ArrayList<BonusOption> rowTwoItems;
    ArrayList<BonusOption> rowThreeItems;
    /**
     * Current play type, from 12 to 23. switchPlayMode stores it after setPlayHint and
     * resetSelection have run with the new value passed in as an argument.
     */
    int playType;
    RealInfoReply matchInfo;
    LinearLayout middleLayout;
    TextView rowOneExtraText;
    TextView rowTwoExtraText;
    TextView rowThreeExtraText;
    GridView gridRowTwo;
    LinkedList<MissionItemColumns> pageRowsD;
    LinkedList<MissionItemColumns> pageRowsE;
    LinkedList<MissionItemColumns> pageRowsF;
    LinkedList<MissionItemColumns> pageRowsG;
    ArrayList<View> frontPageViews;
    ArrayList<View> backPageViews;
    MissionView frontMissionView1;
    MissionView frontMissionView2;
    MissionView frontMissionView3;
    MissionView frontMissionView4;
    MissionView backMissionView1;
    MissionView backMissionView2;
    MissionView backMissionView3;
    BallLayout frontHeadRowsOne;
    BallLayout frontHeadRowsTwo;
    BallLayout frontHeadRowsThree;
    BallLayout frontHeadRowsFour;
    BallLayout backHeadRowsOne;
    BallLayout backHeadRowsTwo;
    BallLayout backHeadRowsThree;
    View frontPageTopView;
    View backPageTopView;
    private HistoryAdapter resultAdapter;
    TextView tipsText;
    /**
     * setPlayHint sets this to true for types 17 to 23 and to false for 12 to 16. showMissionPages
     * and fillRows read it to decide between the four-page chart set (rows A to D) and the
     * three-page set (rows E to G).
     */
    boolean isFrontGroupMode;
    ImageView backTopImageOne;
    ImageView backTopImageTwo;
    ImageView backTopImageThree;
    ImageView backTopImageFour;
    ImageView frontTopImageOne;
    ImageView frontTopImageTwo;
    ImageView frontTopImageThree;
    /**
     * Cleared whenever a 1583 result is handled, skipped or returned through onResponse.
     */
    boolean awaitingResponse;
    LinearLayout topClickLayout;
    LinkedList<MissionItemColumns> pageRowsA;
    LinkedList<MissionItemColumns> pageRowsB;
    LinkedList<MissionItemColumns> pageRowsC;
    GridView gridRowThree;
    LinearLayout rowOneLayout;
    LinearLayout rowTwoLayout;
    LinearLayout rowThreeLayout;
    ImageView shakeImage;
    /**
     * Rebuilt on every computeBonus call. Keys 0, 1 and 2 stand for rows one to three, and each
     * holds the two-digit labels of that row's checked balls. startIdleTimer passes it into the
     * ScoreLine it builds.
     */
    HashMap<Integer, Vector<String>> selectedNumbers;
    ArrayList<HistoryItem> winningItems;
    ArrayList<String> historyList;
    ListView historyListView;
    TextView issueNumberText;
    TextView lastWinNumberText;
    ImageView lastWinImage;
    GridItemAdapter rowOneAdapter;
    GridItemAdapter rowTwoAdapter;
    GridItemAdapter rowThreeAdapter;
    TimerTask refreshTask;
    /**
     * Bet count from LotteryBetHelper. It stays 0 when no computeBonus branch matches, and the
     * money label shows twice this value.
     */
    int selectedCount = 0;
    String comboText = null;
    /**
     * The minutes-and-seconds part of the remaining time. For example, a remainTime of "01:02:03"
     * leaves "02:03" here.
     */
    String countdownClock = "00:00";
    String pendingMessage = null;
    boolean autoRefresh = true;
    /**
     * Set when the issue reply carries an empty issue; updateCountdownText then shows a fixed grey
     * label in place of the countdown.
     */
    boolean isDeadlinePassed = false;
    /**
     * Makes sure the previous-issue draw request and the history request are queued only on the
     * first 1583 reply that has a current issue number.
     */
    boolean hasStartedCountdown = false;
    /**
     * Stays true until showMissionPages first builds pages. While it is true, the 805 result also
     * stores its details in missionIssues.
     */
    boolean needsViewSetup = true;
    /**
     * Seconds left in the current issue, computed as hours*3600 + minutes*60 + seconds from the
     * reply's remaining time.
     */
    long deadlineSeconds = 0L;
    boolean isFirstShow = true;
    /**
     * onPlayWaySelected sets this to 11 for standard picks, so applyRandomPick scans all eleven
     * balls of a row. Drag modes set it to -1.
     */
    int pickCount = 0;
    /**
     * The number of distinct values applyRandomPick asks RandomNumbers for. It runs from 1 to 8
     * for standard picks, depending on play type, and is -1 in drag modes, where random picking is
     * turned off.
     */
    int requiredCount2 = 0;
    int rowOneType = 1;
    int rowTwoType = 2;
    int rowThreeType = 3;
    int defaultType = 0;
    int currentType = rowOneType;
    /**
     * Reset to 0, together with resultIndexB, each time onActivityResult runs.
     */
    int resultIndexA = 0;
    int resultIndexB = 0;
    /**
     * Defaults to 90 and is replaced by the reply's interval field whenever that field is not
     * empty.
     */
    int countdownLimit = 90;
    /** 是否是胆拖 ? */
    boolean isDragMode = false;
    Handler countdownHandler = new ShiYiXuanWuTimerHandler(this);
    Handler timeHandler = new ShiYiXuanWuCountdownHandler(this);
    Handler refreshHandler = new ShiYiXuanWuEmptyHandler(this);
    Handler updateHandler = new ShiYiXuanWuSaleCountdownHandler(this);
    View.OnClickListener rowOneClickListener = new ShiYiXuanWuBallClickListener(this);
    DialogInterface.OnClickListener dialogClickListener = new DismissDialogListener(this);
    /**
     * The last two characters of issueNo, rebuilt by updateCountdownText and shown on the
     * next-issue label.
     */
    String issueTail = "";
    /**
     * When this is positive, each newly detected draw posts message 1 to countdownHandler.
     */
    int pendingCount = 0;
    /**
     * Cancelled in onDestroy if it has been set.
     */
    Timer refreshTimer = null;
    /**
     * Becomes true once an 805 result carries at least 11 entries under key 26.
     */
    Boolean hasBonusData = false;
    View.OnClickListener rowOneTouchListener = new ShiYiXuanWuFirstTabClickListener(this);
    View.OnClickListener rowTwoTouchListener = new ShiYiXuanWuSecondTabClickListener(this);
    View.OnClickListener rowThreeTouchListener = new ShiYiXuanWuThirdTabClickListener(this);

    /**
     * Builds a launch intent carrying a bet list, the play way and the bet way, with
     * EXTRA_IS_CHAODAN set to true. It differs from newBonusIntent only in that flag and in
     * leaving out EXTRA_LUCK.
     */
    public static Intent newIntentWithList(Context context, String issue, String playWay,
            String betWay, ArrayList<ScoreLine> ballList, String lotteryId) {
        Intent intent = new Intent(context, ShiYiXuanWuActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ISSUE, issue);
        bundle.putBoolean(EXTRA_IS_CHAODAN, true);
        bundle.putSerializable(EXTRA_BALL_LIST, ballList);
        bundle.putString(EXTRA_PLAY_WAY, playWay);
        bundle.putString(EXTRA_BET_WAY, betWay);
        bundle.putString(EXTRA_LOTTERY_ID, lotteryId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builds a plain launch intent with the issue, the lottery id and the EXTRA_IS_HEMAI flag. It
     * carries no ball list, play way or bet way, so onCreate falls back on the play way it finds.
     */
    public static Intent newIntent(Context context, String issue, boolean isHemai,
            String lotteryId) {
        Intent intent = new Intent(context, ShiYiXuanWuActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ISSUE, issue);
        bundle.putBoolean(EXTRA_IS_HEMAI, isHemai);
        bundle.putString(EXTRA_LOTTERY_ID, lotteryId);
        intent.putExtras(bundle);
        return intent;
    }

    /** 根据已选号码计算注数和投注内容 */
    private void computeBonus(byte playType, boolean dragMode) {
        // Recounts from scratch on every call. The checked balls of each row are gathered as
        // two-digit strings, and the play type then picks a branch: row one alone for the
        // single-row types, rows one and two with 26 as the second type in drag mode, two position
        // rows for 13 and three for 15. Setting the count to zero first means a selection that
        // meets no branch reports zero bets rather than the old count. For example, type 13 with
        // row two empty gives 0.
        this.selectedCount = 0;
        // A new map is made on each call instead of clearing the old one.
        this.selectedNumbers = new HashMap<Integer, Vector<String>>();
        Vector<String> rowOneNumbers = new Vector<String>();
        Vector<String> rowTwoNumbers = new Vector<String>();
        Vector<String> rowThreeNumbers = new Vector<String>();
        // Each row is scanned in ball order, so its vector comes out ascending. For example,
        // tapping 07, 02 and 10 still yields "02", "07", "10".
        for (int i = 0; i < getRowItems(1).size(); i++) {
            if (getRowItems(1).get(i).isChecked()) {
                rowOneNumbers.add(StringUtils.formatNumber(getRowItems(1).get(i).getNumber()));
            }
        }
        for (int i = 0; i < getRowItems(2).size(); i++) {
            if (getRowItems(2).get(i).isChecked()) {
                rowTwoNumbers.add(StringUtils.formatNumber(getRowItems(2).get(i).getNumber()));
            }
        }
        for (int i = 0; i < getRowItems(3).size(); i++) {
            if (getRowItems(3).get(i).isChecked()) {
                rowThreeNumbers.add(StringUtils.formatNumber(getRowItems(3).get(i).getNumber()));
            }
        }
        if ((playType == 17 || playType == 18 || playType == 19 || playType == 20 || playType == 21
                || playType == 22 || playType == 23 || playType == 12 || playType == 14
                || playType == 16 && !dragMode) && rowOneNumbers.size() != 0) {
            // Single-row case: only key 0 is filled, and countBets and formatBetNumbers get the
            // play type as both of their type arguments.
            this.selectedNumbers.put(0, rowOneNumbers);
            this.selectedCount = LotteryBetHelper.countBets(this.selectedNumbers, playType, playType);
            this.comboText = LotteryBetHelper.formatBetNumbers(this.selectedNumbers, playType, playType);
            FileLogger.logDebug("", "" + this.comboText);
            logDebug("" + this.selectedCount);
        }
        if ((playType == 17 || playType == 18 || playType == 19 || playType == 20 || playType == 14
                || playType == 16) && dragMode && rowOneNumbers.size() != 0 && rowTwoNumbers.size() != 0) {
            // Drag case: both rows must be non-empty, and 26 is passed as the second type. If the
            // branch above has also run, this one overwrites its map entries, its count and its
            // combo text.
            this.selectedNumbers.put(0, rowOneNumbers);
            this.selectedNumbers.put(1, rowTwoNumbers);
            this.selectedCount = LotteryBetHelper.countBets(this.selectedNumbers, playType, (byte) 26);
            this.comboText = LotteryBetHelper.formatBetNumbers(this.selectedNumbers, playType, (byte) 26);
            logDebug("" + this.selectedCount);
        }
        if (playType == 13) {
            // Type 13 needs both rows non-empty. Because of the else-if, type 15 is tested only
            // when the type is not 13.
            if (rowOneNumbers.size() != 0 && rowTwoNumbers.size() != 0) {
                this.selectedNumbers.put(0, rowOneNumbers);
                this.selectedNumbers.put(1, rowTwoNumbers);
                this.selectedCount = LotteryBetHelper.countBets(this.selectedNumbers, playType, playType);
                this.comboText = LotteryBetHelper.formatBetNumbers(this.selectedNumbers, playType, playType);
                FileLogger.logDebug("", "" + this.comboText);
                logDebug("" + this.selectedCount);
            }
        } else if (playType == 15 && rowOneNumbers.size() != 0 && rowTwoNumbers.size() != 0
                && rowThreeNumbers.size() != 0) {
            // Type 15 needs all three rows non-empty and fills keys 0, 1 and 2.
            this.selectedNumbers.put(0, rowOneNumbers);
            this.selectedNumbers.put(1, rowTwoNumbers);
            this.selectedNumbers.put(2, rowThreeNumbers);
            this.selectedCount = LotteryBetHelper.countBets(this.selectedNumbers, playType, playType);
            this.comboText = LotteryBetHelper.formatBetNumbers(this.selectedNumbers, playType, playType);
            logDebug("" + this.selectedCount);
        }
        // Pushes the count to the confirm-button state, the bet-count label and the money label in
        // a single call.
        setSelectedCount(this.selectedCount);
    }

    /**
     * Reshapes the pick board for a play type. It refreshes the hint and the random-pick state,
     * clears all picks, stores the type and shows one, two or three rows. Type 23 gets a fresh
     * row-one adapter in mode 8. It always ends on the pick board with the charts hidden.
     */
    private void switchPlayMode(int playType, boolean dragMode) {
        this.isDragMode = dragMode;
        if (this.isDragMode) {
            this.betWay = "";
        } else {
            this.betWay = "";
        }
        // setPlayHint also sets isFrontGroupMode, which decides the chart layout the next time
        // showMissionPages runs.
        setPlayHint(playType);
        // Unchecks all three rows and zeroes the count, so picks made under the old type never
        // carry into the new one.
        resetSelection();
        this.playType = playType;
        // Each switch resets row one's adapter to mode 0. Only type 23 raises the mode to 8, on a
        // new adapter, and that adapter stays bound to the grid after later switches, with its
        // mode reset here.
        this.rowOneAdapter.rowMode = 0;
        this.rowOneAdapter.notifyDataSetChanged();
        // Default button state for a standard pick. The drag branch below changes it to (true,
        // false).
        updateConfirmButton(true, true);
        // The shake image is shown by default, and only the drag branch hides it again.
        this.shakeImage.setVisibility(View.VISIBLE);
        if (playType == 17 && !this.isDragMode) {
            // Standard types 17 to 22 share this layout: row one is shown and the hint and extra
            // texts are cleared.
            this.rowOneLayout.setVisibility(View.VISIBLE);
            this.rowTwoLayout.setVisibility(View.GONE);
            this.rowThreeLayout.setVisibility(View.GONE);
            this.hintTextOne.setText("");
            this.rowOneExtraText.setText("");
            this.rowTwoExtraText.setText("");
            this.rowThreeExtraText.setText("");
        } else if (playType == 18 && !this.isDragMode) {
            this.rowOneLayout.setVisibility(View.VISIBLE);
            this.rowTwoLayout.setVisibility(View.GONE);
            this.rowThreeLayout.setVisibility(View.GONE);
            this.hintTextOne.setText("");
            this.rowOneExtraText.setText("");
            this.rowTwoExtraText.setText("");
            this.rowThreeExtraText.setText("");
        } else if (playType == 19 && !this.isDragMode) {
            this.rowOneLayout.setVisibility(View.VISIBLE);
            this.rowTwoLayout.setVisibility(View.GONE);
            this.rowThreeLayout.setVisibility(View.GONE);
            this.hintTextOne.setText("");
            this.rowOneExtraText.setText("");
            this.rowTwoExtraText.setText("");
            this.rowThreeExtraText.setText("");
        } else if (playType == 20 && !this.isDragMode) {
            this.rowOneLayout.setVisibility(View.VISIBLE);
            this.rowTwoLayout.setVisibility(View.GONE);
            this.rowThreeLayout.setVisibility(View.GONE);
            this.hintTextOne.setText("");
            this.rowOneExtraText.setText("");
            this.rowTwoExtraText.setText("");
            this.rowThreeExtraText.setText("");
        } else if (playType == 21 && !this.isDragMode) {
            this.rowOneLayout.setVisibility(View.VISIBLE);
            this.rowTwoLayout.setVisibility(View.GONE);
            this.rowThreeLayout.setVisibility(View.GONE);
            this.hintTextOne.setText("");
            this.rowOneExtraText.setText("");
            this.rowTwoExtraText.setText("");
            this.rowThreeExtraText.setText("");
        } else if (playType == 22 && !this.isDragMode) {
            this.rowOneLayout.setVisibility(View.VISIBLE);
            this.rowTwoLayout.setVisibility(View.GONE);
            this.rowThreeLayout.setVisibility(View.GONE);
            this.hintTextOne.setText("");
            this.rowOneExtraText.setText("");
            this.rowTwoExtraText.setText("");
            this.rowThreeExtraText.setText("");
        } else if (playType == 23 && !this.isDragMode) {
            this.rowOneLayout.setVisibility(View.VISIBLE);
            this.rowTwoLayout.setVisibility(View.GONE);
            this.rowThreeLayout.setVisibility(View.GONE);
            // Type 23 builds a new row-one adapter over the same row-one list and listeners, binds
            // it to the grid, and then sets mode 8 on it.
            this.rowOneAdapter = new GridItemAdapter(this, getRowItems(1), 1, this.rowOneClickListener,
                    this.rowOneTouchListener);
            this.gridRowOne.setAdapter(this.rowOneAdapter);
            this.rowOneAdapter.rowMode = 8;
            this.rowOneAdapter.notifyDataSetChanged();
            this.hintTextOne.setText("");
            this.rowOneExtraText.setText("");
            this.rowTwoExtraText.setText("");
            this.rowThreeExtraText.setText("");
        } else if (playType == 12) {
            // Type 12 shows only row one, whatever the drag flag is.
            this.rowOneLayout.setVisibility(View.VISIBLE);
            this.rowTwoLayout.setVisibility(View.GONE);
            this.rowThreeLayout.setVisibility(View.GONE);
            this.hintTextOne.setText("");
            this.rowOneExtraText.setText("");
        } else if (playType == 13) {
            // Type 13 shows rows one and two and clears both hint texts.
            this.rowOneLayout.setVisibility(View.VISIBLE);
            this.rowTwoLayout.setVisibility(View.VISIBLE);
            this.rowThreeLayout.setVisibility(View.GONE);
            this.hintTextOne.setText("");
            this.hintTextTwo.setText("");
            this.rowOneExtraText.setText("");
            this.rowTwoExtraText.setText("");
        } else if (playType == 15) {
            // Type 15 shows all three rows and clears all three hint and extra texts.
            this.rowOneLayout.setVisibility(View.VISIBLE);
            this.rowTwoLayout.setVisibility(View.VISIBLE);
            this.rowThreeLayout.setVisibility(View.VISIBLE);
            this.hintTextOne.setText("");
            this.hintTextTwo.setText("");
            this.hintTextThree.setText("");
            this.rowOneExtraText.setText("");
            this.rowTwoExtraText.setText("");
            this.rowThreeExtraText.setText("");
        } else if (playType == 14 && !this.isDragMode) {
            this.rowOneLayout.setVisibility(View.VISIBLE);
            this.rowTwoLayout.setVisibility(View.GONE);
            this.rowThreeLayout.setVisibility(View.GONE);
            this.hintTextOne.setText("");
            this.rowOneExtraText.setText("");
        } else if (playType == 16 && !this.isDragMode) {
            this.rowOneLayout.setVisibility(View.VISIBLE);
            this.rowTwoLayout.setVisibility(View.GONE);
            this.rowThreeLayout.setVisibility(View.GONE);
            this.hintTextOne.setText("");
            this.rowOneExtraText.setText("");
        } else if (LotteryUtils.containsInt(playType, new int[]{}) && this.isDragMode) {
            // Drag layout: rows one and two are shown, the shake image is hidden and the second
            // hint is a fixed string. The first hint is then picked per type, with 17 and 14
            // sharing one text, 18 and 16 another, and 19 and 20 each having their own.
            this.shakeImage.setVisibility(View.GONE);
            updateConfirmButton(true, false);
            this.hintTextTwo.setText("\u6211\u8ba4\u4e3a\u53ef\u80fd\u51fa\u7684\u53f7\u7801");
            this.rowOneLayout.setVisibility(View.VISIBLE);
            this.rowTwoLayout.setVisibility(View.VISIBLE);
            this.rowThreeLayout.setVisibility(View.GONE);
            this.rowOneExtraText.setText("");
            this.rowTwoExtraText.setText("");
            if (playType == 17 || playType == 14) {
                this.hintTextOne.setText("\u6211\u8ba4\u4e3a\u5fc5\u51fa\u7684\u53f7\u7801\u90091\u4e2a");
            }
            if (playType == 18 || playType == 16) {
                this.hintTextOne.setText(
                        "\u6211\u8ba4\u4e3a\u5fc5\u51fa\u7684\u53f7\u7801\u81f3\u5c11\u90091\u4e2a\uff0c\u6700\u591a2\u4e2a");
            }
            if (playType == 19) {
                this.hintTextOne.setText(
                        "\u6211\u8ba4\u4e3a\u5fc5\u51fa\u7684\u53f7\u7801\u81f3\u5c11\u90091\u4e2a\uff0c\u6700\u591a3\u4e2a");
            }
            if (playType == 20) {
                this.hintTextOne.setText(
                        "\u6211\u8ba4\u4e3a\u5fc5\u51fa\u7684\u53f7\u7801\u81f3\u5c11\u90091\u4e2a\uff0c\u6700\u591a4\u4e2a");
            }
        }
        // Leaving a play-type switch always returns to the pick board: the chart header and pager
        // are hidden and the bottom layout is shown.
        this.missionHead.setVisibility(View.GONE);
        this.missionPager.setVisibility(View.GONE);
        this.bottomLayout.setVisibility(View.VISIBLE);
        // A new ScrollSnapTouchListener replaces the one installed in onCreate.
        this.scrollView.setOnTouchListener(new ScrollSnapTouchListener(this));
        // Posts message 2 to refreshHandler after the rows have been laid out.
        this.refreshHandler.sendEmptyMessage(2);
    }

    /** 清空遗漏数据并重置所有号码的遗漏值 */
    static void clearMissingValues(ShiYiXuanWuActivity activity) {
        // Static so that helpers holding the activity can call it. It clears the missing-value
        // maps reached through the getters, sets each ball's selected index to -1 in every row its
        // branch touches, recomputes highlighting and redraws all three grids.
        activity.getFirstRowResults().clear();
        activity.getSecondRowResults().clear();
        activity.getSecondRowBonus().clear();
        activity.getThirdRowResults().clear();
        activity.getThirdRowBonus().clear();
        if (LotteryUtils.containsInt(activity.playType, new int[]{})) {
            int size = activity.getRowItems(1).size();
            for (int i = 0; i < size; i++) {
                activity.getRowItems(1).get(i).setSelectedIndex(-1);
                activity.getRowItems(2).get(i).setSelectedIndex(-1);
                activity.getRowItems(3).get(i).setSelectedIndex(-1);
            }
        } else if (LotteryUtils.containsInt(activity.playType, new int[]{})) {
            int size = activity.getRowItems(1).size();
            for (int i = 0; i < size; i++) {
                activity.getRowItems(1).get(i).setSelectedIndex(-1);
            }
        } else if (LotteryUtils.containsInt(activity.playType, new int[]{})) {
            int size = activity.getRowItems(1).size();
            for (int i = 0; i < size; i++) {
                activity.getRowItems(1).get(i).setSelectedIndex(-1);
                activity.getRowItems(2).get(i).setSelectedIndex(-1);
                activity.getRowItems(3).get(i).setSelectedIndex(-1);
            }
        } else {
            // The fallback branch walks indices 0 to 10 of every row, which relies on each row
            // holding the eleven balls that getRowItems builds.
            for (int i = 0; i < 11; i++) {
                activity.getRowItems(1).get(i).setSelectedIndex(-1);
                activity.getRowItems(2).get(i).setSelectedIndex(-1);
                activity.getRowItems(3).get(i).setSelectedIndex(-1);
            }
        }
        // Highlighting is recomputed per row after the indices have changed and before the
        // adapters redraw.
        highlightMax(activity.getRowItems(1));
        highlightMax(activity.getRowItems(2));
        highlightMax(activity.getRowItems(3));
        activity.rowOneAdapter.notifyDataSetChanged();
        activity.rowTwoAdapter.notifyDataSetChanged();
        activity.rowThreeAdapter.notifyDataSetChanged();
    }

    /**
     * Static bridge into the private computeBonus for callers that hold the activity.
     */
    static void computeBonusFor(ShiYiXuanWuActivity activity, byte playType, boolean dragMode) {
        activity.computeBonus(playType, dragMode);
    }

    /**
     * Checks every option in the given list. Like uncheckAll, it neither refreshes an adapter nor
     * recounts bets, so the caller has to do both.
     */
    static void checkAll(ArrayList<BonusOption> items) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(true);
        }
    }

    /**
     * Created on first access, so the clear calls in clearMissingValues and in the 805 result work
     * even before any data has arrived. The other map and page-row getters follow the same
     * pattern.
     */
    final SparseArray<Integer> getSecondRowResults() {
        if (this.secondRowResults == null) {
            this.secondRowResults = new SparseArray<Integer>();
        }
        return this.secondRowResults;
    }

    final SparseArray<Integer> getSecondRowBonus() {
        if (this.secondRowBonus == null) {
            this.secondRowBonus = new SparseArray<Integer>();
        }
        return this.secondRowBonus;
    }

    final SparseArray<Integer> getThirdRowResults() {
        if (this.thirdRowResults == null) {
            this.thirdRowResults = new SparseArray<Integer>();
        }
        return this.thirdRowResults;
    }

    final SparseArray<Integer> getThirdRowBonus() {
        if (this.thirdRowBonus == null) {
            this.thirdRowBonus = new SparseArray<Integer>();
        }
        return this.thirdRowBonus;
    }

    /**
     * Switches to the chart view and builds pager pages for the current isFrontGroupMode: four
     * pages with BallLayout types 7 to 10 when it is true, three pages with types 11 to 13
     * otherwise. Header views are built only when needsViewSetup is true, while page views and
     * BallLayouts are rebuilt on every call. Rows are filled whenever missionIssues is non-empty.
     */
    private void showMissionPages() {
        this.missionHead.setVisibility(View.VISIBLE);
        this.missionPager.setVisibility(View.VISIBLE);
        this.bottomLayout.setVisibility(View.GONE);
        // Both branches below clear needsViewSetup, so the two header views are inflated and added
        // to missionHead only on a call that finds it true.
        if (this.needsViewSetup) {
            this.frontPageTopView = this.inflater.inflate(R.layout.mission_syxw_top_qian, null);
            this.backPageTopView = this.inflater.inflate(R.layout.mission_syxw_top_ren, null);
            this.backTopImageOne = (ImageView) this.backPageTopView.findViewById(R.id.syxw_top_one);
            this.backTopImageTwo = (ImageView) this.backPageTopView.findViewById(R.id.syxw_top_two);
            this.backTopImageThree = (ImageView) this.backPageTopView.findViewById(R.id.syxw_top_three);
            this.backTopImageFour = (ImageView) this.backPageTopView.findViewById(R.id.syxw_top_four);
            this.frontTopImageOne = (ImageView) this.frontPageTopView.findViewById(R.id.syxw_top_one_qian);
            this.frontTopImageTwo = (ImageView) this.frontPageTopView.findViewById(R.id.syxw_top_two_qian);
            this.frontTopImageThree = (ImageView) this.frontPageTopView.findViewById(R.id.syxw_top_three_qian);
            this.missionHead.addView(this.backPageTopView);
            this.missionHead.addView(this.frontPageTopView);
        }
        if (this.isFrontGroupMode) {
            // When true, backPageTopView is shown with only its first image visible, and
            // frontPageTopView is hidden.
            this.backPageTopView.setVisibility(View.VISIBLE);
            this.frontPageTopView.setVisibility(View.GONE);
            this.backTopImageOne.setVisibility(View.VISIBLE);
            this.backTopImageTwo.setVisibility(View.INVISIBLE);
            this.backTopImageThree.setVisibility(View.INVISIBLE);
            this.backTopImageFour.setVisibility(View.INVISIBLE);
            this.frontPageViews = new ArrayList<View>();
            View pageOne = this.inflater.inflate(R.layout.missionview_syxw, null);
            View pageTwo = this.inflater.inflate(R.layout.missionview_syxw, null);
            View pageThree = this.inflater.inflate(R.layout.missionview_syxw, null);
            View pageFour = this.inflater.inflate(R.layout.missionview_syxw, null);
            this.frontMissionView1 = (MissionView) pageOne.findViewById(R.id.mission_tv_missionview);
            this.frontMissionView2 = (MissionView) pageTwo.findViewById(R.id.mission_tv_missionview);
            this.frontMissionView3 = (MissionView) pageThree.findViewById(R.id.mission_tv_missionview);
            this.frontMissionView4 = (MissionView) pageFour.findViewById(R.id.mission_tv_missionview);
            // Each BallLayout gets 30 and the shared head-height dimension. fillRows later sets
            // its index to the issue count and reruns its layout.
            this.frontHeadRowsOne = new BallLayout(BallLayout.LAYOUT_TYPE_7, this, 30,
                    (int) getDimension(R.dimen.mission_ssq_headheight));
            this.frontHeadRowsTwo = new BallLayout(BallLayout.LAYOUT_TYPE_8, this, 30,
                    (int) getDimension(R.dimen.mission_ssq_headheight));
            this.frontHeadRowsThree = new BallLayout(BallLayout.LAYOUT_TYPE_9, this, 30,
                    (int) getDimension(R.dimen.mission_ssq_headheight));
            this.frontHeadRowsFour = new BallLayout(BallLayout.LAYOUT_TYPE_10, this, 30,
                    (int) getDimension(R.dimen.mission_ssq_headheight));
            this.frontPageViews.add(pageOne);
            this.frontPageViews.add(pageTwo);
            this.frontPageViews.add(pageThree);
            this.frontPageViews.add(pageFour);
            // The pager gets a new adapter over the freshly inflated pages.
            this.missionPager.setAdapter(new MissionPagerAdapter(this, this.frontPageViews));
            this.needsViewSetup = false;
        } else {
            this.backPageTopView.setVisibility(View.GONE);
            this.frontPageTopView.setVisibility(View.VISIBLE);
            this.frontTopImageOne.setVisibility(View.VISIBLE);
            this.frontTopImageTwo.setVisibility(View.INVISIBLE);
            this.frontTopImageThree.setVisibility(View.INVISIBLE);
            this.backPageViews = new ArrayList<View>();
            View pageOne = this.inflater.inflate(R.layout.missionview_syxw, null);
            View pageTwo = this.inflater.inflate(R.layout.missionview_syxw, null);
            View pageThree = this.inflater.inflate(R.layout.missionview_syxw, null);
            this.backMissionView1 = (MissionView) pageOne.findViewById(R.id.mission_tv_missionview);
            this.backMissionView2 = (MissionView) pageTwo.findViewById(R.id.mission_tv_missionview);
            this.backMissionView3 = (MissionView) pageThree.findViewById(R.id.mission_tv_missionview);
            this.backHeadRowsOne = new BallLayout(BallLayout.LAYOUT_TYPE_11, this, 30,
                    (int) getDimension(R.dimen.mission_ssq_headheight));
            this.backHeadRowsTwo = new BallLayout(BallLayout.LAYOUT_TYPE_12, this, 30,
                    (int) getDimension(R.dimen.mission_ssq_headheight));
            this.backHeadRowsThree = new BallLayout(BallLayout.LAYOUT_TYPE_13, this, 30,
                    (int) getDimension(R.dimen.mission_ssq_headheight));
            this.backPageViews.add(pageOne);
            this.backPageViews.add(pageTwo);
            this.backPageViews.add(pageThree);
            this.missionPager.setAdapter(new MissionPagerAdapter(this, this.backPageViews));
            this.needsViewSetup = false;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.missionPager
                .getLayoutParams();
        // Leaves room for 30 chart rows of the item height plus 2 pixels each. For example, a
        // 40-pixel item gives (40 + 2) * 30 = 1260 pixels.
        layoutParams.height = (getResources().getDimensionPixelSize(R.dimen.mission_item_yilou_height) + 2)
                * 30;
        this.missionPager.setLayoutParams(layoutParams);
        // Always reopens on the first page.
        this.missionPager.setCurrentItem(0);
        // Links the pager and its header to scrollView and then sets the page-change listener.
        this.scrollView.attachPager(this.missionPager, this.missionHead);
        this.missionPager.setOnPageChangeListener(new ShiYiXuanWuPageChangeListener(this));
        // Rows are filled only when history exists, and the layout runnable is posted to
        // missionHead so that it runs after the header has been laid out.
        if (this.missionIssues != null && this.missionIssues.size() != 0) {
            fillRows(this.missionIssues);
            this.missionHead.post(new ShiYiXuanWuLayoutRunnable(this));
        }
    }

    /** 第一行已选的号码在第二行中标记出来 */
    final ArrayList<BonusOption> syncRowTwo() {
        // Tag 0 marks each row-two ball whose same-index ball in row one is checked, and -1 marks
        // the rest. Index pairing works because both rows list the numbers 1 to 11 in order. It
        // returns the row-two list itself, which callers assign to that row's adapter.
        for (int i = 0; i < getRowItems(1).size(); i++) {
            if (getRowItems(1).get(i).isChecked()) {
                getRowItems(2).get(i).setTag(0);
            } else {
                getRowItems(2).get(i).setTag(-1);
            }
        }
        return getRowItems(2);
    }

    /** 第二行已选的号码在第一行中标记出来 */
    final ArrayList<BonusOption> syncRowOne() {
        // Mirror of syncRowTwo: row-two checks set the row-one tags to 0, and every other row-one
        // ball gets -1.
        for (int i = 0; i < getRowItems(2).size(); i++) {
            if (getRowItems(2).get(i).isChecked()) {
                getRowItems(1).get(i).setTag(0);
            } else {
                getRowItems(1).get(i).setTag(-1);
            }
        }
        return getRowItems(1);
    }

    /**
     * Clears the picks, asks RandomNumbers for requiredCount2 distinct values with pickCount as
     * the second argument, checks the matching balls, then recounts and redraws. A RandomException
     * is printed and leaves the board cleared with a zero count, because resetSelection has
     * already run.
     */
    private void applyRandomPick() {
        resetSelection();
        int[] arrayOfInt;
        try {
            arrayOfInt = RandomNumbers.randomUniqueNumbers(this.requiredCount2, this.pickCount);
        } catch (RandomException e) {
            e.printStackTrace();
            arrayOfInt = null;
        }
        if (arrayOfInt != null) {
            // Types other than 13 and 15 put every drawn value into row one. For example,
            // requiredCount2 = 3 drawing 2, 5 and 9 checks 02, 05 and 09.
            if (this.playType != 13 && this.playType != 15) {
                for (int i = 0; i < arrayOfInt.length; i++) {
                    for (int k = 0; k < this.pickCount; k++) {
                        BonusOption option = getRowItems(1).get(k);
                        if (arrayOfInt[i] == option.getNumber()) {
                            getRowItems(1).get(k).setChecked(true);
                        }
                    }
                }
            } else {
                // Positional types: value i goes to row i+1. onPlayWaySelected sets requiredCount2
                // to 2 for type 13 and 3 for type 15, so each visible row gets exactly one ball.
                for (int i = 0; i < this.requiredCount2; i++) {
                    for (int k = 0; k < this.pickCount; k++) {
                        BonusOption option = getRowItems(i + 1).get(k);
                        if (arrayOfInt[i] == option.getNumber()) {
                            getRowItems(i + 1).get(k).setChecked(true);
                        }
                    }
                }
            }
            // Recounts only after the checks have been set, so the bet count and combo text match
            // the random pick.
            computeBonus((byte) this.playType, this.isDragMode);
            notifyAllAdapters();
        }
    }

    /**
     * Unchecks rows 1 to 3, zeroes the count, re-syncs the cross-row tags and redraws. With
     * nothing checked, both sync calls set every tag to -1.
     */
    private void resetSelection() {
        for (int i = 1; i < 4; i++) {
            clearSelections(getRowItems(i));
        }
        setSelectedCount(0);
        // The adapters take the lists returned by the sync methods, which are the row lists
        // themselves with fresh tags.
        this.rowOneAdapter.items = syncRowOne();
        this.rowTwoAdapter.items = syncRowTwo();
        notifyAllAdapters();
    }

    /**
     * Redraws all three grids. Callers use it after changing check flags in bulk.
     */
    final void notifyAllAdapters() {
        this.rowOneAdapter.notifyDataSetChanged();
        this.rowTwoAdapter.notifyDataSetChanged();
        this.rowThreeAdapter.notifyDataSetChanged();
    }

    /**
     * Refreshes the next-issue label and the countdown. issueTail keeps the last two characters of
     * issueNo, so "12345678" gives "78", and a shorter issueNo keeps the previous tail. Once the
     * deadline has passed, only a grey fixed label is shown.
     */
    final void updateCountdownText() {
        if (this.issueNo.length() >= 2) {
            this.issueTail = this.issueNo.substring(this.issueNo.length() - 2, this.issueNo.length());
        }
        if (this.isDeadlinePassed) {
            this.nextIssueLabel.setText(Html.fromHtml("<font color='#838383'>\u5f53\u65e5\u622a\u671f</font>"));
        } else if (this.countdownText.equals("")) {
            // The empty-text case is tested before the substring parse below, so an empty
            // countdown never reaches substring and is shown in grey.
            this.nextIssueLabel.setText("" + this.issueTail + "");
            this.nextIssueCountdown.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/QuartzType.ttf"));
            this.nextIssueCountdown.setText(Html.fromHtml("<font color='#838383'>" + this.countdownText + "</font>"));
        } else if (Integer.valueOf(this.countdownText.substring(0, 2)).intValue() == 0) {
            // When the first two characters parse to 0 the text turns orange. For example, "00:45"
            // is orange and "01:10" falls through to grey.
            this.nextIssueLabel.setText("" + this.issueTail + "");
            // The digital font is loaded from assets on each call in every branch that shows the
            // countdown.
            this.nextIssueCountdown.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/QuartzType.ttf"));
            this.nextIssueCountdown.setText(Html.fromHtml("<font color='#ff6c00'>" + this.countdownText + "</font>"));
        } else {
            this.nextIssueLabel.setText("" + this.issueTail + "");
            this.nextIssueCountdown.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/QuartzType.ttf"));
            this.nextIssueCountdown.setText(Html.fromHtml("<font color='#838383'>" + this.countdownText + "</font>"));
        }
    }

    /** 把遗漏值写回到各行号码上 */
    private void restoreSelection() {
        // Copies per-number missing values from the map chosen by play type onto each ball's
        // selected index. Keys 1 to 11 map to list indices 0 to 10. It then re-highlights,
        // re-syncs the cross-row tags and redraws. Each branch first checks that its map holds at
        // least 11 entries and otherwise skips the copy.
        if (LotteryUtils.containsInt(this.playType, new int[]{})) {
            int k = getRowItems(1).size();
            if (getFirstRowBonus().size() >= 11) {
                for (int i = 0; i < k; i++) {
                    getRowItems(1).get(i).setSelectedIndex(getFirstRowBonus().get(i + 1).intValue());
                    getRowItems(2).get(i).setSelectedIndex(getSecondRowResults().get(i + 1).intValue());
                    getRowItems(3).get(i).setSelectedIndex(getSecondRowBonus().get(i + 1).intValue());
                }
            }
        } else if (LotteryUtils.containsInt(this.playType, new int[]{})) {
            int k = getRowItems(1).size();
            if (getThirdRowResults().size() >= 11) {
                for (int i = 0; i < k; i++) {
                    getRowItems(1).get(i).setSelectedIndex(getThirdRowResults().get(i + 1).intValue());
                    getRowItems(2).get(i).setSelectedIndex(getThirdRowResults().get(i + 1).intValue());
                }
            }
        } else if (LotteryUtils.containsInt(this.playType, new int[]{})) {
            int k = getRowItems(1).size();
            if (getThirdRowBonus().size() >= 11) {
                for (int i = 0; i < k; i++) {
                    getRowItems(1).get(i).setSelectedIndex(getThirdRowBonus().get(i + 1).intValue());
                    getRowItems(2).get(i).setSelectedIndex(getThirdRowBonus().get(i + 1).intValue());
                    getRowItems(3).get(i).setSelectedIndex(getThirdRowBonus().get(i + 1).intValue());
                }
            }
        } else {
            // The fallback needs exactly 11 entries and returns early otherwise, before
            // highlighting and redrawing. For example, 10 entries leave the balls and grids as
            // they were.
            int k = getFirstRowResults().size();
            if (k != 11) {
                return;
            }
            for (int i = 0; i < k; i++) {
                // The same value goes to all three rows, because this map holds one value per
                // number.
                getRowItems(1).get(i).setSelectedIndex(getFirstRowResults().get(i + 1).intValue());
                getRowItems(2).get(i).setSelectedIndex(getFirstRowResults().get(i + 1).intValue());
                getRowItems(3).get(i).setSelectedIndex(getFirstRowResults().get(i + 1).intValue());
            }
        }
        highlightMax(getRowItems(1));
        highlightMax(getRowItems(2));
        highlightMax(getRowItems(3));
        this.rowOneAdapter.items = syncRowOne();
        this.rowTwoAdapter.items = syncRowTwo();
        this.rowOneAdapter.notifyDataSetChanged();
        this.rowTwoAdapter.notifyDataSetChanged();
        this.rowThreeAdapter.notifyDataSetChanged();
    }

    final SparseArray<Integer> getFirstRowResults() {
        if (this.firstRowResults == null) {
            this.firstRowResults = new SparseArray<Integer>();
        }
        return this.firstRowResults;
    }

    private SparseArray<Integer> getFirstRowBonus() {
        if (this.firstRowBonus == null) {
            this.firstRowBonus = new SparseArray<Integer>();
        }
        return this.firstRowBonus;
    }

    /**
     * Like newIntentWithList, but with EXTRA_IS_CHAODAN set to false and EXTRA_LUCK set to true.
     */
    public static Intent newBonusIntent(Context context, String issue, String playWay,
            String betWay, ArrayList<ScoreLine> ballList, String lotteryId) {
        Intent intent = new Intent(context, ShiYiXuanWuActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ISSUE, issue);
        bundle.putBoolean(EXTRA_IS_CHAODAN, false);
        bundle.putBoolean(EXTRA_LUCK, true);
        bundle.putSerializable(EXTRA_BALL_LIST, ballList);
        bundle.putString(EXTRA_PLAY_WAY, playWay);
        bundle.putString(EXTRA_BET_WAY, betWay);
        bundle.putString(EXTRA_LOTTERY_ID, lotteryId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Static wrapper around clearSelections, for callers outside this class. Like checkAll, it
     * does not recount or redraw.
     */
    static void uncheckAll(ArrayList<BonusOption> items) {
        clearSelections(items);
    }

    private static void clearSelections(ArrayList<BonusOption> items) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(false);
        }
    }

    /**
     * Zeroes the count through setSelectedCount, which also resets the button state and the
     * labels.
     */
    static void clearSelectedCount(ShiYiXuanWuActivity activity) {
        activity.setSelectedCount(0);
    }

    /**
     * Rebuilds the chart row lists from issue details. Front mode fills lists A to D from four
     * comma-separated fields of each issue, and back mode fills E to G from three other fields
     * plus the result codes. In each field a "0" becomes a colored ball, and any other value is
     * shown as plain text.
     */
    private void fillRows(ArrayList<LotteryDetail> issues) {
        if (this.isFrontGroupMode) {
            // Lists are cleared before refilling, so repeated calls never stack old rows.
            getPageRowsA().clear();
            getPageRowsB().clear();
            getPageRowsC().clear();
            getPageRowsD().clear();
            // A BallLayout's index follows the issue count, and computeLayout reruns only when
            // that count changes. For example, a second call with the same 30 issues skips the
            // relayout.
            if (issues.size() != this.frontHeadRowsOne.getIndex()) {
                this.frontHeadRowsOne.setIndex(issues.size());
                this.frontHeadRowsOne.computeLayout(this);
            }
            if (issues.size() != this.frontHeadRowsTwo.getIndex()) {
                this.frontHeadRowsTwo.setIndex(issues.size());
                this.frontHeadRowsTwo.computeLayout(this);
            }
            if (issues.size() != this.frontHeadRowsThree.getIndex()) {
                this.frontHeadRowsThree.setIndex(issues.size());
                this.frontHeadRowsThree.computeLayout(this);
            }
            if (issues.size() != this.frontHeadRowsFour.getIndex()) {
                this.frontHeadRowsFour.setIndex(issues.size());
                this.frontHeadRowsFour.computeLayout(this);
            }
            /* 第一排数据 */
            for (int i = 0; i < this.frontHeadRowsOne.getIndex(); i++) {
                // The loop bound equals issues.size() once the index check above has run.
                MissionItemColumns ssqCols = new MissionItemColumns();
                LotteryDetail detail = issues.get(i);
                MissionItemStyle missionStyle1 = new MissionItemStyle();
                // The last two characters of the issue number label the row, so issue numbers
                // shorter than two characters would throw.
                missionStyle1.text = detail.getIssue()
                        .substring(detail.getIssue().length() - 2);
                missionStyle1.width = BallLayout.splitProportionally(this.frontHeadRowsOne.getBottomX(), 1)[0];
                ssqCols.getSecondItems().add(missionStyle1);
                String[] missCounts = new String[11];
                // arraycopy needs the split to give at least getCellWidth() entries, and
                // getCellWidth() must not exceed 11, the array's length.
                System.arraycopy(detail.getPlayType().split(","), 0, missCounts, 0,
                        this.frontHeadRowsOne.getCellWidth());
                // Cells are built only when the layout reports 11 columns; otherwise the row
                // carries only its issue label.
                if (11 == this.frontHeadRowsOne.getCellWidth()) {
                    for (int j = 0; j < this.frontHeadRowsOne.getCellWidth(); j++) {
                        MissionItemStyle cell = new MissionItemStyle();
                        String str3 = missCounts[j];
                        // A "0" becomes a red round ball labelled j+1, so index 4 shows "5". Any
                        // other value is shown as grey text.
                        if (str3.equals("0")) {
                            cell.showBall = true;
                            cell.ballShape = 1;
                            cell.connected = false;
                            cell.ballColor = R.color.red_elven;
                            cell.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            cell.titleColor = R.color.white;
                            cell.text = "" + (j + 1);
                        } else {
                            cell.showBall = false;
                            cell.text = str3;
                            cell.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            cell.titleColor = R.color.mission_itemtitle_textcolor_issue;
                        }
                        ssqCols.getFirstItems().add(cell);
                    }
                }
                // add(0, ...) prepends, so issues [a, b, c] end up as [c, b, a] in the page list.
                getPageRowsA().add(0, ssqCols);
            }
            /* 第二排数据 */
            for (int i = 0; i < this.frontHeadRowsTwo.getIndex(); i++) {
                MissionItemColumns ssqCols = new MissionItemColumns();
                LotteryDetail detail = issues.get(i);
                MissionItemStyle missionStyle1 = new MissionItemStyle();
                missionStyle1.text = detail.getIssue()
                        .substring(detail.getIssue().length() - 2);
                missionStyle1.width = BallLayout.splitProportionally(this.frontHeadRowsTwo.getBottomX(), 1)[0];
                ssqCols.getSecondItems().add(missionStyle1);
                // The second page has six columns, read from the home-odds field.
                String[] missCounts = new String[6];
                System.arraycopy(detail.getHomeOdds().split(","), 0, missCounts, 0,
                        this.frontHeadRowsTwo.getCellWidth());
                if (6 == this.frontHeadRowsTwo.getCellWidth()) {
                    for (int j = 0; j < this.frontHeadRowsTwo.getCellWidth(); j++) {
                        MissionItemStyle cell = new MissionItemStyle();
                        String str3 = missCounts[j];
                        if (str3.equals("0")) {
                            cell.showBall = true;
                            cell.ballShape = 2;
                            cell.connected = false;
                            cell.ballColor = R.color.green_elven;
                            cell.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            cell.titleColor = R.color.white;
                            // Ball cells on this page are labelled with ratioLabel instead of a
                            // number, using ball shape 2 and green.
                            cell.text = ratioLabel(j);
                        } else {
                            cell.showBall = false;
                            cell.text = str3;
                            cell.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            cell.titleColor = R.color.mission_itemtitle_textcolor_issue;
                        }
                        ssqCols.getFirstItems().add(cell);
                    }
                }
                // Prepends as well, which keeps this page in the same order as page A.
                getPageRowsB().add(0, ssqCols);
            }
            /* 第三排数据 */
            for (int i = 0; i < this.frontHeadRowsThree.getIndex(); i++) {
                MissionItemColumns ssqCols = new MissionItemColumns();
                LotteryDetail detail = issues.get(i);
                MissionItemStyle missionStyle1 = new MissionItemStyle();
                missionStyle1.text = detail.getIssue()
                        .substring(detail.getIssue().length() - 2);
                missionStyle1.width = BallLayout.splitProportionally(this.frontHeadRowsThree.getBottomX(), 1)[0];
                ssqCols.getSecondItems().add(missionStyle1);
                // The third page uses the away-odds field and orange balls, with the same
                // six-column rule.
                String[] missCounts = new String[6];
                System.arraycopy(detail.getAwayOdds().split(","), 0, missCounts, 0,
                        this.frontHeadRowsThree.getCellWidth());
                if (6 == this.frontHeadRowsThree.getCellWidth()) {
                    for (int j = 0; j < this.frontHeadRowsThree.getCellWidth(); j++) {
                        MissionItemStyle cell = new MissionItemStyle();
                        String str3 = missCounts[j];
                        if (str3.equals("0")) {
                            cell.showBall = true;
                            cell.ballShape = 2;
                            cell.connected = false;
                            cell.ballColor = R.color.orange_elven;
                            cell.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            cell.titleColor = R.color.white;
                            cell.text = ratioLabel(j);
                        } else {
                            cell.showBall = false;
                            cell.text = str3;
                            cell.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            cell.titleColor = R.color.mission_itemtitle_textcolor_issue;
                        }
                        ssqCols.getFirstItems().add(cell);
                    }
                }
                getPageRowsC().add(0, ssqCols);
            }
            /* 第四排数据 */
            for (int i = 0; i < this.frontHeadRowsFour.getIndex(); i++) {
                MissionItemColumns ssqCols = new MissionItemColumns();
                LotteryDetail detail = issues.get(i);
                MissionItemStyle missionStyle1 = new MissionItemStyle();
                missionStyle1.text = detail.getIssue()
                        .substring(detail.getIssue().length() - 2);
                missionStyle1.width = BallLayout.splitProportionally(this.frontHeadRowsFour.getBottomX(), 1)[0];
                ssqCols.getSecondItems().add(missionStyle1);
                String[] missCounts = new String[6];
                // The fourth page reads the league-name field with the same six-column rule and
                // blue balls.
                System.arraycopy(detail.getLeagueName().split(","), 0, missCounts, 0,
                        this.frontHeadRowsFour.getCellWidth());
                if (6 == this.frontHeadRowsFour.getCellWidth()) {
                    for (int j = 0; j < this.frontHeadRowsFour.getCellWidth(); j++) {
                        MissionItemStyle cell = new MissionItemStyle();
                        String str3 = missCounts[j];
                        if (str3.equals("0")) {
                            cell.showBall = true;
                            cell.ballShape = 2;
                            cell.connected = false;
                            cell.ballColor = R.color.blue_elven;
                            cell.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            cell.titleColor = R.color.white;
                            cell.text = ratioLabel(j);
                        } else {
                            cell.showBall = false;
                            cell.text = str3;
                            cell.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            cell.titleColor = R.color.mission_itemtitle_textcolor_issue;
                        }
                        ssqCols.getFirstItems().add(cell);
                    }
                }
                // Prepends, so all four front pages list issues in the same reversed order.
                getPageRowsD().add(0, ssqCols);
            }
        } else {
            // Back mode fills only lists E to G, and lists A to D keep their previous contents.
            getPageRowsE().clear();
            getPageRowsF().clear();
            getPageRowsG().clear();
            if (issues.size() != this.backHeadRowsOne.getIndex()) {
                this.backHeadRowsOne.setIndex(issues.size());
                this.backHeadRowsOne.computeLayout(this);
            }
            if (issues.size() != this.backHeadRowsTwo.getIndex()) {
                this.backHeadRowsTwo.setIndex(issues.size());
                this.backHeadRowsTwo.computeLayout(this);
            }
            if (issues.size() != this.backHeadRowsThree.getIndex()) {
                this.backHeadRowsThree.setIndex(issues.size());
                this.backHeadRowsThree.computeLayout(this);
            }
            /* 期号列与开奖号列按 1:2 分宽 */
            int[] arrayOfInt = new int[2];
            // The bottom width is split 1:2 between the issue column and the result-code column,
            // and the split is computed once per page before the row loop.
            for (int j = 0; j < 2; j++) {
                arrayOfInt[j] = BallLayout.splitProportionally(this.backHeadRowsOne.getBottomX(), new int[]{1, 2})[j];
            }
            // Each row holds two label cells, the issue tail and the full result codes, ahead of
            // the eleven number cells.
            for (int i = 0; i < this.backHeadRowsOne.getIndex(); i++) {
                MissionItemColumns ssqCols = new MissionItemColumns();
                LotteryDetail detail = issues.get(i);
                MissionItemStyle issueCell = new MissionItemStyle();
                issueCell.text = detail.getIssue()
                        .substring(detail.getIssue().length() - 2);
                issueCell.width = arrayOfInt[0];
                MissionItemStyle missionStyle1 = new MissionItemStyle();
                missionStyle1.text = detail.getResultCodes();
                missionStyle1.width = arrayOfInt[1];
                ssqCols.getSecondItems().add(issueCell);
                ssqCols.getSecondItems().add(missionStyle1);
                String[] missCounts = new String[11];
                // Number cells come from the total-goals field and need at least getCellWidth()
                // comma-separated entries.
                System.arraycopy(detail.getTotalGoals().split(","), 0, missCounts, 0,
                        this.backHeadRowsOne.getCellWidth());
                if (11 == this.backHeadRowsOne.getCellWidth()) {
                    for (int k = 0; k < this.backHeadRowsOne.getCellWidth(); k++) {
                        MissionItemStyle cell = new MissionItemStyle();
                        String str3 = missCounts[k];
                        if (str3.equals("0")) {
                            cell.showBall = true;
                            cell.ballShape = 1;
                            // Back-page balls set connected to true, where the front pages set it
                            // to false.
                            cell.connected = true;
                            cell.ballColor = R.color.red_elven;
                            cell.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            cell.titleColor = R.color.white;
                            cell.text = "" + (k + 1);
                        } else {
                            cell.showBall = false;
                            cell.text = str3;
                            cell.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            cell.titleColor = R.color.mission_itemtitle_textcolor_issue;
                        }
                        ssqCols.getFirstItems().add(cell);
                    }
                }
                // Prepends, reversing issue order as on the front pages.
                getPageRowsE().add(0, ssqCols);
            }
            int[] arrayOfInt2 = new int[2];
            for (int i2 = 0; i2 < 2; i2++) {
                arrayOfInt2[i2] = BallLayout.splitProportionally(this.backHeadRowsTwo.getBottomX(),
                        new int[]{1, 2})[i2];
            }
            for (int i1 = 0; i1 < this.backHeadRowsTwo.getIndex(); i1++) {
                MissionItemColumns ssqCols = new MissionItemColumns();
                LotteryDetail detail = issues.get(i1);
                MissionItemStyle issueCell = new MissionItemStyle();
                issueCell.text = detail.getIssue()
                        .substring(detail.getIssue().length() - 2);
                issueCell.width = arrayOfInt2[0];
                MissionItemStyle missionStyle1 = new MissionItemStyle();
                missionStyle1.text = detail.getResultCodes();
                missionStyle1.width = arrayOfInt2[1];
                ssqCols.getSecondItems().add(issueCell);
                ssqCols.getSecondItems().add(missionStyle1);
                String[] missCounts = new String[11];
                // The second back page reads the half-result field and draws orange balls.
                System.arraycopy(detail.getHalfResult().split(","), 0, missCounts, 0,
                        this.backHeadRowsTwo.getCellWidth());
                if (11 == this.backHeadRowsTwo.getCellWidth()) {
                    for (int k = 0; k < this.backHeadRowsTwo.getCellWidth(); k++) {
                        MissionItemStyle cell = new MissionItemStyle();
                        String str3 = missCounts[k];
                        if (str3.equals("0")) {
                            cell.showBall = true;
                            cell.ballShape = 1;
                            cell.connected = true;
                            cell.ballColor = R.color.orange_elven;
                            cell.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            cell.titleColor = R.color.white;
                            cell.text = "" + (k + 1);
                        } else {
                            cell.showBall = false;
                            cell.text = str3;
                            cell.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            cell.titleColor = R.color.mission_itemtitle_textcolor_issue;
                        }
                        ssqCols.getFirstItems().add(cell);
                    }
                }
                getPageRowsF().add(0, ssqCols);
            }
            int[] arrayOfInt3 = new int[2];
            for (int i4 = 0; i4 < 2; i4++) {
                arrayOfInt3[i4] = BallLayout.splitProportionally(this.backHeadRowsThree.getBottomX(),
                        new int[]{1, 2})[i4];
            }
            for (int i3 = 0; i3 < this.backHeadRowsThree.getIndex(); i3++) {
                MissionItemColumns ssqCols = new MissionItemColumns();
                LotteryDetail detail = issues.get(i3);
                MissionItemStyle issueCell = new MissionItemStyle();
                issueCell.text = detail.getIssue()
                        .substring(detail.getIssue().length() - 2);
                issueCell.width = arrayOfInt3[0];
                MissionItemStyle missionStyle1 = new MissionItemStyle();
                missionStyle1.text = detail.getResultCodes();
                missionStyle1.width = arrayOfInt3[1];
                ssqCols.getSecondItems().add(issueCell);
                ssqCols.getSecondItems().add(missionStyle1);
                String[] missCounts = new String[11];
                // The third back page reads the bookmaker field and draws blue balls.
                System.arraycopy(detail.getBookmaker().split(","), 0, missCounts, 0,
                        this.backHeadRowsThree.getCellWidth());
                if (11 == this.backHeadRowsThree.getCellWidth()) {
                    for (int k = 0; k < this.backHeadRowsThree.getCellWidth(); k++) {
                        MissionItemStyle cell = new MissionItemStyle();
                        String str3 = missCounts[k];
                        if (str3.equals("0")) {
                            cell.showBall = true;
                            cell.ballShape = 1;
                            cell.connected = true;
                            cell.ballColor = R.color.blue_elven;
                            cell.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            cell.titleColor = R.color.white;
                            cell.text = "" + (k + 1);
                        } else {
                            cell.showBall = false;
                            cell.text = str3;
                            cell.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            cell.titleColor = R.color.mission_itemtitle_textcolor_issue;
                        }
                        ssqCols.getFirstItems().add(cell);
                    }
                }
                getPageRowsG().add(0, ssqCols);
            }
        }
    }

    /** 大小比/奇偶比等列的标签 */
    private static String ratioLabel(int j) {
        // Maps column j to "j:(5-j)", so 0 gives "0:5" and 2 gives "2:3". Values outside 0 to 5
        // give an empty label.
        String s2 = "";
        if (j == 0) {
            s2 = "0:5";
        } else if (j == 1) {
            s2 = "1:4";
        } else if (j == 2) {
            s2 = "2:3";
        } else if (j == 3) {
            s2 = "3:2";
        } else if (j == 4) {
            s2 = "4:1";
        } else if (j == 5) {
            s2 = "5:0";
        }
        return s2;
    }

    /**
     * Shows the issue tail as a white hint, turns random picking off in drag mode for types 17 to
     * 20, 14 and 16, and sets isFrontGroupMode by type. Types outside 12 to 23 leave the hint, the
     * random state and the flag unchanged.
     */
    private void setPlayHint(int playType) {
        String str = "";
        // Takes the last two characters of issueNo. A shorter value leaves the tail empty.
        if (this.issueNo.length() >= 2) {
            str = this.issueNo.substring(this.issueNo.length() - 2);
        }
        if (playType == 17) {
            if (!this.isDragMode) {
                showWhiteHint("" + str + "");
                setRandomEnabled(true);
            } else {
                showWhiteHint("" + str + "");
                setRandomEnabled(false);
            }
            // Types 17 to 20 switch to the front chart set whether or not drag mode is on.
            this.isFrontGroupMode = true;
        } else if (playType == 18) {
            if (!this.isDragMode) {
                showWhiteHint("" + str + "");
                setRandomEnabled(true);
            } else {
                showWhiteHint("" + str + "");
                setRandomEnabled(false);
            }
            this.isFrontGroupMode = true;
        } else if (playType == 19) {
            if (!this.isDragMode) {
                showWhiteHint("" + str + "");
                setRandomEnabled(true);
            } else {
                showWhiteHint("" + str + "");
                setRandomEnabled(false);
            }
            this.isFrontGroupMode = true;
        } else if (playType == 20) {
            if (!this.isDragMode) {
                showWhiteHint("" + str + "");
                setRandomEnabled(true);
            } else {
                showWhiteHint("" + str + "");
                setRandomEnabled(false);
            }
            this.isFrontGroupMode = true;
        } else if (playType == 21) {
            showWhiteHint("" + str + "");
            setRandomEnabled(true);
            this.isFrontGroupMode = true;
        } else if (playType == 22) {
            showWhiteHint("" + str + "");
            setRandomEnabled(true);
            this.isFrontGroupMode = true;
        } else if (playType == 23) {
            showWhiteHint("" + str + "");
            setRandomEnabled(true);
            this.isFrontGroupMode = true;
        } else if (playType == 12) {
            showWhiteHint("" + str + "");
            setRandomEnabled(true);
            // Types 12, 13 and 15 always allow random picking and use the back chart set.
            this.isFrontGroupMode = false;
        } else if (playType == 13) {
            showWhiteHint("" + str + "");
            setRandomEnabled(true);
            this.isFrontGroupMode = false;
        } else if (playType == 15) {
            showWhiteHint("" + str + "");
            setRandomEnabled(true);
            this.isFrontGroupMode = false;
        } else if (playType == 14) {
            if (!this.isDragMode) {
                showWhiteHint("" + str + "");
                setRandomEnabled(true);
            } else {
                // Drag mode for type 14 puts a fixed prefix in front of the issue tail.
                showWhiteHint("\u524d\u4e8c\u7ec4\u9009\u80c6\u62d6" + str + "");
                setRandomEnabled(false);
            }
            this.isFrontGroupMode = false;
        } else if (playType == 16) {
            if (!this.isDragMode) {
                showWhiteHint("" + str + "");
                setRandomEnabled(true);
            } else {
                showWhiteHint("\u524d\u4e09\u7ec4\u9009\u80c6\u62d6" + str + "");
                setRandomEnabled(false);
            }
            this.isFrontGroupMode = false;
        }
    }

    /**
     * Returns 1, 2 or 3 unchanged and 0 for anything else. The value becomes each BonusOption's
     * type, which clearMatchingItem compares against.
     */
    private static int rowType(int row) {
        int i1 = 0;
        switch (row) {
            case 1:
                i1 = 1;
                break;
            case 2:
                i1 = 2;
                break;
            case 3:
                i1 = 3;
                break;
            default:
                break;
        }
        return i1;
    }

    /**
     * Sets the confirm state, the bet-count label and the money label at two units per bet, so 7
     * bets show "14". A zero count turns the button's first flag off.
     */
    private void setSelectedCount(int count) {
        if (count == 0) {
            // isSingleBetMode is worked out again from the current checks on every update.
            updateConfirmButton(false, isSingleBetMode());
        } else {
            updateConfirmButton(true, isSingleBetMode());
        }
        this.selectedCount = count;
        this.betCountText.setText(String.valueOf(count));
        this.moneyText.setText("" + count * 2);
    }

    /**
     * Counts the checked balls in one row. Rows other than 1 to 3 count as 0, because getRowItems
     * returns an empty list for them.
     */
    private int countSelected(int row) {
        int j = 0;
        for (int i = 0; i < getRowItems(row).size(); i++) {
            if (getRowItems(row).get(i).isChecked()) {
                j++;
            }
        }
        return j;
    }

    /**
     * Packs the current picks into a ScoreLine: selectedNumbers, a bet-mode code, the bet text and
     * the play type twice. As a side effect it sets playWay to the code for the current type. Bet
     * mode is "02" for more than one bet outside drag mode, with "05" used by types 13 and 15,
     * "01" for exactly one bet, "03" in drag mode, and null when there are no bets outside drag
     * mode.
     */
    @Override
    public final ScoreLine startIdleTimer() {
        String str1 = null;
        String str2;
        String rowMode;
        if (this.selectedCount > 1 && !this.isDragMode) {
            str2 = "02";
            rowMode = "";
            if (this.playType == 13 || this.playType == 15 && !this.isDragMode) {
                str2 = "05";
            }
        } else if (this.selectedCount == 1 && !this.isDragMode) {
            str2 = "01";
            rowMode = "";
        } else if (this.isDragMode) {
            str2 = "03";
            rowMode = "";
        } else {
            rowMode = null;
            str2 = null;
        }
        // Play-way codes run from "02" to "13" for types 17 to 23 and then 12, 13, 15, 14 and 16.
        // Lottery code "121" moves the last five to "01", "09", "10", "11" and "12". onCreate
        // reads these same codes back to choose the starting play type.
        if (this.playType == 17) {
            str1 = "";
            this.playWay = "02";
        } else if (this.playType == 18) {
            str1 = "";
            this.playWay = "03";
        } else if (this.playType == 19) {
            str1 = "";
            this.playWay = "04";
        } else if (this.playType == 20) {
            str1 = "";
            this.playWay = "05";
        } else if (this.playType == 21) {
            str1 = "";
            this.playWay = "06";
        } else if (this.playType == 22) {
            str1 = "";
            this.playWay = "07";
        } else if (this.playType == 23) {
            str1 = "";
            this.playWay = "08";
        } else if (this.playType == 12) {
            str1 = "";
            this.playWay = "09";
            if (this.lotteryCode.equals("121")) {
                this.playWay = "01";
            }
        } else if (this.playType == 13) {
            str1 = "";
            this.playWay = "10";
            if (this.lotteryCode.equals("121")) {
                this.playWay = "09";
            }
        } else if (this.playType == 15) {
            str1 = "";
            this.playWay = "11";
            if (this.lotteryCode.equals("121")) {
                this.playWay = "10";
            }
        } else if (this.playType == 14) {
            str1 = "";
            this.playWay = "12";
            if (this.lotteryCode.equals("121")) {
                this.playWay = "11";
            }
        } else if (this.playType == 16) {
            str1 = "";
            this.playWay = "13";
            if (this.lotteryCode.equals("121")) {
                this.playWay = "12";
            }
        }
        String str4 = str1 + rowMode;
        return new ScoreLine(this.selectedNumbers, str2, str4, (byte) this.playType, (byte) this.playType,
                this.isDragMode);
    }

    /**
     * Loading data means filling the board with a fresh random pick.
     */
    @Override
    public final void loadData() {
        applyRandomPick();
    }

    /**
     * Builds the menu with the first two flags on and the third off.
     */
    @Override
    public final void prepareData() {
        buildMenuItems(true, true, false);
    }

    /**
     * True only when random picking is on and rows 1 to 3 are all empty. For example, one ball in
     * row three makes it false.
     */
    @Override
    protected final boolean isSingleBetMode() {
        boolean bool = false;
        if (isRandomEnabled()) {
            for (int i = 1; i < 4; i++) {
                if (countSelected(i) != 0) {
                    return bool;
                }
            }
            bool = true;
        }
        return bool;
    }

    /**
     * Returns the fixed message that onClick shows when selectionDone is false. Types 17 and 14
     * share one message, 18 and 16 another, 13 and 15 a third, and 19 to 23 each have their own.
     * Any other type gets an empty string.
     */
    @Override
    protected final String getBetTypeKey() {
        return this.playType != 17 && this.playType != 14
                ? this.playType != 18 && this.playType != 16
                ? this.playType == 19 ? "\u81f3\u5c11\u90094\u4e2a\u53f7\u7801"
                : this.playType == 20 ? "\u81f3\u5c11\u90095\u4e2a\u53f7\u7801"
                : this.playType == 21 ? "\u81f3\u5c11\u90096\u4e2a\u53f7\u7801"
                : this.playType == 22 ? "\u81f3\u5c11\u90097\u4e2a\u53f7\u7801"
                : this.playType == 23 ? "\u81f3\u5c11\u90098\u4e2a\u53f7\u7801"
                : this.playType == 13 ? "\u81f3\u5c11\u90091\u4e2a\u53f7\u7801"
                : this.playType == 15 ? "\u81f3\u5c11\u90091\u4e2a\u53f7\u7801" : ""
                : "\u81f3\u5c11\u90093\u4e2a\u53f7\u7801"
                : "\u81f3\u5c11\u90092\u4e2a\u53f7\u7801";
    }

    /**
     * Complete when random picking is on or row one or row two has a check. Row three is not
     * counted.
     */
    @Override
    protected final boolean isSelectionComplete() {
        return isRandomEnabled() || countSelected(1) != 0 || countSelected(2) != 0;
    }

    /**
     * Any mission change only redraws the three grids and does not touch the check flags.
     */
    @Override
    public final void onMissionChanged() {
        this.rowOneAdapter.notifyDataSetChanged();
        this.rowTwoAdapter.notifyDataSetChanged();
        this.rowThreeAdapter.notifyDataSetChanged();
    }

    /** 同一个号码不能在两行中同时被选 */
    public final boolean hasNoRepeats() {
        // Returns false as soon as any number is checked in two or more rows, for example 05 in
        // rows one and three. A board with nothing checked returns true.
        boolean flag = true;
        for (int i = 0; i < getRowItems(1).size(); i++) {
            if (getRowItems(1).get(i).isChecked() && getRowItems(2).get(i).isChecked()
                    || getRowItems(3).get(i).isChecked() && getRowItems(2).get(i).isChecked()
                    || getRowItems(1).get(i).isChecked() && getRowItems(3).get(i).isChecked()) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Builds each row once as eleven options numbered 1 to 11, labelled by formatNumber and typed
     * by rowType, and caches it so checks persist between calls. Any other row number gets a new
     * empty list on every call, which is not cached.
     */
    public final ArrayList<BonusOption> getRowItems(int row) {
        ArrayList<BonusOption> items;
        switch (row) {
            case 1:
                if (this.rowOneItems == null) {
                    this.rowOneItems = new ArrayList<BonusOption>();
                    for (int i = 1; i < 12; i++) {
                        this.rowOneItems.add(new BonusOption(i, StringUtils.formatNumber(i), 2, rowType(1)));
                    }
                }
                items = this.rowOneItems;
                break;
            case 2:
                if (this.rowTwoItems == null) {
                    this.rowTwoItems = new ArrayList<BonusOption>();
                    for (int i = 1; i < 12; i++) {
                        this.rowTwoItems.add(new BonusOption(i, StringUtils.formatNumber(i), 2, rowType(2)));
                    }
                }
                items = this.rowTwoItems;
                break;
            case 3:
                if (this.rowThreeItems == null) {
                    this.rowThreeItems = new ArrayList<BonusOption>();
                    for (int i = 1; i < 12; i++) {
                        this.rowThreeItems.add(new BonusOption(i, StringUtils.formatNumber(i), 2, rowType(3)));
                    }
                }
                items = this.rowThreeItems;
                break;
            default:
                items = new ArrayList<BonusOption>();
                break;
        }
        return items;
    }

    /**
     * Handles replies by request type: 1544 draw results, 1583 issue and countdown data, 1550 live
     * info and 805 issue details with missing values.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void onResult(int requestType, Message msg) {
        int i1 = 0;
        // Cleared before any branch, so even the early return for an empty issue leaves
        // awaitingResponse false.
        if (requestType == 1583) {
            this.awaitingResponse = false;
        }
        // The wait indicator is hidden for every reply type.
        hideLogoWait();
        if (requestType == 1544) {
            ResponseRealInfo realInfo = (ResponseRealInfo) msg.obj;
            if (realInfo.lines != null && realInfo.lines.size() != 0) {
                int j;
                // A first line matching the stored one means no new draw, and the display stays as
                // it is.
                if (this.lastWinningNumbers != null) {
                    if (this.lastWinningNumbers[0].equals(realInfo.lines.get(0))) {
                        j = 0;
                    } else {
                        String lotteryId = "";
                        if (this.lotteryCode.equals("121")) {
                            lotteryId = "";
                        }
                        if (this.missionPager.getVisibility() == View.VISIBLE) {
                            // When a new draw appears, 30 issues are requested if the chart is
                            // visible and 1 otherwise, and the pending request is then cancelled.
                            RequestSender.getInstance().sendUpdate(getDataCallback(), lotteryId, 30, "5");
                        } else {
                            RequestSender.getInstance().sendUpdate(getDataCallback(), lotteryId, 1, "5");
                        }
                        cancelRequest();
                        j = 1;
                    }
                } else {
                    // With no earlier result stored, the draw is shown without sending an update
                    // request.
                    j = 1;
                }
                if (j != 0) {
                    if (this.pendingCount > 0) {
                        Message countdownMsg = Message.obtain();
                        countdownMsg.what = 1;
                        this.countdownHandler.sendMessage(countdownMsg);
                    }
                    // Stores the lines in their reply order, so the next reply can be compared
                    // against the first one.
                    this.lastWinningNumbers = new String[realInfo.lines.size()];
                    realInfo.lines.toArray(this.lastWinningNumbers);
                    ArrayList<HistoryItem> history = parseOptions(this.lastWinningNumbers);
                    MessageContent content = new MessageContent();
                    for (int i = 0; i < history.size(); i++) {
                        content.addSpannedItem(Html.fromHtml("<font color='#000000'>"
                                + history.get(i).getIssue()
                                + "</font><font color='#ff0000'>&#160;&#160;&#160;&#160;&#160;&#160;"
                                + history.get(i).getDrawNumbers()
                                + "&#160;&#160;&#160;&#160;&#160;&#160;</font><font color='#008aff'>"
                                + history.get(i).getResult() + "</font>"));
                    }
                    this.winningItems = parseOptions(this.lastWinningNumbers);
                    String issueNo = parseOptions(this.lastWinningNumbers).get(0).getIssue();
                    // The first parsed item provides the issue tail and the result shown in
                    // lastIssueText.
                    setResultText(issueNo.length() >= 2 ? issueNo.substring(issueNo.length() - 2, issueNo.length())
                            : issueNo, parseOptions(this.lastWinningNumbers).get(0).getResult(), this.lastIssueText);
                    // The history list shows the parsed items through resultAdapter.
                    this.resultAdapter.setItems(this.winningItems);
                    this.resultAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestType == 1583) {
            // Reads the interval, the current issue and the remaining time. Replies for lottery
            // codes other than 107, 119 and 121 change only countdownLimit.
            GcHallLotteryList hallInfo = (GcHallLotteryList) msg.obj;
            if (!StringUtils.isEmpty((Object) hallInfo.interval)) {
                // parseInt throws when the interval is not numeric.
                this.countdownLimit = Integer.parseInt(hallInfo.interval);
            }
            if (hallInfo.lotteryId.equals("107") || hallInfo.lotteryId.equals("119")
                    || hallInfo.lotteryId.equals("121")) {
                if (this.issueNo != null) {
                    if (hallInfo.issue.equals("")) {
                        // An empty issue means the deadline has passed: a toast is shown, the flag
                        // is set, the label is redrawn and the method returns before the remaining
                        // time is parsed.
                        showLongToast("\u6b64\u5f69\u79cd\u5df2\u7ecf\u622a\u671f");
                        this.issueNo = hallInfo.issue;
                        this.isDeadlinePassed = true;
                        updateCountdownText();
                        return;
                    }
                    if (!this.issueNo.equals(hallInfo.issue) && !this.issueNo.equals("")) {
                        // A changed issue number following a non-empty previous one opens the
                        // deadline dialog.
                        showDeadlineDialog(hallInfo);
                    }
                    this.issueNo = hallInfo.issue;
                    setPlayHint(this.playType);
                    if (!this.hasStartedCountdown) {
                        // Runs only on the first reply. It requests the draw for the issue before
                        // the current one, so "1234" asks for "1233", and then queues a history
                        // request with 5.
                        this.taskManager.addTask(getClass().getName(),
                                RequestBuilder.createDrawRequest(getDataCallback(), ClientConfig.getInstance(),
                                        this.lotteryCode, "" + (Integer.parseInt(this.issueNo) - 1)));
                        this.taskManager.addTask(getClass().getName(),
                                RequestBuilder.createHistoryRequest(getDataCallback(), ClientConfig.getInstance(),
                                        this.lotteryCode, (byte) 5));
                    }
                    this.hasStartedCountdown = true;
                }
                // Keeps everything after the first colon. For example, "01:02:03" gives "02:03".
                this.countdownClock = hallInfo.remainTime.substring(
                        hallInfo.remainTime.indexOf(":") + 1,
                        hallInfo.remainTime.length());
                String[] arrayOfString = hallInfo.remainTime.split(":");
                int l = Integer.parseInt(arrayOfString[0]) * 3600 + Integer.parseInt(arrayOfString[1]) * 60;
                // Needs three colon-separated parts. For example, "01:02:03" gives 1*3600 + 2*60 +
                // 3 = 3723 seconds.
                this.deadlineSeconds = Integer.parseInt(arrayOfString[2]) + l;
                Message timeMsg = new Message();
                timeMsg.what = 1;
                // Message 1 goes to timeHandler only after deadlineSeconds has been updated.
                this.timeHandler.sendMessage(timeMsg);
            }
        } else if (requestType == 1550) {
            // The live-info reply is only stored here.
            this.matchInfo = (RealInfoReply) msg.obj;
        } else if (requestType == 805) {
            // Issue details with per-number missing values. The newest issue's options under keys
            // 26, 29 and 31 feed the maps used by restoreSelection.
            ArrayList<LotteryDetail> details = (ArrayList<LotteryDetail>) msg.obj;
            if (this.needsViewSetup) {
                // Stored only before the first chart build.
                this.missionIssues = (ArrayList<LotteryDetail>) msg.obj;
            }
            if (details.size() > 0) {
                details.get(0).getOrCreateOptions(Integer.valueOf(27));
                details.get(0).getOrCreateOptions(Integer.valueOf(28));
                ArrayList<BetOption> arrayList1 = details.get(0).getOrCreateOptions(Integer.valueOf(26));
                details.get(0).getOrCreateOptions(Integer.valueOf(30));
                ArrayList<BetOption> arrayList2 = details.get(0).getOrCreateOptions(Integer.valueOf(29));
                ArrayList<BetOption> arrayList3 = details.get(0).getOrCreateOptions(Integer.valueOf(31));
                // Maps are refilled only when key 26 holds at least 11 entries; otherwise the old
                // values stay in place.
                if (arrayList1.size() >= 11) {
                    this.hasBonusData = true;
                    getFirstRowResults().clear();
                    getSecondRowResults().clear();
                    getSecondRowBonus().clear();
                    getThirdRowResults().clear();
                    getThirdRowBonus().clear();
                    // The loop runs over the key-29 list. Lists 26 and 31 are index-checked, so
                    // shorter lists simply stop contributing.
                    int size = arrayList2.size();
                    for (; i1 < size; i1++) {
                        if (i1 < arrayList1.size()) {
                            // Option keys are parsed as integers, so "05" becomes 5, matching the
                            // i+1 lookups in restoreSelection.
                            getFirstRowResults().put(Integer.parseInt(arrayList1.get(i1).getOptionKey()),
                                    arrayList1.get(i1).getOptionValue());
                        }
                        if (arrayList2.get(i1).getGroupCode().equals("")) {
                            getFirstRowBonus().put(Integer.parseInt(arrayList2.get(i1).getOptionKey()),
                                    arrayList2.get(i1).getOptionValue());
                        }
                        if (arrayList2.get(i1).getGroupCode().equals("")) {
                            getSecondRowResults().put(Integer.parseInt(arrayList2.get(i1).getOptionKey()),
                                    arrayList2.get(i1).getOptionValue());
                        }
                        if (arrayList2.get(i1).getGroupCode().equals("")) {
                            getSecondRowBonus().put(Integer.parseInt(arrayList2.get(i1).getOptionKey()),
                                    arrayList2.get(i1).getOptionValue());
                        }
                        if (arrayList2.get(i1).getGroupCode().equals("")) {
                            getThirdRowBonus().put(Integer.parseInt(arrayList2.get(i1).getOptionKey()),
                                    arrayList2.get(i1).getOptionValue());
                        }
                        if (i1 < arrayList3.size() && arrayList3.get(i1).getGroupCode().equals("")) {
                            getThirdRowResults().put(Integer.parseInt(arrayList3.get(i1).getOptionKey()),
                                    arrayList3.get(i1).getOptionValue());
                        }
                    }
                    // Copies the new values onto the balls and redraws the grids.
                    restoreSelection();
                }
                // At least 30 issues replace missionIssues and open the chart pages; fewer leave
                // the chart as it is.
                if (details.size() >= 30) {
                    this.missionIssues = details;
                    showMissionPages();
                }
            }
        }
    }

    /**
     * A skipped reply only releases awaitingResponse, and only for 1583.
     */
    @Override
    public final void onResultSkipped(int requestType, Message msg, boolean messageShown) {
        if (requestType == 1583) {
            this.awaitingResponse = false;
        }
    }

    /**
     * Unchecks the ball whose number matches the option, in the row named by the option's type,
     * and redraws that row. Each row lists each number once, so at most one ball per row changes.
     * Types outside 1 to 3 change nothing.
     */
    public final void clearMatchingItem(BonusOption option) {
        for (int i = 0; i < getRowItems(1).size(); i++) {
            if (option.getType() == 1
                    && getRowItems(1).get(i).getNumber() == option.getNumber()) {
                getRowItems(1).get(i).setChecked(false);
                this.rowOneAdapter.notifyDataSetChanged();
            }
            if (option.getType() == 2
                    && getRowItems(2).get(i).getNumber() == option.getNumber()) {
                getRowItems(2).get(i).setChecked(false);
                this.rowTwoAdapter.notifyDataSetChanged();
            }
            if (option.getType() == 3
                    && getRowItems(3).get(i).getNumber() == option.getNumber()) {
                getRowItems(3).get(i).setChecked(false);
                this.rowThreeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Maps the chosen play-way label to a play type and drag flag, then sets the random-pick
     * sizes, the prize hint and the missing values. Of the eighteen branches, twelve are standard
     * picks and six are drag modes.
     */
    @Override
    protected final void onPlayWaySelected(String playWay, int playWayType) {
        if (playWay.equals("")) {
            switchPlayMode(17, false);
            // Standard picks scan all eleven balls of a row, and requiredCount2 is the number of
            // values drawn for a random pick.
            this.pickCount = 11;
            this.requiredCount2 = 2;
        } else if (playWay.equals("")) {
            switchPlayMode(18, false);
            this.pickCount = 11;
            this.requiredCount2 = 3;
        } else if (playWay.equals("")) {
            switchPlayMode(19, false);
            this.pickCount = 11;
            this.requiredCount2 = 4;
        } else if (playWay.equals("")) {
            switchPlayMode(20, false);
            this.pickCount = 11;
            this.requiredCount2 = 5;
        } else if (playWay.equals("")) {
            switchPlayMode(21, false);
            this.pickCount = 11;
            this.requiredCount2 = 6;
        } else if (playWay.equals("")) {
            switchPlayMode(22, false);
            this.pickCount = 11;
            this.requiredCount2 = 7;
        } else if (playWay.equals("")) {
            switchPlayMode(23, false);
            this.pickCount = 11;
            this.requiredCount2 = 8;
        } else if (playWay.equals("")) {
            switchPlayMode(12, false);
            this.pickCount = 11;
            this.requiredCount2 = 1;
        } else if (playWay.equals("")) {
            switchPlayMode(13, false);
            this.pickCount = 11;
            this.requiredCount2 = 2;
        } else if (playWay.equals("")) {
            switchPlayMode(15, false);
            this.pickCount = 11;
            this.requiredCount2 = 3;
        } else if (playWay.equals("")) {
            switchPlayMode(14, false);
            this.pickCount = 11;
            this.requiredCount2 = 2;
        } else if (playWay.equals("")) {
            switchPlayMode(16, false);
            this.pickCount = 11;
            this.requiredCount2 = 3;
        } else if (playWay.equals("")) {
            switchPlayMode(17, true);
            // Drag modes set both sizes to -1, and setPlayHint has already turned random picking
            // off for them.
            this.pickCount = -1;
            this.requiredCount2 = -1;
        } else if (playWay.equals("")) {
            switchPlayMode(18, true);
            this.pickCount = -1;
            this.requiredCount2 = -1;
        } else if (playWay.equals("")) {
            switchPlayMode(19, true);
            this.pickCount = -1;
            this.requiredCount2 = -1;
        } else if (playWay.equals("")) {
            switchPlayMode(20, true);
            this.pickCount = -1;
            this.requiredCount2 = -1;
        } else if (playWay.equals("\u524d\u4e8c\u7ec4\u9009\u80c6\u62d6")) {
            switchPlayMode(14, true);
            this.pickCount = -1;
            this.requiredCount2 = -1;
        } else if (playWay.equals("\u524d\u4e09\u7ec4\u9009\u80c6\u62d6")) {
            switchPlayMode(16, true);
            this.pickCount = -1;
            this.requiredCount2 = -1;
        }
        // prizeText gets a per-type HTML hint. A type with no branch here sets null text.
        TextView hintText = this.prizeText;
        int type = this.playType;
        Spanned hint = null;
        if (type == 17) {
            hint = Html.fromHtml(
                    "\u731c\u4e2d\u5f00\u5956\u53f7\u4efb\u610f2\u4e2a\u5373\u5956<font color='red'>6</font>\u5143");
        } else if (type == 18) {
            hint = Html.fromHtml(
                    "\u731c\u4e2d\u5f00\u5956\u53f7\u4efb\u610f3\u4e2a\u5373\u5956<font color='red'>19</font>\u5143");
        } else if (type == 19) {
            hint = Html.fromHtml(
                    "\u731c\u4e2d\u5f00\u5956\u53f7\u4efb\u610f4\u4e2a\u5373\u5956<font color='red'>78</font>\u5143");
        } else if (type == 20) {
            hint = Html.fromHtml(
                    "\u731c\u4e2d\u5168\u90e85\u4e2a\u5f00\u5956\u53f7\u5373\u5956<font color='red'>540</font>\u5143");
        } else if (type == 21) {
            hint = Html.fromHtml(
                    "\u731c\u4e2d\u5168\u90e85\u4e2a\u5f00\u5956\u53f7\u5373\u5956<font color='red'>90</font>\u5143");
        } else if (type == 22) {
            hint = Html.fromHtml(
                    "\u731c\u4e2d\u5168\u90e85\u4e2a\u5f00\u5956\u53f7\u5373\u5956<font color='red'>26</font>\u5143");
        } else if (type == 23) {
            hint = Html.fromHtml(
                    "\u731c\u4e2d\u5168\u90e85\u4e2a\u5f00\u5956\u53f7\u5373\u5956<font color='red'>9</font>\u5143");
        } else if (type == 12) {
            hint = Html.fromHtml(
                    "\u731c\u4e2d\u5f00\u5956\u53f7\u7b2c1\u4f4d\u5373\u5956<font color='red'>13</font>\u5143");
        } else if (type == 13) {
            hint = Html.fromHtml(
                    "\u6309\u4f4d\u731c\u4e2d\u524d2\u4e2a\u5f00\u5956\u53f7\u5373\u5956<font color='red'>130</font>\u5143");
        } else if (type == 15) {
            hint = Html.fromHtml(
                    "\u6309\u4f4d\u731c\u4e2d\u524d3\u4e2a\u5f00\u5956\u53f7\u5373\u5956<font color='red'>1170</font>\u5143");
        } else if (type == 14) {
            hint = Html.fromHtml(
                    "\u731c\u4e2d\u5f00\u5956\u53f7\u524d2\u4f4d(\u987a\u5e8f\u4e0d\u9650\uff09\u5373\u5956<font color='red'>65</font>\u5143");
        } else if (type == 16) {
            hint = Html.fromHtml(
                    "\u731c\u4e2d\u5f00\u5956\u53f7\u524d3\u4f4d(\u987a\u5e8f\u4e0d\u9650\uff09\u5373\u5956<font color='red'>195</font>\u5143");
        }
        hintText.setText(hint);
        // Runs after switchPlayMode's reset, so the missing values come back on the cleared board.
        restoreSelection();
    }

    /**
     * Created on first use. fillRows clears and refills these lists for the front chart pages, as
     * it does lists E to G for the back pages.
     */
    public final LinkedList<MissionItemColumns> getPageRowsA() {
        if (this.pageRowsA == null) {
            this.pageRowsA = new LinkedList<MissionItemColumns>();
        }
        return this.pageRowsA;
    }

    public final LinkedList<MissionItemColumns> getPageRowsB() {
        if (this.pageRowsB == null) {
            this.pageRowsB = new LinkedList<MissionItemColumns>();
        }
        return this.pageRowsB;
    }

    public final LinkedList<MissionItemColumns> getPageRowsC() {
        if (this.pageRowsC == null) {
            this.pageRowsC = new LinkedList<MissionItemColumns>();
        }
        return this.pageRowsC;
    }

    public final LinkedList<MissionItemColumns> getPageRowsD() {
        if (this.pageRowsD == null) {
            this.pageRowsD = new LinkedList<MissionItemColumns>();
        }
        return this.pageRowsD;
    }

    /**
     * Opens the charts directly when at least 30 issues are held. Otherwise it shows a progress
     * dialog and calls reportBet(30, 0), and the 805 branch opens the pages once 30 or more issues
     * arrive. A null missionIssues does nothing.
     */
    @Override
    protected final void onMissionShown() {
        if (this.missionIssues != null) {
            if (this.missionIssues.size() < 30) {
                showProgressDialog(this, "\u6b63\u5728\u83b7\u53d6\u6570\u636e,\u8bf7\u7a0d\u540e...");
                reportBet(30, 0);
            } else {
                showMissionPages();
            }
        }
    }

    /**
     * Posts a scroll runnable to the pager's message queue instead of acting at once.
     */
    @Override
    public final void onMissionHidden() {
        this.missionPager.post(new ShiYiXuanWuScrollRunnableTask(this));
    }

    public final LinkedList<MissionItemColumns> getPageRowsE() {
        if (this.pageRowsE == null) {
            this.pageRowsE = new LinkedList<MissionItemColumns>();
        }
        return this.pageRowsE;
    }

    public final LinkedList<MissionItemColumns> getPageRowsF() {
        if (this.pageRowsF == null) {
            this.pageRowsF = new LinkedList<MissionItemColumns>();
        }
        return this.pageRowsF;
    }

    public final LinkedList<MissionItemColumns> getPageRowsG() {
        if (this.pageRowsG == null) {
            this.pageRowsG = new LinkedList<MissionItemColumns>();
        }
        return this.pageRowsG;
    }

    /** 请求失败时重新提交对应的请求 */
    @Override
    public final void onResponse(int requestType, Message msg) {
        // Looks up the cached request for the reply type and resubmits it to taskManager under
        // this class name. Only 1544, 1583 and 1550 are resubmitted, and nothing happens when no
        // cached request exists.
        if (requestType == 1583) {
            this.awaitingResponse = false;
        }
        BaseResponse cached = getCacheFor(requestType);
        if (cached != null) {
            if (requestType == 1544) {
                FlagRequest drawRequest = (FlagRequest) cached;
                this.taskManager.addTask(getClass().getName(), drawRequest);
            } else if (requestType == 1583) {
                NameRequest issueRequest = (NameRequest) cached;
                this.taskManager.addTask(getClass().getName(), issueRequest);
            } else if (requestType == 1550) {
                AccountRequest realInfoRequest = (AccountRequest) cached;
                this.taskManager.addTask(getClass().getName(), realInfoRequest);
            }
        }
    }

    /**
     * Checks row one only and returns true when its count is at most limit. For example, limit 2
     * with 2 checked gives true.
     */
    public final boolean hasFewerThan(int limit) {
        return countSelected(1) <= limit;
    }

    /**
     * Clears the picks and result indices on every return. Result 49 with RESULT_OK comes back
     * from the login screen started in onClick and opens the mission menu, and result 50 replaces
     * the bet list. super runs last.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        resetSelection();
        this.resultIndexA = 0;
        this.resultIndexB = 0;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 49) {
                showMissionMenu();
            } else if (requestCode == 50) {
                getBetList().clear();
                if (data != null) {
                    // The returned extras must carry the bet list under "list".
                    this.betList = (ArrayList<ScoreLine>) data.getExtras().getSerializable("list");
                } else {
                    resetSelection();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Routes taps: confirm runs a random pick or validation, clear resets, and the layout buttons
     * finish, log in or open the confirm screen.
     */
    @Override
    public void onClick(View view) {
        if (view.equals(this.confirmButton)) {
            // Runs with the current type before either confirm path.
            setRequiredCount(this.playType);
            // The button's label decides between making a random pick and validating and
            // submitting the current picks.
            if (this.confirmButton.getText().toString().equals("")) {
                applyRandomPick();
            } else {
                if (this.isDragMode) {
                    // Row one and row two must both be non-empty. The combined minimum is 3 for
                    // types 17 and 14, 4 for 18 and 16, 5 for 19 and 6 for 20. For example, type
                    // 19 with 1 + 3 = 4 shows a toast and returns. Any other type in drag mode
                    // stops here too.
                    int i = countSelected(1);
                    int j = countSelected(2);
                    boolean bool = false;
                    String str;
                    if (i == 0) {
                        str = "";
                    } else if (j == 0) {
                        str = "";
                    } else if (this.playType == 17 || this.playType == 14) {
                        bool = i + j >= 3;
                        str = "\u80c6\u7801+\u62d6\u7801\u4e0d\u5c11\u4e8e3\u4e2a";
                    } else if (this.playType == 18 || this.playType == 16) {
                        bool = i + j >= 4;
                        str = "\u80c6\u7801+\u62d6\u7801\u4e0d\u5c11\u4e8e4\u4e2a";
                    } else if (this.playType == 19) {
                        bool = i + j >= 5;
                        str = "\u80c6\u7801+\u62d6\u7801\u4e0d\u5c11\u4e8e5\u4e2a";
                    } else if (this.playType == 20) {
                        bool = i + j >= 6;
                        str = "\u80c6\u7801+\u62d6\u7801\u4e0d\u5c11\u4e8e6\u4e2a";
                    } else {
                        str = "";
                    }
                    if (!bool) {
                        showLongToast(str);
                    }
                    if (!bool) {
                        return;
                    }
                }
                // Once the drag checks pass, the selection must be marked done, and then the
                // amount cap applies. For example, 600 bets cost 1200, which is refused if it
                // exceeds maxBetAmount.
                if (!this.selectionDone) {
                    showShortToast(getBetTypeKey());
                } else if (this.selectedCount * 2 > maxBetAmount) {
                    showLongToast("\u5355\u6ce8\u6295\u6ce8\u989d\u4e0d\u80fd\u8d85\u8fc7" + maxBetAmount + "");
                } else {
                    onConfirmClicked();
                }
            }
        } else if (view.equals(this.clearButton)) {
            // Clears all rows and zeroes the count.
            resetSelection();
        } else if (view.equals(layout.cardList)) {
            finish();
        } else if (view.equals(layout.rightButton)) {
            // Logging in uses request code 49, which onActivityResult answers by opening the
            // mission menu.
            startActivityForResult(new Intent(this, LoginActivity.class), 49);
        } else if (view.equals(layout.cardInfo)) {
            // Starts the confirm screen and closes this one.
            startActivity(buildConfirmIntent());
            finish();
        }
    }

    /**
     * Binds the views and row adapters, picks the starting play type from playWay, or failing that
     * from the stored choice, and finally calls reportBet(1, 0).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shiyixuanwu_layout);
        initLogoWait(true);
        // Horizontal scrolling is turned off and the left menu is hidden.
        this.hScrollView.scrollable = false;
        this.leftMenu.setVisibility(View.GONE);
        this.gridRowOne = (GridView) findViewById(R.id.shiyixuanwu_gv1);
        this.gridRowTwo = (GridView) findViewById(R.id.shiyixuanwu_gv2);
        this.gridRowThree = (GridView) findViewById(R.id.shiyixuanwu_gv3);
        // A transparent selector hides the default grid tap highlight.
        this.gridRowOne.setSelector(new ColorDrawable(0));
        this.gridRowTwo.setSelector(new ColorDrawable(0));
        this.gridRowThree.setSelector(new ColorDrawable(0));
        this.rowOneLayout = (LinearLayout) findViewById(R.id.shiyixuanwu_lin1);
        this.rowTwoLayout = (LinearLayout) findViewById(R.id.shiyixuanwu_lin2);
        this.rowThreeLayout = (LinearLayout) findViewById(R.id.shiyixuanwu_lin3);
        this.issueNumberText = (TextView) findViewById(R.id.lishikaijiang_qishu_tv);
        this.lastWinNumberText = (TextView) findViewById(R.id.lishikaijiang_num_tv);
        this.lastWinImage = (ImageView) findViewById(R.id.lishikaijiang_img);
        this.historyListView = (ListView) findViewById(R.id.top_list_wangqikaijiang);
        this.rowOneExtraText = (TextView) findViewById(R.id.shiyixuanwu_tv_yiwei);
        this.hintTextOne = (TextView) findViewById(R.id.shiyixuanwu_tv1);
        this.hintTextTwo = (TextView) findViewById(R.id.shiyixuanwu_tv2);
        this.hintTextThree = (TextView) findViewById(R.id.shiyixuanwu_tv3);
        this.lastIssueText = (TextView) findViewById(R.id.syxw_last);
        this.nextIssueLabel = (TextView) findViewById(R.id.syxw_next1);
        this.nextIssueCountdown = (TextView) findViewById(R.id.syxw_next2);
        this.prizeText = (TextView) findViewById(R.id.syxw_money);
        this.rowTwoExtraText = (TextView) findViewById(R.id.shiyixuanwu_tv_erwei);
        this.rowThreeExtraText = (TextView) findViewById(R.id.shiyixuanwu_tv_sanwei);
        this.middleLayout = (LinearLayout) findViewById(R.id.middle_layout);
        this.bottomLayout = (LinearLayout) findViewById(R.id.top_layout);
        this.shakeImage = (ImageView) findViewById(R.id.gcssq_shakeimg);
        this.tipsText = (TextView) findViewById(R.id.tv_tips);
        this.scrollView.setOnTouchListener(new ScrollSnapTouchListener(this));
        this.clearButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.winningItems = new ArrayList<HistoryItem>();
        this.resultAdapter = new HistoryAdapter(this, this, this.winningItems);
        this.historyListView.setAdapter(this.resultAdapter);
        // All three adapters share one ball click listener, while each has its own tab listener.
        this.rowOneAdapter = new GridItemAdapter(this, getRowItems(1), 1, this.rowOneClickListener,
                this.rowOneTouchListener);
        this.rowTwoAdapter = new GridItemAdapter(this, getRowItems(2), 2, this.rowOneClickListener,
                this.rowTwoTouchListener);
        this.rowThreeAdapter = new GridItemAdapter(this, getRowItems(3), 2, this.rowOneClickListener,
                this.rowThreeTouchListener);
        this.gridRowOne.setAdapter(this.rowOneAdapter);
        this.gridRowTwo.setAdapter(this.rowTwoAdapter);
        this.gridRowThree.setAdapter(this.rowThreeAdapter);
        this.gridRowOne.setSelector(new ColorDrawable(0));
        this.historyList = new ArrayList<String>();
        this.rowOneExtraText.setText("");
        this.rowTwoExtraText.setText("");
        this.rowThreeExtraText.setText("");
        // Minimum-height setup is posted so it runs after scrollView has been laid out.
        this.scrollView.post(new ShiYiXuanWuMinHeightRunnable(this));
        // Eighteen play-way labels, the same number of branches that onPlayWaySelected handles.
        initWanfaViews(new String[]{"", "", "", "",
                "", "", "", "",
                "", "", "",
                "", "", "",
                "", "",
                "", ""}, null);
        this.topClickLayout = (LinearLayout) findViewById(R.id.top_click);
        this.topClickLayout.setOnClickListener(new ShiYiXuanWuTopClickListener(this));
        this.historyListView.setOnItemClickListener(new ShiYiXuanWuHistoryItemClickListener(this));
        if (this.lotteryCode.equals("107") || this.lotteryCode.equals("119")) {
            // Reverses the codes written by startIdleTimer: "02" to "13" for these lottery codes.
            if (this.playWay.equals("02")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("03")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("04")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("05")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("06")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("07")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("08")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("09")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("10")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("11")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("12")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("13")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else {
                // Unknown codes fall back to the stored choice, and a null value becomes an empty
                // string before it is passed on.
                String str = SharedPrefsUtil.getString2(this, "");
                if (str == null) {
                    str = "";
                }
                onPlayWaySelected(str, 1);
                this.selectedPlayWay = str;
            }
        } else if (this.lotteryCode.equals("121")) {
            // Code "121" uses "01" and "09" to "12" where the other lottery codes use "09" to
            // "13".
            if (this.playWay.equals("02")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("03")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("04")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("05")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("06")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("07")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("08")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("01")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("09")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("10")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("11")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else if (this.playWay.equals("12")) {
                onPlayWaySelected("", 1);
                this.selectedPlayWay = "";
            } else {
                String str = SharedPrefsUtil.getString2(this, "");
                if (str == null) {
                    str = "";
                }
                onPlayWaySelected(str, 1);
                this.selectedPlayWay = str;
            }
        }
        // Runs after the play type has been set.
        reportBet(1, 0);
    }

    /**
     * Stops refreshTimer, if one was started, before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Each resume queues a fresh issue request, and its 1583 reply restarts the countdown data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.taskManager.addTask(getClass().getName(),
                RequestBuilder.createIssueRequest(getDataCallback(), ClientConfig.getInstance(), this.lotteryCode));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The shared static timer is cancelled and released on every stop, so a later start has to
     * create a new one.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
}

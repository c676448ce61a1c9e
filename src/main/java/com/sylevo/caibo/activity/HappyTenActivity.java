/*
 * Runs the betting screen for a lottery drawn from the numbers 1 to 20, where the hint text marks
 * 19 and 20 as the red numbers. The byte playMode picks which ball grids are visible and which
 * playWay code a bet is sent with, and resetState must run before each change of mode. Checked
 * balls are kept in lazily built lists that the grid adapters share, so buildSelectionMap,
 * getBetMoney and startIdleTimer read what the user tapped from those same lists. Network results
 * come back through onResult by message code, and they refill the past-draw list, the countdown
 * and the miss data that restoreSelections and the mission chart copy onto the balls.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.lottery.response.FlagRequest;
import com.sylevo.lottery.response.NameRequest;
import com.sylevo.response.GcHallLotteryList;
import com.sylevo.response.ResponseRealInfo;
import com.sylevo.app.ticket.BonusOption;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.betting.LotteryBetHelper;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.caibo.model.BallLayout;
import com.sylevo.caibo.model.BetOption;
import com.sylevo.caibo.model.LotteryDetail;
import com.sylevo.widget.mission.MissionItemColumns;
import com.sylevo.widget.mission.MissionItemStyle;
import com.sylevo.widget.mission.MissionView;
import com.sylevo.zgzcw.R;
import com.zentarex.control.MessageContent;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.RandomException;
import com.zentarex.util.RandomNumbers;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.HorizontalScrollViewExtend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class HappyTenActivity extends NumLotteryActivity {
    GridView shutouGrid;
    GridView hongtouGrid;
    GridView oneGrid;
    GridView twoGrid;
    GridView threeGrid;
    GridView daGrid;
    GridView danGrid;
    LinearLayout shutouLayout;
    LinearLayout hongtouLayout;
    LinearLayout oneLayout;
    LinearLayout twoLayout;
    LinearLayout threeLayout;
    TextView shutouText;
    TextView hongtouText;
    TextView oneText;
    TextView twoText;
    TextView threeText;
    LinearLayout quanLayout;
    TextView quanTv1;
    TextView quanTv2;
    TextView quanLouText;
    TextView tipsText;
    ImageView shakeImage;
    LinearLayout wanfaLayout2;
    RelativeLayout titleLayout;
    ListView pastListView;
    TextView lishiIssueText;
    TextView lishiNumText;
    ImageView lishiImage;
    /**
     * Cancelled in onDestroy when it is set. The shown code never starts it.
     */
    Timer pollTask = null;
    /**
     * Past-draw rows shown in pastListView. onResult rebuilds this list from issueIds whenever a
     * new set of draw lines arrives.
     */
    ArrayList<HistoryItem> historyItems;
    HistoryAdapter historyAdapter;
    GridItemAdapter frontAdapter;
    NumberGridAdapter daAdapter;
    NumberGridAdapter danAdapter;
    TimerTask timerTask;
    GridItemAdapter hongtouAdapter;
    GridItemAdapter oneAdapter;
    GridItemAdapter twoAdapter;
    GridItemAdapter threeAdapter;
    TextView hintText1;
    TextView hintText2;
    TextView hintText3;
    TextView hintText4;
    TextView hintText5;
    TextView lastIssueText;
    TextView nextIssueText;
    TextView nextCountdownText;
    TextView moneyText3;
    LinearLayout topClickLayout;
    /**
     * Balls for play mode 0, built once by buildMissionItems. The frontAdapter and the selection,
     * random-pick and miss-count code all share this one list.
     */
    ArrayList<BonusOption> missionItems;

    /**
     * Miss records delivered with message code 805. onMissionShown checks how many there are, and
     * setupMissionView turns them into chart rows.
     */
    ArrayList<LotteryDetail> missionList;

    /**
     * Creates the list on first use, so callers never get null, even before any miss data has
     * arrived.
     */
    public final ArrayList<LotteryDetail> getMissionList() {
        if (missionList == null) {
            missionList = new ArrayList<LotteryDetail>();
        }
        return missionList;
    }

    /**
     * Builds the 18 mode-0 balls once and returns the same list on every later call. The last
     * argument, 17, is the type code that deselectBall compares against for this list.
     */
    public final ArrayList<BonusOption> buildMissionItems() {
        if (missionItems == null) {
            missionItems = createNumberBalls(18, 2, 17);
        }
        return missionItems;
    }
    ArrayList<BonusOption> pairItems;
    ArrayList<BonusOption> rowOneItems;
    ArrayList<BonusOption> rowTwoItems;
    ArrayList<BonusOption> rowThreeItems;
    ArrayList<BonusOption> daItems;
    ArrayList<BonusOption> danItems;
    /**
     * The miss-count maps below are keyed by ball number as restoreSelections reads them: keys 1
     * to 20 for the row maps, 1 to 18 for shutouMissions, 19 and 20 for hongtouMissions, and 0 to
     * 8 for the da and dan maps. Each map is created empty by its getter.
     */
    SparseArray<Integer> rowMissions;
    SparseArray<Integer> firstPlaceMissions;
    SparseArray<Integer> secondPlaceMissions;
    SparseArray<Integer> thirdPlaceMissions;
    SparseArray<Integer> pairRowMissions;
    SparseArray<Integer> shutouMissions;
    SparseArray<Integer> hongtouMissions;
    SparseArray<Integer> daMissions;
    SparseArray<Integer> danMissions;
    /**
     * Chart rows built by loadMissionRows. They are cleared and refilled each time it runs.
     */
    LinkedList<MissionItemColumns> missionRows;
    ArrayList<View> missionPages;
    MissionView missionView;
    /**
     * Layout of the miss chart. setupMissionView creates it, and loadMissionRows recomputes it
     * when the number of records changes.
     */
    BallLayout missionData;
    /**
     * Set in onResult for message code 1583 in the sales-closed case. updateCutoffText then shows
     * the day-closed text in place of a countdown.
     */
    boolean isLastDay = false;
    /**
     * Makes sure the follow-up request in onResult for code 1583 is submitted only once for each
     * activity instance.
     */
    boolean hasLogged = false;
    /**
     * Cutoff text shown by updateCutoffText. Its first two characters are parsed as an integer to
     * choose the countdown colour, so they must be digits when that branch is reached.
     */
    String cutoffText;
    String playWayName = "";// 当前玩法名称
    /**
     * Draw lines from the last accepted 1544 response. Element 0 is compared against the next
     * response to tell whether anything new has been drawn.
     */
    String[] issueIds;
    /**
     * Seconds left before the cutoff, taken from the h:m:s remainTime in the 1583 response. For
     * example, "01:02:03" gives 3600 + 120 + 3 = 3723.
     */
    long countdownSeconds = 0L;

    /**
     * Current play mode. The shown code handles 0 to 10, 101 to 103 and 121 to 125. The default of
     * 5 stays in place until setPlayMode runs from onCreate.
     */
    byte playMode = 5;
    boolean isRestored = false;
    /**
     * True only for the banker-and-drag modes (10 and 121 to 125), which setPlayMode marks here.
     * Every other mode sets it back to false.
     */
    boolean isDanMode = false;
    boolean firstLoad = true;
    boolean firstShow = true;

    /**
     * Replaced by the interval field of a 1583 response whenever that field is not empty.
     */
    int bonusLimit = 90;

    Rect rectFront = new Rect();
    Rect rectHongtou = new Rect();
    Rect rectOne = new Rect();
    Rect rectTwo = new Rect();

    /**
     * Cleared whenever a 1583 result, response or skipped result arrives.
     */
    boolean dataPending;

    /**
     * Builds an intent that opens this screen with bets already made. The chaodan flag is false,
     * the luck flag is true, and the ScoreLine list travels as a Serializable extra. Because
     * isLuck is true, setPlayMode will not clear the bet list that comes in.
     */
    public static Intent buildIntentWithPlays(Context context, String issueNo, String playWay, String betWay,
                                              ArrayList<ScoreLine> scoreLines) {

        Intent intent = new Intent(context, HappyTenActivity.class);
        Bundle b = new Bundle();
        b.putString(EXTRA_ISSUE, issueNo);
        b.putBoolean(EXTRA_IS_CHAODAN, false);
        b.putBoolean(EXTRA_LUCK, true);
        b.putSerializable(EXTRA_BALL_LIST, scoreLines);
        b.putString(EXTRA_PLAY_WAY, playWay);
        b.putString(EXTRA_BET_WAY, betWay);
        intent.putExtras(b);
        return intent;
    }

    /**
     * Builds an intent with only the issue extra and the hemai flag, set straight on the intent
     * rather than through a separate Bundle.
     */
    public static Intent buildIntentWithFlag(Context context, String lotteryCode, boolean flag) {

        Intent intent = new Intent(context, HappyTenActivity.class);
        intent.putExtra(EXTRA_ISSUE, lotteryCode);
        intent.putExtra(EXTRA_IS_HEMAI, flag);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the code is already in place for anything the base
        // class does during its own onCreate.
        lotteryCode = "011";
        super.onCreate(savedInstanceState);
        menuState = 1;

        setContentView(R.layout.happytennew_layout);
        initLogoWait(true);
        hScrollView.scrollable = false;
        leftMenu.setVisibility(View.GONE);

        tipsText = (TextView) findViewById(R.id.shishicai_tishi);
        confirmButton = (Button) findViewById(R.id.numlottery_selOK);
        betCountText = (TextView) findViewById(R.id.numlottery_tv_zhu);
        moneyText = (TextView) findViewById(R.id.numlottery_tv_money);

        clearButton = (Button)findViewById(R.id.numlottery_clear);

        shutouLayout = (LinearLayout) findViewById(R.id.happyten_ll_shutou);
        hongtouLayout = (LinearLayout) findViewById(R.id.happyten_ll_hongtou);
        oneLayout = (LinearLayout) findViewById(R.id.happyten_ll_one);
        twoLayout = (LinearLayout) findViewById(R.id.happyten_ll_two);
        threeLayout = (LinearLayout) findViewById(R.id.happyten_ll_three);

        shutouGrid = (GridView) findViewById(R.id.happyten_gv_shutou);
        hongtouGrid = (GridView) findViewById(R.id.happyten_gv_hongtou);
        oneGrid = (GridView) findViewById(R.id.happyten_gv_one);
        twoGrid = (GridView) findViewById(R.id.happyten_gv_two);
        threeGrid = (GridView) findViewById(R.id.happyten_gv_three);
        daGrid = (GridView) findViewById(R.id.happyten_gv_da);
        danGrid = (GridView) findViewById(R.id.happyten_gv_dan);
        shakeImage = (ImageView) findViewById(R.id.gcssq_shakeimg);

        quanLayout = (LinearLayout) findViewById(R.id.happyten_ll_quan);
        quanTv1 = (TextView) findViewById(R.id.happten_quan_tv1);
        quanTv2 = (TextView) findViewById(R.id.happten_quan_tv2);
        quanLouText = (TextView) findViewById(R.id.happyten_quan_lou);
        quanLayout.setOnClickListener(quanClickListener);
        quanTv1.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/newnum.ttf"));
        quanTv1.setText(LotteryUtil.formatText("") + LotteryUtil.formatText(""));

        shutouText = (TextView) findViewById(R.id.happyten_tv_shutou);
        hongtouText = (TextView) findViewById(R.id.happyten_tv_hongtou);
        oneText = (TextView) findViewById(R.id.happyten_tv_one);
        twoText = (TextView) findViewById(R.id.happyten_tv_two);
        threeText = (TextView) findViewById(R.id.happyten_tv_three);

        topClickLayout = (LinearLayout) findViewById(R.id.top_click);
        pastListView = (ListView) findViewById(R.id.top_list_wangqikaijiang);
        topClickLayout.setOnClickListener(new LotteryListButtonListener(this));
        pastListView.setOnItemClickListener(new LotteryListItemListener2(this));

        hintText1 = (TextView) findViewById(R.id.happyten_tv1);
        hintText2 = (TextView) findViewById(R.id.happyten_tv2);
        hintText3 = (TextView) findViewById(R.id.happyten_tv3);
        hintText4 = (TextView) findViewById(R.id.happyten_tv4);
        hintText5 = (TextView) findViewById(R.id.happyten_tv5);

        lastIssueText = (TextView) findViewById(R.id.syxw_last);
        nextIssueText = (TextView) findViewById(R.id.syxw_next1);
        nextCountdownText = (TextView) findViewById(R.id.syxw_next2);
        moneyText3 = (TextView) findViewById(R.id.syxw_money);

        wanfaLayout2 = (LinearLayout) findViewById(R.id.wanfa_layout);
        lishiIssueText = (TextView) findViewById(R.id.lishikaijiang_qishu_tv);
        lishiNumText = (TextView) findViewById(R.id.lishikaijiang_num_tv);
        lishiImage = (ImageView) findViewById(R.id.lishikaijiang_img);
        titleLayout = (RelativeLayout) findViewById(R.id.ll_kaijiangtitle);

        // The adapters must exist before onPlayWaySelected runs further down, because setPlayMode
        // calls resetState, and resetState writes oneAdapter.items and notifies every adapter.
        // Each adapter is handed the shared list from its lazy getter, so a tap that checks a ball
        // changes the very list that buildSelectionMap reads.
        frontAdapter = new GridItemAdapter(this, buildMissionItems(), 1, frontClickListener, resetFifthListener);
        hongtouAdapter = new GridItemAdapter(this, getPairItems(), 1, frontClickListener, resetSecondListener);
        oneAdapter = new GridItemAdapter(this, getRowOneItems(), 1, frontClickListener, resetFirstListener);
        twoAdapter = new GridItemAdapter(this, getRowTwoItems(), 2, frontClickListener, resetThirdListener);
        threeAdapter = new GridItemAdapter(this, getRowThreeItems(), 2, frontClickListener, resetFourthListener);
        // The da and dan grids get nine placeholder entries from buildEmptyList, one for each of
        // their nine balls.
        daAdapter = new NumberGridAdapter(this, getDaItems(), buildEmptyList(), rowClickListener, resetSixthListener);
        danAdapter = new NumberGridAdapter(this, getDanItems(), buildEmptyList(), rowClickListener, resetSeventhListener);

        bottomLayout = (LinearLayout) findViewById(R.id.top_layout);
        scrollView.setOnTouchListener(new ScrollSnapTouchListener(this));

        hongtouGrid.setAdapter(hongtouAdapter);
        oneGrid.setAdapter(oneAdapter);
        shutouGrid.setAdapter(frontAdapter);
        threeGrid.setAdapter(threeAdapter);
        twoGrid.setAdapter(twoAdapter);
        daGrid.setAdapter(daAdapter);
        danGrid.setAdapter(danAdapter);

        clearButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        historyItems = new ArrayList<HistoryItem>();
        scrollView.post(new HeightRunnable(this));
        initWanfaViews(new String[]{"", "", "", "", "",
                                    "", "", "", "", "",
                                    "", "", "", "", "",
                                    "", "", "", ""}, null);
        // Restores the play mode named by getLastPlayWay. This calls setPlayMode and then
        // restoreSelections, so the views and adapters set up above must already be in place.
        onPlayWaySelected(getLastPlayWay(), 1);
        playWayName = getLastPlayWay();

        // Asks for one miss record on start. onMissionShown later asks for 30 when the chart needs
        // more.
        reportBet(1, 0);
    }

    /**
     * Switches the screen to a play mode. It clears every selection first, hides all the grids,
     * then shows only the ones this mode uses and sets playWay. Each banker-and-drag mode reuses
     * the playWay code of its base mode: 10 and 2 share 07, 121 and 5 share 08, 122 and 8 share
     * 09, 123 and 9 share 10, 124 and 4 share 03, and 125 and 7 share 05.
     */
    private void setPlayMode(byte playMode) {

        resetState();

        this.playMode = playMode;
        setPrizeText(playMode);
        setTitleForMode(playMode);

        missionHead.setVisibility(View.GONE);
        missionPager.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);

        // An existing bet list is kept when the screen was opened for chaodan or luck bets, and
        // cleared otherwise.
        if (!isChaodan && !isLuck) {
            getBetList().clear();
        }

        shutouLayout.setVisibility(View.GONE);
        hongtouLayout.setVisibility(View.GONE);
        oneLayout.setVisibility(View.GONE);
        twoLayout.setVisibility(View.GONE);
        threeLayout.setVisibility(View.GONE);

        daGrid.setVisibility(View.GONE);
        danGrid.setVisibility(View.GONE);

        quanLouText.setVisibility(View.GONE);
        quanLayout.setVisibility(View.GONE);

        // These are the defaults for the plain modes. Mode 103 and the banker-and-drag modes turn
        // random pick and the shake icon back off in their own branches.
        setRandomEnabled(true);
        updateConfirmButton(true, true);
        shakeImage.setVisibility(View.VISIBLE);
        isDanMode = false;

        if (playMode == 0) {

            playWay = "01";
            betWay = "";

            shutouLayout.setVisibility(View.VISIBLE);
            shutouText.setText("");
            hintText4.setText("");
            redeemFlag = false;

        } else if (playMode == 1) {

            playWay = "02";
            betWay = "";

            hongtouLayout.setVisibility(View.VISIBLE);
            hongtouText.setText("");
            hintText5.setText("选一个红号(19和20为红号)");
            redeemFlag = false;

        } else if (playMode == 2) {

            playWay = "07";
            betWay = "";

            oneLayout.setVisibility(View.VISIBLE);
            oneText.setText("");
            hintText1.setText("");
            redeemFlag = false;

        } else if (playMode == 3) {

            playWay = "04";
            betWay = "";

            oneLayout.setVisibility(View.VISIBLE);
            twoLayout.setVisibility(View.VISIBLE);
            oneText.setText("");
            twoText.setText("");
            hintText1.setText("");
            hintText2.setText("");
            redeemFlag = false;

        } else if (playMode == 4) {

            playWay = "03";
            betWay = "";

            oneLayout.setVisibility(View.VISIBLE);
            oneText.setText("");
            hintText1.setText("");
            redeemFlag = false;

        } else if (playMode == 5) {

            playWay = "08";
            betWay = "";

            oneLayout.setVisibility(View.VISIBLE);
            oneText.setText("");
            hintText1.setText("");
            redeemFlag = false;

        } else if (playMode == 6) {
            playWay = "06";
            betWay = "";

            oneLayout.setVisibility(View.VISIBLE);
            twoLayout.setVisibility(View.VISIBLE);
            threeLayout.setVisibility(View.VISIBLE);
            oneText.setText("");
            twoText.setText("");
            threeText.setText("");
            hintText1.setText("");
            hintText2.setText("");
            hintText3.setText("");
            redeemFlag = false;

        } else if (playMode == 7) {

            playWay = "05";
            betWay = "";

            oneLayout.setVisibility(View.VISIBLE);
            oneText.setText("");
            hintText1.setText("");
            redeemFlag = false;

        } else if (playMode == 8) {

            playWay = "09";
            betWay = "";

            oneLayout.setVisibility(View.VISIBLE);
            oneText.setText("");
            hintText1.setText("");
            redeemFlag = false;

        } else if (playMode == 9) {

            playWay = "10";
            betWay = "";

            oneLayout.setVisibility(View.VISIBLE);
            oneText.setText("");
            hintText1.setText("");
            redeemFlag = false;

        } else if (playMode == 101) {

            playWay = "11";
            betWay = "";

            daGrid.setVisibility(View.VISIBLE);
            redeemFlag = false;

        } else if (playMode == 102) {

            playWay = "12";
            betWay = "";

            danGrid.setVisibility(View.VISIBLE);
            redeemFlag = false;

        } else if (playMode == 103) {

            playWay = "13";
            betWay = "";

            // Mode 103 has no ball grid. The quan toggle stands for the whole selection, and its
            // miss label follows the key_is_showmission preference, which defaults to shown.
            quanLayout.setVisibility(View.VISIBLE);
            if (SharedPrefsUtil.getBooleanWithDefault(context, "key_is_showmission", true)) {
                quanLouText.setVisibility(View.VISIBLE);
            } else {
                quanLouText.setVisibility(View.GONE);
            }

            setRandomEnabled(false);
            shakeImage.setVisibility(View.GONE);
            updateConfirmButton(true, false);

        } else if (playMode == 10) {

            // Banker-and-drag mode: row one holds the numbers the player is sure of, and row two
            // holds the possible ones. isSelectionValid and onClick enforce the counts for each
            // mode.
            isDanMode = true;
            playWay = "07";
            betWay = "";

            setRandomEnabled(false);
            shakeImage.setVisibility(View.GONE);

            oneLayout.setVisibility(View.VISIBLE);
            twoLayout.setVisibility(View.VISIBLE);
            oneText.setText("");
            twoText.setText("");
            hintText1.setText("我认为必出的号码选1个");
            hintText2.setText("我认为可能出的号码");
            redeemFlag = false;

            updateConfirmButton(true, false);

        } else if (playMode == 121) {

            isDanMode = true;
            playWay = "08";
            betWay = "";

            setRandomEnabled(false);
            shakeImage.setVisibility(View.GONE);

            oneLayout.setVisibility(View.VISIBLE);
            twoLayout.setVisibility(View.VISIBLE);
            oneText.setText("");
            twoText.setText("");
            hintText1.setText("我认为必出的号码至少选1个，最多2个");
            hintText2.setText("我认为可能出的号码");
            redeemFlag = false;

            updateConfirmButton(true, false);

        } else if (playMode == 122) {

            isDanMode = true;
            playWay = "09";
            betWay = "";

            setRandomEnabled(false);
            shakeImage.setVisibility(View.GONE);

            oneLayout.setVisibility(View.VISIBLE);
            twoLayout.setVisibility(View.VISIBLE);
            oneText.setText("");
            twoText.setText("");
            hintText1.setText("我认为必出的号码至少选1个，最多3个");
            hintText2.setText("我认为可能出的号码");
            redeemFlag = false;

            updateConfirmButton(true, false);

        } else if (playMode == 123) {

            isDanMode = true;
            playWay = "10";
            betWay = "";

            setRandomEnabled(false);
            shakeImage.setVisibility(View.GONE);

            oneLayout.setVisibility(View.VISIBLE);
            twoLayout.setVisibility(View.VISIBLE);
            oneText.setText("");
            twoText.setText("");
            hintText1.setText("我认为必出的号码至少选1个，最多4个");
            hintText2.setText("我认为可能出的号码");
            redeemFlag = false;

            updateConfirmButton(true, false);

        } else if (playMode == 124) {

            isDanMode = true;
            playWay = "03";
            betWay = "";

            setRandomEnabled(false);
            shakeImage.setVisibility(View.GONE);

            oneLayout.setVisibility(View.VISIBLE);
            twoLayout.setVisibility(View.VISIBLE);
            oneText.setText("");
            twoText.setText("");
            hintText1.setText("我认为必出的号码选1个");
            hintText2.setText("我认为可能出的号码");
            redeemFlag = false;

            updateConfirmButton(true, false);

        } else if (playMode == 125) {

            isDanMode = true;
            playWay = "05";
            betWay = "";

            setRandomEnabled(false);
            shakeImage.setVisibility(View.GONE);

            oneLayout.setVisibility(View.VISIBLE);
            twoLayout.setVisibility(View.VISIBLE);

            oneText.setText("");
            twoText.setText("");
            hintText1.setText("我认为必出的号码至少选1个，最多2个");
            hintText2.setText("我认为可能出的号码");
            redeemFlag = false;
            updateConfirmButton(true, false);
        }

        // The mission menu is offered only to a logged-in user on a normal bet screen, not in
        // chaodan or luck flows.
        if (!isChaodan && !isLuck && isLoggedIn()) {
            showMissionMenu();
        }

        // For mode 103 opened with menuState 1, message 2 is delayed by 500 ms. Every other case
        // sends it at once.
        if (menuState == 1 && playWay.equals("13")) {
            refreshHandler.sendEmptyMessageDelayed(2, 500L);
        } else {
            refreshHandler.sendEmptyMessage(2);
        }

    }

    /**
     * Handler for countdown messages, constructed with this activity.
     */
    Handler missionHandler = new CountdownHandler2(this);
    /**
     * Last three characters of issueNo, kept by updateCutoffText for the next-issue label.
     */
    String lastThreeDigits = "";
    /**
     * When this is above zero, onResult sends what=1 to delayHandler as soon as a new set of draw
     * lines is accepted.
     */
    int pendingCount = 0;

    /**
     * Returns nine entries, one for each of the nine da or dan balls whose adapters receive this
     * list.
     */
    private static ArrayList<String> buildEmptyList()
    {
        ArrayList<String> items = new ArrayList<String>();
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");

        return items;
    }

    /**
     * In this file it is assigned only the literals true and false, which box to the shared
     * Boolean.TRUE and Boolean.FALSE. That is why the == comparisons in buildSelectionMap and
     * isSelectionComplete match here. It means the quan selection of mode 103 is on.
     */
    Boolean redeemFlag = false;

    /**
     * Shake or random pick. It clears everything first, then checks random balls for the current
     * mode. Values from RandomNumbers are used as 1-based ball numbers, so value 5 checks the item
     * at index 4. Modes that have no case here, such as 103 and the banker-and-drag modes, are
     * left empty.
     */
    private void randomPick()
    {
        resetState();
        int[] randomIndices = null;
        try {
            switch (playMode)
            {
            case 0:
                randomIndices = RandomNumbers.randomUniqueNumbers(1, 18);
                buildMissionItems().get(randomIndices[0] - 1).setChecked(true);
                frontAdapter.notifyDataSetChanged();
                break;
            case 1:

                randomIndices = RandomNumbers.randomUniqueNumbers(1, 2);
                getPairItems().get(randomIndices[0] - 1).setChecked(true);
                hongtouAdapter.notifyDataSetChanged();
                break;
            case 2:
            case 4:

                // Two distinct numbers out of 20, both checked in row one, for the "any two" and
                // the unordered consecutive-two modes.
                randomIndices = RandomNumbers.randomUniqueNumbers(2, 20);

                for (int i = 0; i < randomIndices.length; i++) {
                    getRowOneItems().get(randomIndices[i] - 1).setChecked(true);
                }

                oneAdapter.notifyDataSetChanged();
                break;
            case 3:

                // The two distinct numbers are split between rows, so row one and row two never
                // share a number. For example, 7 and 12 check ball 7 in row one and ball 12 in row
                // two.
                randomIndices = RandomNumbers.randomUniqueNumbers(2, 20);
                getRowOneItems().get(randomIndices[0] - 1).setChecked(true);
                getRowTwoItems().get(randomIndices[1] - 1).setChecked(true);
                oneAdapter.notifyDataSetChanged();
                twoAdapter.notifyDataSetChanged();
                break;
            case 5:
            case 7:

                randomIndices = RandomNumbers.randomUniqueNumbers(3, 20);

                for (int i = 0; i < randomIndices.length; i++) {
                    getRowOneItems().get(randomIndices[i] - 1).setChecked(true);
                }

                oneAdapter.notifyDataSetChanged();
                break;
            case 6:
                // Three distinct numbers, one for each positional row, so no two rows get the same
                // number.
                randomIndices = RandomNumbers.randomUniqueNumbers(3, 20);
                getRowOneItems().get(randomIndices[0] - 1).setChecked(true);
                getRowTwoItems().get(randomIndices[1] - 1).setChecked(true);
                getRowThreeItems().get(randomIndices[2] - 1).setChecked(true);
                oneAdapter.notifyDataSetChanged();
                twoAdapter.notifyDataSetChanged();
                threeAdapter.notifyDataSetChanged();
                break;
            case 8:

                randomIndices = RandomNumbers.randomUniqueNumbers(4, 20);
                for (int i = 0; i < randomIndices.length; i++) {
                    getRowOneItems().get(randomIndices[i] - 1).setChecked(true);
                }
                oneAdapter.notifyDataSetChanged();
                break;
            case 9:

                randomIndices = RandomNumbers.randomUniqueNumbers(5, 20);
                for (int i = 0; i < randomIndices.length; i++) {
                    getRowOneItems().get(randomIndices[i] - 1).setChecked(true);
                }
                oneAdapter.notifyDataSetChanged();
                break;
            case 101:

                // One number from RandomNumbers.randomNumbers with arguments 1 and 8, used as a
                // 1-based index into the da list.
                randomIndices = RandomNumbers.randomNumbers(1, 8);
                getDaItems().get(randomIndices[0] - 1).setChecked(true);
                daAdapter.notifyDataSetChanged();
                break;
            case 102:
                randomIndices = RandomNumbers.randomNumbers(1, 8);
                getDanItems().get(randomIndices[0] - 1).setChecked(true);
                danAdapter.notifyDataSetChanged();
                break;
            default:
                break;
            }
        }
        catch (RandomException ex)
        {
            ex.printStackTrace();
        }
        refreshBetMoney(getBetMoney());
    }

    /**
     * Money for the current selection. LotteryBetHelper counts the bets from the selection map for
     * this mode, and each bet costs 2, so 3 bets give 6.
     */
    final int getBetMoney()
    {
        int count = LotteryBetHelper.countBets(buildSelectionMap(), (byte) 1, playMode);

        // When betWay matches the tested literal and row one has no checked ball, the bet count is
        // forced to zero.
        if (betWay.equals("") && countFrontSelected() == 0) {

            count = 0;
        }
        return count * 2;
    }

    /**
     * Maps row index to the labels of the checked balls. Key 0 is always present. Mode 3 adds key
     * 1 for row two, mode 6 adds keys 1 and 2, and the betWay branch also adds row two under key
     * 1. For example, mode 3 with ball 5 in row one and ball 7 in row two gives {0:[label of 5],
     * 1:[label of 7]}.
     */
    private HashMap<Integer, Vector<String>> buildSelectionMap()
    {

        HashMap<Integer, Vector<String>> map = new HashMap<Integer, Vector<String>>();
        map.put(0, new Vector<String>());

        if (playMode == 0) {

            for (int i = 0; i < buildMissionItems().size(); i++) {

                BonusOption ball = buildMissionItems().get(i);
                if (ball.isChecked()) {

                    map.get(0).add(ball.getLabel());
                }
            }
        } else if (playMode == 1) {

            for (int i = 0; i < getPairItems().size(); i++)
            {
                BonusOption ball = getPairItems().get(i);
                if (ball.isChecked())
                {
                    map.get(0).add(ball.getLabel());
                }
            }

        }
        else if (playMode == 101) {

            for (int i = 0; i < getDaItems().size(); i++) {

                BonusOption ball = getDaItems().get(i);
                if (ball.isChecked()) {

                    map.get(0).add(ball.getLabel());
                }
            }

        } else if (playMode == 102) {

            for (int i = 0; i < getDaItems().size(); i++)
            {
                BonusOption ball = getDanItems().get(i);
                if (ball.isChecked())
                {
                    map.get(0).add(ball.getLabel());
                }
            }

        } else if (playMode == 103) {

            // Mode 103 has no balls. An active quan toggle becomes the single label "00", and an
            // inactive one leaves key 0 empty, which getBetMoney turns into no bets.
            if (redeemFlag == Boolean.TRUE)
            {
                map.get(0).add("00");
            }

        } else {

            int i;
            BonusOption ball;

            for (i = 0; i < getRowOneItems().size(); i++)
            {
                ball = getRowOneItems().get(i);
                if (ball.isChecked())
                {
                    map.get(0).add(ball.getLabel());
                }
            }

            if (playMode == 3)
            {
                map.put(1, new Vector<String>());
                for (i = 0; i < getRowTwoItems().size(); i++)
                {
                    ball = getRowTwoItems().get(i);
                    if (ball.isChecked())
                    {
                        map.get(1).add(ball.getLabel());
                    }
                }

            }
            else if (playMode == 6)
            {
                map.put(1, new Vector<String>());
                map.put(2, new Vector<String>());
                for (i = 0; i < getRowTwoItems().size(); i++)
                {
                    ball = getRowTwoItems().get(i);
                    if (ball.isChecked())
                    {
                        map.get(1).add(ball.getLabel());
                    }
                }

                for (i = 0; i < getRowThreeItems().size(); i++)
                {
                    ball = getRowThreeItems().get(i);
                    if (ball.isChecked())
                    {
                        map.get(2).add(ball.getLabel());
                    }
                }

            }
            else if(betWay.equals(""))
            {
                map.put(1, new Vector<String>());
                for (i = 0; i < getRowTwoItems().size(); i++)
                {
                    ball = getRowTwoItems().get(i);
                    if (ball.isChecked())
                    {
                        map.get(1).add(ball.getLabel());
                    }
                }
            }
        }

        return map;
    }

    // true when a red ball other than the given one is already checked
    static boolean isSameNumber(HappyTenActivity activity, BonusOption option)
    {
        boolean found = false;

        for (int j = 0; j < activity.getPairItems().size(); j++) {
            if ((activity.getPairItems().get(j).getNumber() != option.getNumber()) && (activity.getPairItems().get(j).isChecked())) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Clears every ball list, re-syncs the cross-row tags, and returns the money line and the quan
     * toggle to their unselected look. setPlayMode, randomPick, the clear button and
     * onActivityResult all call it before they change anything.
     */
    private void resetState() {

        clearSelection(buildMissionItems());
        clearSelection(getPairItems());
        clearSelection(getRowOneItems());
        clearSelection(getRowTwoItems());
        clearSelection(getRowThreeItems());

        clearSelection(getDaItems());
        clearSelection(getDanItems());

        // Each positional row gets its tags from the other row's checks, so both adapters show
        // which positions are already taken.
        oneAdapter.items = syncSecondRow();
        twoAdapter.items = syncFirstRow();
        notifyAllAdapters();

        redeemFlag = false;
        refreshBetMoney(0);

        quanLayout.setBackgroundResource(R.drawable.happy10_normal);
        quanTv1.setTextColor(getResources().getColor(R.color.titletextcolor));
        quanTv2.setTextColor(getResources().getColor(R.color.titletextcolor));

        // The confirm button's two flags are set differently when playWay is 13.
        if("13".equals(playWay)) {
            updateConfirmButton(false, false);
        } else {
            updateConfirmButton(false, true);
        }

        boolean flag = layout.titleText.getText().toString().indexOf("") > 0;
        if(flag)
            updateConfirmButton(true,false);
    }

    /**
     * Copies row one's checks onto row two's tags, by index: tag 0 where row one is checked and -1
     * where it is not. For example, if row one index 4 is checked, row two item 4 gets tag 0.
     * Returns row two so the result can be assigned straight to twoAdapter.items.
     */
    final ArrayList<BonusOption> syncFirstRow()
    {
        for (int i = 0; i < getRowOneItems().size(); i++)
        {
            if (getRowOneItems().get(i).isChecked())
            {
                getRowTwoItems().get(i).setTag(0);
            }
            else
            {
                getRowTwoItems().get(i).setTag(-1);
            }
        }
        return getRowTwoItems();
    }

    /**
     * Mirror of syncFirstRow. Row one's tags follow row two's checks, and the row one list is
     * returned for oneAdapter.items.
     */
    final ArrayList<BonusOption> syncSecondRow()
    {
        for (int i = 0; i < getRowTwoItems().size(); i++)
        {
            if (getRowTwoItems().get(i).isChecked())
            {
                getRowOneItems().get(i).setTag(0);
            }
            else
            {
                getRowOneItems().get(i).setTag(-1);
            }
        }

        return getRowOneItems();
    }

    /**
     * True when one index is checked in two of the three rows: rows one and two, rows two and
     * three, or rows one and three. It relies on all three rows having the same size, which
     * createNumberBalls(20, ...) gives them.
     */
    final boolean hasDuplicateSelection()
    {
        for (int i = 0; i < getRowOneItems().size(); i++)
        {
            if ((getRowOneItems().get(i).isChecked()) && (getRowTwoItems().get(i).isChecked()))
            {
                return true;
            }
        }

        for (int i = 0; i < getRowTwoItems().size(); i++)
        {
            if ((getRowTwoItems().get(i).isChecked()) && (getRowThreeItems().get(i).isChecked()))
            {
                return true;
            }
        }

        for (int i = 0; i < getRowOneItems().size(); i++)
        {
            if ((getRowOneItems().get(i).isChecked()) && (getRowThreeItems().get(i).isChecked()))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Number of checked balls in row one, which holds the bankers in the banker-and-drag modes.
     */
    final int countFrontSelected()
    {
        int count = 0;
        for (int i = 0; i < getRowOneItems().size(); i++)
        {
            if (getRowOneItems().get(i).isChecked())
            {
                count += 1;
            }
        }
        return count;
    }
    /**
     * Number of checked balls in row two, which holds the drags in the banker-and-drag modes.
     */
    private int countOneSelected()
    {
        int count = 0;
        for (int i = 0; i < getRowTwoItems().size(); i++)
        {
            if (getRowTwoItems().get(i).isChecked())
            {
                count++;
            }
        }

        return count;
    }

    final void notifyAllAdapters()
    {
        frontAdapter.notifyDataSetChanged();
        hongtouAdapter.notifyDataSetChanged();
        oneAdapter.notifyDataSetChanged();
        twoAdapter.notifyDataSetChanged();
        threeAdapter.notifyDataSetChanged();
        daAdapter.notifyDataSetChanged();
        danAdapter.notifyDataSetChanged();
    }

    /**
     * Updates the next-issue and countdown labels. issueNo must not be null, and only its last
     * three characters are shown, so "1234567" shows "567".
     */
    final void updateCutoffText()
    {
        if (issueNo.length() >= 3)
        {
            lastThreeDigits = issueNo.substring(issueNo.length() - 3, issueNo.length());
        }

        // After the sales-closed case in onResult, the day-closed text takes the place of the
        // countdown.
        if (isLastDay)
        {
           nextIssueText.setText(Html.fromHtml("<font color='#838383'>当日截期</font>"));
        }
        else if (cutoffText.equals(""))
        {
            nextIssueText.setText("" + lastThreeDigits + "");
            nextCountdownText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/QuartzType.ttf"));
            nextCountdownText.setText(Html.fromHtml("<font color='#838383'>" + cutoffText + "</font>"));
        }
        else if (Integer.valueOf(cutoffText.substring(0, 2)).intValue() == 0)
        {
            nextIssueText.setText("" + lastThreeDigits + "");
            nextCountdownText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/QuartzType.ttf"));
            nextCountdownText.setText(Html.fromHtml("<font color='#ff6c00'>" + cutoffText + "</font>"));
        }
        else
        {
            nextIssueText.setText("" + lastThreeDigits + "");
            nextCountdownText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/QuartzType.ttf"));
            nextCountdownText.setText(Html.fromHtml("<font color='#838383'>" + cutoffText + "</font>"));
        }
    }

    /**
     * Copies miss counts from the SparseArrays onto each ball through setSelectedIndex, then lets
     * highlightMax mark the largest. Each branch first checks that the list and map sizes allow
     * the indexed reads. The final branch resets every index to -1. In all cases the row tags are
     * re-synced and rows one and two repainted at the end.
     */
    final void restoreSelections()
    {

        if (LotteryUtils.containsInt(playMode, new int[] {}))
        {
            int data = buildMissionItems().size();
            if ((data == 18) && (getShutouMissions().size() >= 18))
            {
                for (int i = 1; i <= data; i++) {
                    buildMissionItems().get(i - 1).setSelectedIndex(getShutouMissions().get(i).intValue());
                }
                highlightMax(buildMissionItems());
                frontAdapter.notifyDataSetChanged();
            }
        } else if (LotteryUtils.containsInt(playMode, new int[] {})) {
            if ((getPairItems().size() == 2) && (getHongtouMissions().size() >= 2)) {

                // The two red balls read their counts under their own numbers, 19 and 20, and not
                // under 1 and 2.
                getPairItems().get(0).setSelectedIndex(getHongtouMissions().get(19).intValue());
                getPairItems().get(1).setSelectedIndex(getHongtouMissions().get(20).intValue());
                highlightMax(getPairItems());
                hongtouAdapter.notifyDataSetChanged();
            }
        } else if (LotteryUtils.containsInt(playMode, new int[] {})) {

            int data = getRowOneItems().size();
            if ((data == 20) && (getRowMissions().size() >= 20)) {

                for (int i = 1; i <= data; i++)
                {
                    getRowOneItems().get(i - 1).setSelectedIndex(getRowMissions().get(i).intValue());
                    getRowTwoItems().get(i - 1).setSelectedIndex(getRowMissions().get(i).intValue());
                }

                highlightMax(getRowOneItems());
                highlightMax(getRowTwoItems());
            }
        } else if (LotteryUtils.containsInt(playMode, new int[] {})) {

            int data = getRowOneItems().size();
            if ((getFirstPlaceMissions().size() > 0) && (data == 20) && (getRowOneItems().size() >= 20)) {

                for (int i = 1; i <= data; i++) {

                    getRowOneItems().get(i - 1).setSelectedIndex(getFirstPlaceMissions().get(i).intValue());
                    getRowTwoItems().get(i - 1).setSelectedIndex(getSecondPlaceMissions().get(i).intValue());
                    getRowThreeItems().get(i - 1).setSelectedIndex(getThirdPlaceMissions().get(i).intValue());
                }

                highlightMax(getRowOneItems());
                highlightMax(getRowTwoItems());
                highlightMax(getRowThreeItems());
                threeAdapter.notifyDataSetChanged();
            }
        } else if (LotteryUtils.containsInt(playMode, new int[] {})) {
            int data = getRowOneItems().size();
            if ((data == 20) && (getPairRowMissions().size() >= 20)) {

                for (int i = 1; i <= data; i++) {
                    getRowOneItems().get(i - 1).setSelectedIndex(getPairRowMissions().get(i).intValue());
                    getRowTwoItems().get(i - 1).setSelectedIndex(getPairRowMissions().get(i).intValue());
                }
                highlightMax(getRowOneItems());
                highlightMax(getRowTwoItems());
            }
        } else if (LotteryUtils.containsInt(playMode, new int[] {})) {

            if ((getDaItems().size() == 9) && (getDaMissions().size() >= 9)) {

                // The da and dan lists are in descending order, so the keys are read back to
                // front. i = 8 fills item 0 and i = 0 fills item 8.
                for (int i = 8; i >= 0; i--)
                {
                    getDaItems().get(8 - i).setSelectedIndex(getDaMissions().get(i).intValue());
                }
                highlightMax(getDaItems());
                daAdapter.notifyDataSetChanged();
            }
        } else if (LotteryUtils.containsInt(playMode, new int[] {})) {

            if ((getDanItems().size() == 9) && (getDanMissions().size() >= 9)) {

                for (int i = 8; i >= 0; i--)
                {
                    getDanItems().get(8 - i).setSelectedIndex(getDanMissions().get(i).intValue());
                }
                highlightMax(getDanItems());
                danAdapter.notifyDataSetChanged();
            }
        } else {

            int itemCount1 = buildMissionItems().size();
            int itemCount2 = getPairItems().size();
            int itemCount3 = getRowOneItems().size();
            int itemCount4 = getDaItems().size();
            int itemCount5 = getDanItems().size();

            for (int i = 0; i < itemCount1; i++)
            {
                buildMissionItems().get(i).setSelectedIndex(-1);
            }

            for (int i = 0; i < itemCount2; i++)
            {
                getPairItems().get(i).setSelectedIndex(-1);
            }

            for (int i = 0; i < itemCount3; i++)
            {
                getRowOneItems().get(i).setSelectedIndex(-1);
                getRowTwoItems().get(i).setSelectedIndex(-1);
                getRowThreeItems().get(i).setSelectedIndex(-1);
            }

            for (int i = 0; i < itemCount4; i++)
            {
                getDaItems().get(i).setSelectedIndex(-1);
            }

            for (int i = 0; i < itemCount5; i++)
            {
                getDanItems().get(i).setSelectedIndex(-1);
            }
            frontAdapter.notifyDataSetChanged();
            hongtouAdapter.notifyDataSetChanged();
            threeAdapter.notifyDataSetChanged();
            daAdapter.notifyDataSetChanged();
            danAdapter.notifyDataSetChanged();
        }
        oneAdapter.items = syncSecondRow();
        twoAdapter.items = syncFirstRow();

        oneAdapter.notifyDataSetChanged();
        twoAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the single-bet prize line for modes 0 to 9. For any other mode tipsText keeps the
     * previous mode's text.
     */
    private void setPrizeText(byte playMode)
    {
        if (playMode == 0)
        {
            tipsText.setText(Html.fromHtml("单注奖金<font color='red'><b>24</b></font>元"));
        }
        else if (playMode == 1)
        {
            tipsText.setText(Html.fromHtml("单注奖金<font color='red'><b>8</b></font>元"));
        }
        else if (playMode == 2)
        {
            tipsText.setText(Html.fromHtml("单注奖金<font color='red'><b>8</b></font>元"));

        }
        else if (playMode == 3)
        {
            tipsText.setText(Html.fromHtml("单注奖金<font color='red'><b>62</b></font>元"));
        }
        else if (playMode == 4)
        {
            tipsText.setText(Html.fromHtml("单注奖金<font color='red'><b>31</b></font>元"));
        }
        else if (playMode == 5)
        {
            tipsText.setText(Html.fromHtml("单注奖金<font color='red'><b>24</b></font>元"));

        }
        else if (playMode == 6)
        {
            tipsText.setText(Html.fromHtml("单注奖金<font color='red'><b>8000</b></font>元"));
        }
        else if (playMode == 7)
        {
            tipsText.setText(Html.fromHtml("单注奖金<font color='red'><b>1300</b></font>元"));
        }
        else if (playMode == 8)
        {
            tipsText.setText(Html.fromHtml("单注奖金<font color='red'><b>80</b></font>元"));
        }
        else if (playMode == 9)
        {
            tipsText.setText(Html.fromHtml("单注奖金<font color='red'><b>320</b></font>元"));
        }
    }

    /**
     * Check made before a banker-and-drag bet. A number repeated across rows fails at once. After
     * that, row one may hold at most 1 banker in modes 10 and 124, 2 in modes 121 and 125, 3 in
     * 122 and 4 in 123. For example, 4 bankers in mode 122 shows a toast and returns false. Every
     * other mode passes once there is no repeat.
     */
    static boolean isSelectionValid(HappyTenActivity activity)
    {
        boolean flag = false;

        if (activity.hasDuplicateSelection())
        {
            activity.showLongToast("胆码和拖码不能重复");

        }
        else
        {
            int count = activity.countFrontSelected();
            if ((activity.playMode == 10)
                    || (activity.playMode == 124))
            {
                if (count > 1)
                {
                    activity.showLongToast("胆码最多选择1个");
                    return false;
                }
            }
            else if (activity.playMode == 121)
            {
                if (count > 2)
                {
                    activity.showLongToast("胆码最多选择2个");
                    return false;
                }
            }
            else if (activity.playMode == 122)
            {
                if (count > 3)
                {
                    activity.showLongToast("胆码最多选择3个");
                    return false;
                }
            }
            else if (activity.playMode == 123)
            {
                if (count > 4)
                {
                    activity.showLongToast("胆码最多选择4个");
                    return false;
                }
            }
            else if (activity.playMode == 125)
            {
                if (count > 2)
                {
                    activity.showLongToast("胆码最多选择2个");
                    return false;
                }
            }
            flag = true;
        }

        return flag;
    }

    /**
     * Shows a title hint for the mode, built around the last three characters of issueNo. An
     * issueNo shorter than three characters adds nothing.
     */
    private void setTitleForMode(byte playMode){

        String testString = "";

        if (issueNo.length() >= 3)
        {
            testString = issueNo.substring(issueNo.length() - 3);
        }

        if (playMode == 0)
        {
            showWhiteHint(""+testString+"");
        }
        else if (playMode == 1)
        {
            showWhiteHint(""+testString+"");
        }
        else if (playMode == 2)
        {
            showWhiteHint(""+testString+"");
        }
        else if (playMode == 3)
        {
            showWhiteHint(""+testString+"");
        }
        else if (playMode == 4)
        {
            showWhiteHint(""+testString+"");
        }
        else if (playMode == 5)
        {
            showWhiteHint(""+testString+"");
        }
        else if (playMode == 6)
        {
            showWhiteHint(""+testString+"");
        }
        else if (playMode == 7)
        {
            showWhiteHint(""+testString+"");
        }
        else if (playMode == 8)
        {
            showWhiteHint(""+testString+"");
        }
        else if (playMode == 9)
        {
            showWhiteHint(""+testString+"");
        }
        else if (playMode == 101)
        {
            showWhiteHint(""+testString+"");
        }
        else if (playMode == 102)
        {
            showWhiteHint(""+testString+"");
        }
        else if (playMode == 103)
        {
            showWhiteHint(""+testString+"");
        }
        else if (playMode == 10)
        {
            showWhiteHint(""+testString+"");
        }
        else if (playMode == 121)
        {
            showWhiteHint(""+testString+"");
        }
        else if (playMode == 122)
        {
            showWhiteHint(""+testString+"");
        }
        else if (playMode == 123)
        {
            showWhiteHint(""+testString+"");
        }
        else if (playMode == 124) {

            showWhiteHint(""+testString+"");
        }
        else if (playMode == 125)
        {
            showWhiteHint("选三前组胆拖"+testString+"");
        }
    }

    /**
     * Clears the miss counts for the current mode's balls and repaints them. In mode 103 the quan
     * label shows "-" instead. The fallback branch resets the mission, pair and row balls and
     * notifies every adapter, but it leaves the da and dan indices as they are.
     */
    static void clearMissionColors(HappyTenActivity activity)
    {
        int i = 0;
        if (LotteryUtils.containsInt(activity.playMode, new int[] {})) {
            int size = activity.buildMissionItems().size();
            if (size == 18) {
                for (; i < size; i++) {
                    activity.buildMissionItems().get(i).setSelectedIndex(-1);
                }
                highlightMax(activity.buildMissionItems());
                activity.frontAdapter.notifyDataSetChanged();
            }
        } else if (LotteryUtils.containsInt(activity.playMode, new int[] {})) {
            int size = activity.getPairItems().size();
            if (size == 2) {
                for (; i < size; i++) {
                    activity.getPairItems().get(i).setSelectedIndex(-1);
                }
                highlightMax(activity.getPairItems());
                activity.hongtouAdapter.notifyDataSetChanged();
            }
        } else if (LotteryUtils.containsInt(activity.playMode, new int[] {})) {
            int size = activity.getDaItems().size();
            if (size == 9) {
                for (; i < size; i++) {
                    activity.getDaItems().get(i).setSelectedIndex(-1);
                }
                highlightMax(activity.getDaItems());
                activity.daAdapter.notifyDataSetChanged();
            }
        } else if (LotteryUtils.containsInt(activity.playMode, new int[] {})) {
            int size = activity.getDanItems().size();
            if (size == 9) {
                for (; i < size; i++) {
                    activity.getDanItems().get(i).setSelectedIndex(-1);
                }
                highlightMax(activity.getDanItems());
                activity.danAdapter.notifyDataSetChanged();
            }
        } else if (LotteryUtils.containsInt(activity.playMode, new int[] {})) {
            activity.quanLouText.setText("-");
        } else if (LotteryUtils.containsInt(activity.playMode, new int[] {})) {
            int size = activity.getRowOneItems().size();
            if (size == 20) {
                for (; i < size; i++) {
                    activity.getRowOneItems().get(i).setSelectedIndex(-1);
                    activity.getRowTwoItems().get(i).setSelectedIndex(-1);
                    activity.getRowThreeItems().get(i).setSelectedIndex(-1);
                }
                highlightMax(activity.getRowOneItems());
                highlightMax(activity.getRowTwoItems());
                highlightMax(activity.getRowThreeItems());
                activity.oneAdapter.notifyDataSetChanged();
                activity.twoAdapter.notifyDataSetChanged();
                activity.threeAdapter.notifyDataSetChanged();
            }
        } else if (LotteryUtils.containsInt(activity.playMode, new int[] {})) {
            int size = activity.getRowOneItems().size();
            if (activity.getFirstPlaceMissions().size() > 0 && size == 20) {
                for (; i < size; i++) {
                    activity.getRowOneItems().get(i).setSelectedIndex(-1);
                    activity.getRowTwoItems().get(i).setSelectedIndex(-1);
                    activity.getRowThreeItems().get(i).setSelectedIndex(-1);
                }
                highlightMax(activity.getRowOneItems());
                highlightMax(activity.getRowTwoItems());
                highlightMax(activity.getRowThreeItems());
                activity.oneAdapter.notifyDataSetChanged();
                activity.twoAdapter.notifyDataSetChanged();
                activity.threeAdapter.notifyDataSetChanged();
            }
        } else {
            int size = activity.buildMissionItems().size();
            int size1 = activity.getPairItems().size();
            int size2 = activity.getRowOneItems().size();
            for (int j = 0; j < size; j++) {
                activity.buildMissionItems().get(j).setSelectedIndex(-1);
            }
            for (int j = 0; j < size1; j++) {
                activity.getPairItems().get(j).setSelectedIndex(-1);
            }
            for (; i < size2; i++) {
                activity.getRowOneItems().get(i).setSelectedIndex(-1);
                activity.getRowTwoItems().get(i).setSelectedIndex(-1);
                activity.getRowThreeItems().get(i).setSelectedIndex(-1);
            }
            activity.frontAdapter.notifyDataSetChanged();
            activity.hongtouAdapter.notifyDataSetChanged();
            activity.oneAdapter.notifyDataSetChanged();
            activity.twoAdapter.notifyDataSetChanged();
            activity.threeAdapter.notifyDataSetChanged();
            activity.daAdapter.notifyDataSetChanged();
            activity.danAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The three handlers below are each constructed with this activity. timerHandler receives
     * what=1 once countdownSeconds is set, and updateHandler receives the newest miss record.
     */
    Handler resultHandler = new WaitingTextHandler(this);

    Handler timerHandler = new TimerHandler(this);

    Handler updateHandler = new HappyTenDataHandler(this);

    /**
     * Builds the ScoreLine for the current selection, and may reset betWay as a side effect. When
     * there is more than one bet (money above 2, so two bets at 4 already qualify) and betWay
     * fails the test, the type becomes "02", or "01" for playWay 11 and 12. In both cases betWay
     * is reset, and the line is then built with the "03" type.
     */
    @Override
    protected final ScoreLine startIdleTimer()
    {
        String templefttext = "01";

        if ((getBetMoney() > 2) && (!betWay.equals("")) && (!playWay.equals("11")) && (!playWay.equals("12")))
        {
            templefttext = "02";
            betWay = "";
        }

        if ((getBetMoney() > 2) && ((playWay.equals("11")) || (playWay.equals("12"))))
        {
            templefttext = "01";
            betWay = "";
        }

        ScoreLine line = null;

        if (betWay.equals(""))
        {
            // The display name is the play name alone in this branch. The other branch appends
            // betWay after a space.
            line = new ScoreLine(buildSelectionMap(), "03", playWayName, (byte) 1, playMode);
        }
        else
        {
            line = new ScoreLine(buildSelectionMap(), templefttext, playWayName + " " + betWay, (byte) 1, playMode);
        }
        return line;
    }

    /**
     * Triggered from the base class's shake or random action. It only runs randomPick.
     */
    @Override
    public final void loadData()
    {
        randomPick();
    }

    @Override
    public final void prepareData()
    {
        buildMenuItems(true, true, false);
    }

    /**
     * True only when random pick is enabled and no ball is checked in any list. Checks run in
     * order through the pair, row one, mission, row three, row two, da and dan lists, and the
     * first list with a checked ball stops the search with false.
     */
    @Override
    protected final boolean isSingleBetMode()
    {
        boolean flag = false;
        if (isRandomEnabled())
        {
            int count = 0;
            for (int i = 0; i < getPairItems().size(); i++)
            {
                if (getPairItems().get(i).isChecked())
                {
                    count++;
                }
            }

            if (count == 0 && countFrontSelected() == 0)
            {
                count = 0;
                for (int i = 0; i < buildMissionItems().size(); i++)
                {
                    if (buildMissionItems().get(i).isChecked())
                    {
                        count++;
                    }
                }

                if (count == 0)
                {
                    for (int i = 0; i < getRowThreeItems().size(); i++)
                    {
                        if (getRowThreeItems().get(i).isChecked())
                        {
                            count++;
                        }
                    }

                    if (count == 0 && countOneSelected() == 0)
                    {
                        for (int i = 0; i < getDaItems().size(); i++)
                        {
                            if (getDaItems().get(i).isChecked())
                            {
                                count++;
                            }
                        }

                        if (count == 0)
                        {
                            for (int i = 0; i < getDanItems().size(); i++)
                            {
                                if (getDanItems().get(i).isChecked())
                                {
                                    count++;
                                }
                            }

                            if (count == 0)
                            {
                                flag = true;
                            }
                        }
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Minimum-count hint shown when confirm is pressed too early: 2 numbers for modes 2 and 4, 3
     * for 5 and 7, 4 for 8 and 5 for 9. Other modes give no hint.
     */
    @Override
    protected final String getBetTypeKey()
    {

        String hint = "";

        if ((playMode == 2) || (playMode == 4))
        {
            hint = "请至少选择2个号码";
        }
        else if ((playMode == 5) || (playMode == 7))
        {
            hint = "请至少选择3个号码";
        }
        else if (playMode == 8)
        {
            hint = "请至少选择4个号码";
        }
        else if (playMode == 9)
        {
            hint = "请至少选择5个号码";
        }

        return hint;
    }

    /**
     * Mode 103 is complete only with the quan toggle on. Modes without random pick need at least
     * one ball in row one or row two. All other modes count as complete here, and getBetMoney and
     * onClick catch short selections.
     */
    @Override
    protected final boolean isSelectionComplete()
    {
        if (playWay.equals("13"))
        {
            if (redeemFlag == Boolean.FALSE)
            {
                return false;
            }
        }
        else
        {
            if (!isRandomEnabled()) {
                if (countFrontSelected() != 0) {
                    return true;
                } else if (countOneSelected() != 0) {
                    return true;
                } else
                    return false;
            }
        }
        return true;
    }

    /**
     * Reads the last play name saved under happytenlastplayway, with null turned into the literal
     * shown. The value is then overridden according to the current playWay field. When playWay
     * matches none of the listed codes, the stored value comes back unchanged.
     */
    private String getLastPlayWay()
    {
        String playway = SharedPrefsUtil.getString2(this, "happytenlastplayway");

        if(playway == null)
            playway = "";

        if (playWay.equals("01"))
        {
            playway = "";
        }
        else if (playWay.equals("02"))
        {
            playway = "";
        }
        else if (playWay.equals("07"))
        {
            playway = "";
        }
        else if (playWay.equals("04"))
        {
            playway = "";
        }
        else if (playWay.equals("03"))
        {
            playway = "";
        }
        else if (playWay.equals("08"))
        {
            playway = "";
        }
        else if (playWay.equals("06"))
        {
            playway = "";
        }
        else if (playWay.equals("05"))
        {
            playway = "";
        }
        else if (playWay.equals("09"))
        {
            playway = "";
        }
        else if (playWay.equals("10"))
        {
            playway = "";
        }
        else if (playWay.equals("11"))
        {
            playway = "";
        }
        else if (playWay.equals("12"))
        {
            playway = "";
        }
        else if (playWay.equals("13"))
        {
            playway = "";
        }
        return playway;
    }

    /**
     * Repaints every grid after the miss display setting changes. The quan miss label is shown
     * only when the preference allows it and playWay is 13.
     */
    @Override
    public final void onMissionChanged()
    {
        frontAdapter.notifyDataSetChanged();
        hongtouAdapter.notifyDataSetChanged();
        oneAdapter.notifyDataSetChanged();
        twoAdapter.notifyDataSetChanged();
        threeAdapter.notifyDataSetChanged();
        daAdapter.notifyDataSetChanged();
        danAdapter.notifyDataSetChanged();
        if ((SharedPrefsUtil.getBooleanWithDefault(context, "key_is_showmission", true)) && (playWay.equals("13")))
        {
            quanLouText.setVisibility(View.VISIBLE);
        }
        else
        {
            quanLouText.setVisibility(View.GONE);
        }
    }

    /**
     * Handles finished requests by message code. Code 1583 clears dataPending, and the wait logo
     * is hidden for every code.
     */
    @Override
    public final void onResult(int what, Message msg)
    {

        if (what == 1583)
        {
            dataPending = false;
        }

        hideLogoWait();
        if (what == 1544)
        {
            ResponseRealInfo realInfo = (ResponseRealInfo)msg.obj;
            // Code 1544 brings the recent draw lines. When the first line equals the cached
            // issueIds[0], nothing is redrawn. When it differs, the prize text is reset and
            // cancelRequest is called before the history is rebuilt. Without any cache the history
            // is always built.
            if (realInfo.lines != null && realInfo.lines.size() != 0)
            {
                boolean bool;
                if (this.issueIds != null)
                {
                    if (this.issueIds[0].equals(realInfo.lines.get(0)))
                    {
                        bool = false;
                    }
                    else
                    {
                        setPrizeText(this.playMode);

                        cancelRequest();
                        bool = true;
                    }
                }
                else
                {
                    bool = true;
                }
                if (bool) {
                    if (this.pendingCount > 0)
                    {
                        Message message = Message.obtain();
                        message.what = 1;
                        this.delayHandler.sendMessage(message);
                    }

                    // Caches the new lines so the next response can be compared, then rebuilds the
                    // history adapter from them. parseOptions is run on this array again for the
                    // adapter and the last-draw label.
                    this.issueIds = new String[realInfo.lines.size()];
                    realInfo.lines.toArray(issueIds);

                    ArrayList history = parseOptions(this.issueIds);
                    MessageContent content = new MessageContent();

                    int count = 0;
                    while (count < history.size())
                    {
                        content.addSpannedItem(Html.fromHtml("<font color='#000000'>" + ((HistoryItem)history.get(count)).getIssue() + "</font><font color='#ff0000'>&#160;&#160;&#160;" + ((HistoryItem)history.get(count)).getRed() + "&#160;&#160;&#160;</font><font color='#008aff'>" + ((HistoryItem)history.get(count)).getBlue() + "</font>"));

                        count++;
                    }

                    this.historyItems = parseOptions(this.issueIds);
                    this.historyAdapter = new HistoryAdapter(this, this, this.historyItems);
                    this.pastListView.setAdapter(this.historyAdapter);

                    if (!isGuideShown()) {
                        this.historyAdapter.notifyDataSetChanged();
                    }

                    // The newest draw goes to the last-draw label: its issue cut to the last three
                    // characters when long enough (for example "0456789" becomes "789"), together
                    // with its getBlue value.
                    String str = parseOptions(this.issueIds).get(0).getIssue();

                    setResultText(str.length() >= 3 ? str.substring(str.length() - 3) : str, parseOptions(this.issueIds).get(0).getBlue(), this.lastIssueText);
                }
            }
        }
        else if (what == 1583)
        {
            // Code 1583 brings the current issue and the remaining time. A non-numeric interval
            // would make parseInt throw, and the rest is applied only when lotteryId equals this
            // screen's lotteryCode.
            GcHallLotteryList lotteryInfo = (GcHallLotteryList)msg.obj;
            if (!StringUtils.isEmpty((Object) lotteryInfo.interval))
                this.bonusLimit = Integer.parseInt(lotteryInfo.interval);
            if (lotteryInfo.lotteryId.equals(this.lotteryCode))
            {
                if (this.issueNo != null)
                {
                    // In the sales-closed case the countdown is not started. The method returns
                    // after marking isLastDay and refreshing the labels.
                    if (lotteryInfo.issue.equals(""))
                    {
                        showLongToast("此彩种已经截期");
                        this.issueNo = lotteryInfo.issue;

                        this.isLastDay = true;

                        updateCutoffText();
                        return;
                    }
                    // A change from a known, non-blank issue to a new one opens the deadline
                    // dialog before issueNo is replaced.
                    if ((!this.issueNo.equals(lotteryInfo.issue)) && (!this.issueNo.equals("")))
                        showDeadlineDialog(lotteryInfo);
                    this.issueNo = lotteryInfo.issue;

                    setTitleForMode(this.playMode);

                    if (!this.hasLogged)
                    {
                        taskManager.submit(getClass().getName(), RequestBuilder.buildRequest(getDataCallback(), ClientConfig.getInstance(), this.lotteryCode, (byte)20));
                    }
                    this.hasLogged = true;
                }
                // remainTime must have the form h:m:s. For example, "00:05:30" gives 0 + 300 + 30
                // = 330 seconds, and timerHandler then receives what=1 to start counting.
                String[] parts = lotteryInfo.remainTime.split(":");
                int count = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60;

                this.countdownSeconds = Integer.parseInt(parts[2]) + count;

                Message timerMsg = new Message();
                timerMsg.what = 1;
                timerHandler.sendMessage(timerMsg);
            }
        }
        else if (what == 805 && msg.obj != null)
        {
            // Code 805 brings miss records, which replace missionList. The first record, if there
            // is one, goes to updateHandler as what=1.
            missionList = (ArrayList<LotteryDetail>) msg.obj;

            ArrayList<LotteryDetail> missionData = (ArrayList<LotteryDetail>) msg.obj;
            if (missionData != null && missionData.size() > 0) {

                LotteryDetail detail = missionData.get(0);
                Message updateMsg = new Message();
                updateMsg.what = 1;
                updateMsg.obj = detail;
                updateHandler.sendMessage(updateMsg);

            }
        }

    }

    /**
     * On a response for code 1544 or 1583, the cached request object for that code is submitted
     * again through taskManager.
     */
    @Override
    public final void onResponse(int what, Message msg)
    {

        if (what == 1583)
        {
            dataPending = false;
        }

        BaseResponse cached = getCacheFor(what);
        if (cached != null)
        {
            if (what == 1544)
            {
                FlagRequest flagRequest = (FlagRequest)cached;
                taskManager.submit(getClass().getName(), flagRequest);
            }
            else if (what == 1583)
            {
                NameRequest nameRequest = (NameRequest)cached;
                taskManager.submit(getClass().getName(), nameRequest);
            }

        }
    }

    /**
     * A skipped result changes nothing except clearing dataPending for code 1583.
     */
    @Override
    public final void onResultSkipped(int what, Message msg, boolean flag)
    {
        if (what == 1583)
        {
            dataPending = false;
        }
    }

    /**
     * Unchecks every ball whose number matches, in the list picked by the ball's type code: 17 for
     * the mission list, 18 for the pair, and 19, 20 or 21 for rows one to three. These match the
     * codes the lists were built with. Only that list's adapter is repainted, and any other type
     * changes nothing.
     */
    public final void deselectBall(BonusOption ball)
    {
        int i = 0;

        if (ball.getType() == 17)
        {
            i = 0;
            while (i < buildMissionItems().size()) {
                if (buildMissionItems().get(i).getNumber() == ball.getNumber())
                    buildMissionItems().get(i).setChecked(false);
                i++;
            }

            this.frontAdapter.notifyDataSetChanged();
        }
        else if (ball.getType() == 18)
        {
            i = 0;
            while (i < getPairItems().size()) {
                if (getPairItems().get(i).getNumber() == ball.getNumber())
                    getPairItems().get(i).setChecked(false);

                i++;
            }

            this.hongtouAdapter.notifyDataSetChanged();
        }
        else
        {
            if (ball.getType() == 19)
            {
                i = 0;
                while (i < getRowOneItems().size()) {
                    if (getRowOneItems().get(i).getNumber() == ball.getNumber())
                        getRowOneItems().get(i).setChecked(false);
                    i++;

                }

                this.oneAdapter.notifyDataSetChanged();
            }
            else if (ball.getType() == 20)
            {
                i = 0;
                while (i < getRowTwoItems().size()) {
                    if (getRowTwoItems().get(i).getNumber() == ball.getNumber())
                        getRowTwoItems().get(i).setChecked(false);
                    i++;

                }

                this.twoAdapter.notifyDataSetChanged();

            }
            else if (ball.getType() == 21)
            {
                i = 0;
                while (i < getRowThreeItems().size())
                {
                    if (getRowThreeItems().get(i).getNumber() == ball.getNumber())
                        getRowThreeItems().get(i).setChecked(false);
                    i++;
                }

                this.threeAdapter.notifyDataSetChanged();

            }
            else {
                ball.getType();
            }

        }

    }

    /**
     * Turns a play name into a play mode by the first equal literal, then shows that mode's prize
     * rule and restores its miss counts. If no name matches, playMode keeps its previous value,
     * but the prize text and restore still run.
     */
    @Override
    protected final void onPlayWaySelected(String str, int playType) {

        if(str.equals("")){
            setPlayMode((byte) 0);
        }else if(str.equals("")){
            setPlayMode((byte) 1);
        }else if(str.equals("")){
            setPlayMode((byte) 2);
        }else if(str.equals("")){
            setPlayMode((byte) 3);
        }else if(str.equals("")){
            setPlayMode((byte) 4);
        }else if(str.equals("")){
            setPlayMode((byte) 5);
        }else if(str.equals("")){
            setPlayMode((byte) 6);
        }else if(str.equals("")){
            setPlayMode((byte) 7);
        }else if(str.equals("")){
            setPlayMode((byte) 8);
        }else if(str.equals("")){
            setPlayMode((byte) 9);
        }else if(str.equals("")){
            setPlayMode((byte) 101);
        }else if(str.equals("")) {
            setPlayMode((byte) 102);
        }else if(str.equals("")){
            setPlayMode((byte) 103);
        }else if(str.equals("")){
            setPlayMode((byte) 10);
        }else if(str.equals("")){
            setPlayMode((byte) 121);
        }else if(str.equals("")){
            setPlayMode((byte) 122);
        }else if(str.equals("")){
            setPlayMode((byte) 123);
        }else if(str.equals("")){
            setPlayMode((byte) 124);
        }else if(str.equals("选三前组胆拖")){
            setPlayMode((byte) 125);
        }

        // Each banker-and-drag mode shows the same rule text as its base mode: 10 with 2, 124 with
        // 4, 121 with 5, 125 with 7, 122 with 8 and 123 with 9.
        TextView prizeView = this.moneyText3;
        Spanned prizeText = null;
        switch (this.playMode)
        {
            case 0:
                prizeText = Html.fromHtml("猜中开奖号第1位即奖<font color='red'>24</font>元");
                break;
            case 1:
                prizeText = Html.fromHtml("开奖号第一位为红号即奖<font color='red'>8</font>元");
                break;
            case 2:
                prizeText = Html.fromHtml("猜中开奖号任意2个即奖<font color='red'>8</font>元");
                break;
            case 3:
                prizeText = Html.fromHtml("与开奖号任意连续2位相同(顺序一致)即奖<font color='red'>62</font>元");
                break;
            case 4:
                prizeText = Html.fromHtml("与开奖号连续2位相同(顺序不限)即奖<font color='red'>31</font>元");
                break;
            case 5:
                prizeText = Html.fromHtml("猜中开奖号任意3个即奖<font color='red'>24</font>元");
                break;
            case 6:
                prizeText = Html.fromHtml("按位猜中前3个开奖号即奖<font color='red'>8000</font>元");
                break;
            case 7:
                prizeText = Html.fromHtml("猜中开奖号前3位(顺序不限)即奖<font color='red'>1300</font>元");
                break;
            case 8:
                prizeText = Html.fromHtml("猜中开奖号任意4个即奖<font color='red'>80</font>元");
                break;
            case 9:
                prizeText = Html.fromHtml("猜中开奖号任意5个即奖<font color='red'>320</font>元");
                break;
            case 101:
                prizeText = Html.fromHtml("猜开奖号中出现的大数的个数(11-20为大数)");
                break;
            case 102:
                prizeText = Html.fromHtml("猜开奖号中出现的单数号的个数");
                break;
            case 103:
                prizeText = Html.fromHtml("开奖号为01至18(不含19、20)即奖<font color='red'>3</font>元");
                break;
            case 10:
                prizeText = Html.fromHtml("猜中开奖号任意2个即奖<font color='red'>8</font>元");
                break;
            case 124:
                prizeText = Html.fromHtml("与开奖号连续2位相同(顺序不限)即奖<font color='red'>31</font>元");
                break;
            case 121:
                prizeText = Html.fromHtml("猜中开奖号任意3个即奖<font color='red'>24</font>元");
                break;
            case 125:
                prizeText = Html.fromHtml("猜中开奖号前3位(顺序不限)即奖<font color='red'>1300</font>元");
                break;
            case 122:
                prizeText = Html.fromHtml("猜中开奖号任意4个即奖<font color='red'>80</font>元");
                break;
            case 123:
                prizeText = Html.fromHtml("猜中开奖号任意5个即奖<font color='red'>320</font>元");
                break;
        }

        prizeView.setText(prizeText);

        restoreSelections();

    }

    /**
     * The two red balls, numbered 19 and 20 with formatted labels and type code 18, are built once
     * and shared with hongtouAdapter.
     */
    public final ArrayList<BonusOption> getPairItems()
    {
        if (pairItems == null)
        {
            ArrayList<BonusOption> list = new ArrayList<BonusOption>();
            for (int i = 0; i < 2; i++)
            {
                int count = i + 19;
                list.add(new BonusOption(count, StringUtils.format(count), 2, 18));
            }
            pairItems = list;
        }
        return pairItems;
    }

    /**
     * The three positional rows each hold 20 balls and differ only in their type code (19, 20 or
     * 21), which deselectBall uses to find the row.
     */
    public final ArrayList<BonusOption> getRowOneItems() {
        if (rowOneItems == null)
        {
            rowOneItems = createNumberBalls(20, 2, 19);
        }
        return rowOneItems;
    }

    public final ArrayList<BonusOption> getRowTwoItems()
    {
        if (rowTwoItems == null)
        {
            rowTwoItems = createNumberBalls(20, 2, 20);
        }
        return rowTwoItems;
    }
    public final ArrayList<BonusOption> getRowThreeItems() {

        if (rowThreeItems == null)
        {
            rowThreeItems = createNumberBalls(20, 2, 21);
        }
        return rowThreeItems;
    }

    /**
     * If fewer than 30 miss records are loaded, shows a progress dialog and calls reportBet(30, 0)
     * to ask for more. Otherwise it builds the chart straight away. Before any miss data has
     * arrived, it does nothing.
     */
    @Override
    protected final void onMissionShown()
    {
        if (missionList != null) {

            if(missionList.size() < 30){
                showProgressDialog(this, "正在获取数据,请稍后...");
                reportBet(30, 0);
            } else {
                setupMissionView();
            }
        }
    }

    /**
     * Posts the scroll adjustment to the pager so it runs after the current layout pass.
     */
    @Override
    public final void onMissionHidden()
    {
        missionPager.post(new ScrollRunnable(this));
    }

    /**
     * The da and dan lists come from createDescendingBalls with codes 42 and 43. restoreSelections
     * and clearMissionColors only touch them when each holds nine balls.
     */
    public final ArrayList<BonusOption> getDaItems()
    {
        if (daItems == null)
        {
            daItems = createDescendingBalls(42);
        }
        return daItems;
    }

    public final ArrayList<BonusOption> getDanItems()
    {
        if (danItems == null)
        {
            danItems = createDescendingBalls(43);
        }
        return danItems;
    }

    public final SparseArray<Integer> getRowMissions()
    {
        if (rowMissions == null)
        {
            rowMissions = new SparseArray<Integer>();
        }
        return rowMissions;
    }

    public final SparseArray<Integer> getPairRowMissions()
    {
        if (pairRowMissions == null)
        {
            pairRowMissions = new SparseArray<Integer>();
        }
        return pairRowMissions;
    }

    public final SparseArray<Integer> getFirstPlaceMissions()
    {
        if (firstPlaceMissions == null)
        {
            firstPlaceMissions = new SparseArray<Integer>();
        }
        return firstPlaceMissions;
    }

    public final SparseArray<Integer> getSecondPlaceMissions()
    {
        if (secondPlaceMissions == null)
        {
            secondPlaceMissions = new SparseArray<Integer>();
        }
        return secondPlaceMissions;
    }

    public final SparseArray<Integer> getThirdPlaceMissions()
    {
        if (thirdPlaceMissions == null)
        {
            thirdPlaceMissions = new SparseArray<Integer>();
        }
        return thirdPlaceMissions;
    }

    public final SparseArray<Integer> getShutouMissions()
    {
        if (shutouMissions == null)
        {
            shutouMissions = new SparseArray<Integer>();
        }
        return shutouMissions;
    }

    public final SparseArray<Integer> getHongtouMissions()
    {
        if (hongtouMissions == null)
        {
            hongtouMissions = new SparseArray<Integer>();
        }
        return hongtouMissions;
    }

    public final SparseArray<Integer> getDaMissions()
    {
        if (daMissions == null)
        {
            daMissions = new SparseArray<Integer>();
        }
        return daMissions;
    }

    public final SparseArray<Integer> getDanMissions()
    {
        if (danMissions == null)
        {
            danMissions = new SparseArray<Integer>();
        }
        return danMissions;
    }

    public final LinkedList<MissionItemColumns> getMissionRows()
    {
        if (missionRows == null)
        {
            missionRows = new LinkedList<MissionItemColumns>();
        }
        return missionRows;
    }

    /**
     * Fills the chart rows from the miss records. Each row has two text cells (the issue's last
     * three characters and the result codes with commas turned into spaces) and, when the layout
     * has 20 cells, one cell for each number. Rows are inserted at the head, so records [A, B, C]
     * become rows [C, B, A].
     */
    private void loadMissionRows(ArrayList<LotteryDetail> mission) {

        getMissionRows().clear();
        // The layout is recomputed only when the record count changes. After this check getIndex
        // equals mission.size(), so the loop below reads every record.
        if (mission.size() != missionData.getIndex())
        {
            missionData.setIndex(mission.size());
            missionData.computeLayout(this);
        }

        int[] missionB = new int[2];

        for (int mCount = 0; mCount < 2; mCount++)
        {
            // Splits the bottom width in the ratio 2 to 11. The smaller share is the issue column
            // and the larger share is the result column.
            missionB[mCount] = BallLayout.splitProportionally(missionData.getBottomX(), new int[] { 2, 11 })[mCount];
        }

        for (int mCount = 0; mCount < missionData.getIndex(); mCount++)
        {
            MissionItemColumns missionItemColumn = new MissionItemColumns();
            LotteryDetail detail = mission.get(mCount);

            MissionItemStyle missionItemStyleA = new MissionItemStyle();
            missionItemStyleA.text = detail.getIssue().substring(detail.getIssue().length() - 3);

            missionItemStyleA.width = missionB[0];

            MissionItemStyle missionItemStyleB = new MissionItemStyle();
            missionItemStyleB.text = detail.getResultCodes().replace(",", " ");

            missionItemStyleB.width = missionB[1];

            missionItemColumn.getSecondItems().add(missionItemStyleA);

            missionItemColumn.getSecondItems().add(missionItemStyleB);

            ArrayList<BetOption> betOptions = mission.get(mCount).getOrCreateOptions(Integer.valueOf(18));

            SparseArray<String> dataSparseArray = new SparseArray<String>();
            for (int mCountA = 0; mCountA < betOptions.size(); mCountA++)
            {
                BetOption option = betOptions.get(mCountA);
                dataSparseArray.put(Integer.valueOf(option.getOptionKey()), String.valueOf(option.getOptionValue()));
            }
            if (20 == missionData.getCellWidth())
            {
                for (int mMatrix = 0; mMatrix < missionData.getCellWidth(); mMatrix++)
                {
                    MissionItemStyle missionSubItemA = new MissionItemStyle();
                    // Each record must supply a value for keys 1 to 20. A value of "0" is drawn as
                    // a ball with its number, blue for 1 to 18 and red for 19 and 20. Any other
                    // value is shown as text.
                    String ma = dataSparseArray.get(mMatrix + 1);
                    if (ma.equals("0"))
                    {
                        missionSubItemA.showBall = true;
                        missionSubItemA.ballShape = 1;
                        missionSubItemA.connected = false;

                        if (mMatrix < 18)
                        {
                            missionSubItemA.ballColor = R.color.mission_itemball_blue;
                        }
                        else
                        {
                            missionSubItemA.ballColor = R.color.mission_itemball_red;
                        }
                        missionSubItemA.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                        missionSubItemA.titleColor = R.color.white;
                        missionSubItemA.text = "" + (mMatrix + 1);
                    }
                    else
                    {
                        missionSubItemA.showBall = false;
                        missionSubItemA.text = ma;

                        missionSubItemA.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                        missionSubItemA.titleColor = R.color.mission_itemtitle_textcolor_issue;
                    }
                    missionItemColumn.getFirstItems().add(missionSubItemA);
                }
            }

            getMissionRows().add(0, missionItemColumn);
        }
    }

    /**
     * Shows the miss chart in place of the bet bar. It inflates a single page, sizes the pager for
     * 30 rows and links it to the outer scroll view. For example, a row height of 40 px gives (40
     * + 2) * 30 = 1260 px. Rows are loaded only when missionList is not empty.
     */
    protected final void setupMissionView()
    {
        missionHead.setVisibility(View.VISIBLE);
        missionPager.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);

        missionPages = new ArrayList<View>();
        View view = inflater.inflate(R.layout.missionview, null);
        missionView = (MissionView)view.findViewById(R.id.mission_tv_missionview);

        missionData = new BallLayout(BallLayout.LAYOUT_TYPE_32, this, 30, (int)getDimension(R.dimen.mission_ssq_headheight));

        missionPages.add(view);

        HorizontalScrollViewExtend scroll = (HorizontalScrollViewExtend)view.findViewById(R.id.mission_horizonScroll);

        missionPager.setAdapter(new MissionPagerAdapter(this, missionPages));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)missionPager.getLayoutParams();
        params.height = ((getResources().getDimensionPixelSize(R.dimen.mission_item_yilou_height) + 2) * 30);
        missionPager.setLayoutParams(params);
        missionPager.setCurrentItem(0);
        scrollView.bindPager(missionPager, missionHead);
        scrollView.bindScroll(scroll);
        missionPager.setOnPageChangeListener(new HappyTenActivity$19(this));

        if ((getMissionList() != null) && (getMissionList().size() != 0))
        {
            loadMissionRows(getMissionList());
            missionHead.post(new LayoutRunnable2(this));
        }
    }

    /**
     * Handles the confirm, clear and title-bar buttons. When the confirm button's label matches
     * the tested literal, it acts as a random pick.
     */
    @Override
    public void onClick(View v)
    {

        if (v == confirmButton)
        {
            if(confirmButton.getText().toString().equals("")){
                randomPick();
            }else{
                // With random pick enabled, an unfinished selection only shows the minimum-count
                // hint from getBetTypeKey.
                if ((isRandomEnabled()) && (!selectionDone))
                {
                    showShortToast(getBetTypeKey());
                }
                else
                {
                    boolean flag = true;
                    if (betWay.equals(""))
                    {
                        // Banker-and-drag totals: row one and row two together need at least 3
                        // balls in modes 10 and 124, 4 in 121 and 125, 5 in 122 and 6 in 123. For
                        // example, 2 bankers and 2 drags in mode 122 add up to 4, which is short
                        // of 5.
                        int front = countFrontSelected();
                        int back = countOneSelected();
                        if (front <= 0) {
                            showLongToast("");
                            flag = false;
                        } else if (back <= 0) {
                            showLongToast("");
                            flag = false;
                        } else if ((playMode == 10 || playMode == 124) && (front + back) < 3) {

                            showLongToast("胆码+拖码个数不少于3个");
                            flag = false;

                        } else if ((playMode == 121 || playMode == 125) && (front + back) < 4) {

                            showLongToast("胆码+拖码个数不少于4个");
                            flag = false;

                        } else if (playMode == 122 && (front + back) < 5) {

                            showLongToast("胆码+拖码个数不少于5个");
                            flag = false;

                        } else if (playMode == 123 && (front + back) < 6) {

                            showLongToast("胆码+拖码个数不少于6个");
                            flag = false;

                        } else if (startIdleTimer().getScore() < 2) {
                            showLongToast("");
                            flag = false;
                        }
                    }

                    if (flag)
                    {
                        // A bet whose money is above maxBetAmount is refused with a toast.
                        // Otherwise the bet goes to onConfirmClicked.
                        if (getBetMoney() > maxBetAmount)
                        {
                            showLongToast("单注投注额不能超过" + maxBetAmount + "");
                        }
                        else
                        {
                            onConfirmClicked();
                        }

                    }

                }
            }

        } else if (v == this.clearButton){
            resetState();
        }

        else if (v == layout.cardList){
            finish();
        }else if (v == layout.rightButton){

            // The result for request code 49 is handled in onActivityResult, which shows the
            // mission menu after a successful login.
            startActivityForResult(new Intent(this, LoginActivity.class), 49);
        }else if (v == layout.cardInfo)
        {
            startActivity(buildConfirmIntent());
            finish();
        }
    }

    /**
     * Click listeners for the ball grids and the quan toggle, each constructed with this activity.
     * frontClickListener serves the five GridItemAdapters and rowClickListener serves the da and
     * dan adapters.
     */
    View.OnClickListener frontClickListener = new NumberToggleListener(this);
    View.OnClickListener rowClickListener = new ItemToggleListener(this);

    View.OnClickListener quanClickListener = new ModeToggleListener(this);

    /**
     * Reset listeners passed to the adapters in onCreate as their last argument.
     */
    View.OnClickListener resetFirstListener = new ResetFirstClickListener(this);
    View.OnClickListener resetThirdListener = new ResetSecondClickListener(this);
    View.OnClickListener resetFourthListener = new ResetThirdClickListener(this);
    View.OnClickListener resetFifthListener = new ResetFourthClickListener(this);
    View.OnClickListener resetSecondListener = new ResetFifthClickListener(this);
    View.OnClickListener resetSixthListener = new ResetSixthClickListener(this);
    View.OnClickListener resetSeventhListener = new ResetSeventhClickListener(this);

    /**
     * Receives what=1 from onResult when pendingCount is above zero and new draw lines are
     * accepted.
     */
    Handler delayHandler = new TimerStartHandler(this);

    /**
     * Clears selections before handling any result. Request 49 returning OK shows the mission
     * menu. Request 50 returning OK replaces the bet list and playWay with the "list" and
     * "playway" extras, or clears selections again when no data comes back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        resetState();

        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 49)
                showMissionMenu();
            else if(requestCode == 50)
            {
                getBetList().clear();

                if(data != null){
                    betList = (ArrayList<ScoreLine>)data.getExtras().getSerializable("list");
                    playWay = data.getExtras().getString("playway");
                } else {
                    resetState();
                }

            }
        }

        super.onActivityResult(requestCode,resultCode, data);
    }

    Boolean loadedFlag = false;

    @Override
    protected void onDestroy()
    {
        // Stops the per-instance timer if one was set.
        if (this.pollTask != null) this.pollTask.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume submits a cancel request for this lottery code through taskManager.
        taskManager.submit(getClass().getName(), RequestBuilder.buildCancel(getDataCallback(), ClientConfig.getInstance(), lotteryCode));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // pollTimer is static and so shared by every instance of this screen. Stopping any
        // instance cancels it and clears it.
        if (pollTimer != null)
        {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    static Timer pollTimer;
}

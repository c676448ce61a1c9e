/*
 * Drives the pick screen for a lottery with 35 red and 12 blue numbers. Four ball lists (red, blue
 * and their dan-tuo partners) are created lazily and shown through four GridItemAdapters. Their
 * checked balls are read back into selection maps keyed 0, 1, 10 and 11, and these maps feed both
 * the bet count and the ScoreLine built for a bet. playType switches between mode 1 and dan-tuo
 * mode 2; applyPlayType clears every pick, shows or hides the dan-tuo grids and recomputes the
 * money. Server results come through onResult, keyed by a source code, and fill the pool,
 * deadline, history list and issue list. With 30 or more issues, initMissionView inflates a
 * three-page red, blue and data chart pager once, and buildMissionRows refills its rows on every
 * call.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.model.BallLayout;
import com.sylevo.caibo.model.BetOption;
import com.sylevo.caibo.model.LotteryDetail;
import com.sylevo.app.ticket.BonusOption;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.betting.LotteryBetHelper;
import com.sylevo.lottery.response.FlagRequest;
import com.sylevo.lottery.response.RemarkRequest;
import com.sylevo.response.GcHallLotteryList;
import com.sylevo.response.PrizePoolInfo;
import com.sylevo.response.ResponseRealInfo;
import com.sylevo.widget.mission.MissionItemColumns;
import com.sylevo.widget.mission.MissionItemStyle;
import com.sylevo.widget.mission.MissionView;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.RandomException;
import com.zentarex.util.RandomNumbers;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.HorizontalScrollViewExtend;
import com.zentarex.widget.ImageTextToggle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Vector;

/**
 * 大乐透
 *
 */
public class GCBigLotteryActivity extends NumLotteryActivity {
    /**
     * 红球、蓝球、胆拖蓝球、胆拖红球选号区
     **/
    GridView blueGrid, redGrid, dantuoBlueGrid, dantuoRedGrid;
    TextView redBallText, blueBallText;
    /**
     * 分别表示：红球文字说明,蓝球文字说明
     */
    TextView redHintText, blueHintText;
    /**
     * These host the dan-tuo grids; applyPlayType hides both first and shows them again only for
     * play type 2.
     */
    LinearLayout dantuoRedLayout, dantuoBlueLayout;

    /**
     * 每种玩法下对应的球
     ***/
    ArrayList<BonusOption> redBalls, blueBalls, dantuoRedBalls, dantuoBlueBalls;

    /**
     * 当前的玩法
     ***/
    byte playType = 1;
    /**
     * Kept in step with playType by applyPlayType: false for type 1, true for type 2, and
     * unchanged for any other value.
     */
    boolean dantuoMode = false;
    /**
     * Filled from the lines of the 1544 result in onResult and passed to parseOptions, which
     * builds historyItems for the history list adapter.
     */
    String[] optionNames;
    TextView historyIssueText;
    TextView historyNumText;
    ImageView historyImage;
    TextView deadlineText3;
    ArrayList<HistoryItem> historyItems;

    /**
     * Carries only the issue number and the flag; the flag is stored under EXTRA_IS_HEMAI, and no
     * bet list, bet way or play way is added.
     */
    public static Intent createHemaiIntent(Context context, String issueNo,
                                           boolean isChaodan) {
        Intent intent = new Intent(context, GCBigLotteryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ISSUE, issueNo);
        bundle.putBoolean(EXTRA_IS_HEMAI, isChaodan);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Differs from createChaodanIntent only in its flags: chaodan is false and EXTRA_LUCK is true,
     * with the same issue, bet list, bet way and play way extras.
     */
    public static Intent createLuckIntent(Context context, String issueNo,
                                          String playWay, String betWay, ArrayList<ScoreLine> betList) {// 机选
        Intent intent = new Intent(context, GCBigLotteryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ISSUE, issueNo);
        bundle.putBoolean(EXTRA_IS_CHAODAN, false);
        bundle.putBoolean(EXTRA_LUCK, true);
        bundle.putSerializable(EXTRA_BALL_LIST, betList);
        bundle.putString(EXTRA_BET_WAY, betWay);
        bundle.putString(EXTRA_PLAY_WAY, playWay);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Sets the chaodan flag to true and passes on the bet list, bet way and play way; no luck flag
     * is written.
     */
    public static Intent createChaodanIntent(Context context, String issueNo,
                                             String playWay, String betWay, ArrayList<ScoreLine> betList) {
        Intent intent = new Intent(context, GCBigLotteryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ISSUE, issueNo);
        bundle.putBoolean(EXTRA_IS_CHAODAN, true);
        bundle.putSerializable(EXTRA_BALL_LIST, betList);
        bundle.putString(EXTRA_BET_WAY, betWay);
        bundle.putString(EXTRA_PLAY_WAY, playWay);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Switches between play types 1 and 2 and resets the screen for the new type. refreshAdapters
     * runs before playType is assigned, so its own money refresh still uses the old type; the
     * refreshBetMoney call at the end is what shows the amount for the new one.
     */
    private void applyPlayType(byte type) {
        refreshAdapters();
        this.playType = type;
        // When the screen was opened as chaodan or luck, the carried bet list is kept across mode
        // switches; otherwise any bets collected so far are dropped.
        if (!isChaodan && !isLuck) {
            getBetList().clear();
        }
        // Both dan-tuo layouts and the logo start hidden here, so a type other than 1 or 2 leaves
        // them hidden and leaves the hint texts as they were.
        dantuoBlueLayout.setVisibility(View.GONE);
        dantuoRedLayout.setVisibility(View.GONE);
        logoImage.setVisibility(View.GONE);
        String issue = "";
        // Keeps the last three characters of the issue number for the hint; for example, 17051
        // gives 051. A shorter issue number gives no suffix.
        if (issueNo.length() >= 3) {
            issue = issueNo.substring(issueNo.length() - 3);
        }
        if (type == 1) {
            showWhiteHint("" + issue + "");
            setRandomEnabled(true);
            redBallText.setText("");
            blueBallText.setText("");
            redHintText.setText("至少选5个红球");
            blueHintText.setText("至少选2个蓝球");
            logoImage.setVisibility(View.VISIBLE);
            dantuoMode = false;
        } else if (type == 2) {
            showWhiteHint("" + issue + "");
            setRandomEnabled(false);
            dantuoBlueLayout.setVisibility(View.VISIBLE);
            dantuoRedLayout.setVisibility(View.VISIBLE);
            redBallText.setText("");
            blueBallText.setText("");
            redHintText.setText("我认为必出的号，至少选1个，最多4个");
            blueHintText.setText("我认为必出的号，选1个");
            dantuoMode = true;
        }
        // Only initMissionView switches scrolling on; applyPlayType always turns it back off.
        hScrollView.scrollable = false;

        {
            // Returns to the picking layout by hiding the mission head and pager and showing the
            // bottom layout, the reverse of what initMissionView does.
            missionHead.setVisibility(View.GONE);
            missionPager.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        }

        refreshBetMoney(getBetMoney());
    }

    /**
     * Replaces the red selection with dialogWidth random unique numbers drawn with bound 35. Each
     * drawn number checks the first red ball whose getNumber matches it; a number that matches no
     * ball checks nothing.
     */
    private void randomPickRed(int dialogWidth) {
        clearSelection(getRedBalls());
        try {
            int[] result = RandomNumbers.randomUniqueNumbers(dialogWidth, 35);
            // The inner loop stops at the first matching ball, so each drawn number checks at most
            // one ball.
            for (int i = 0; i < dialogWidth; i++) {
                for (int j = 0; j < getRedBalls().size(); j++) {
                    BonusOption bo = getRedBalls().get(j);
                    if (result[i] == bo.getNumber()) {
                        bo.setChecked(true);
                        break;
                    }
                }
            }
        } catch (RandomException e) {
            e.printStackTrace();
        }
        redAdapter.notifyDataSetChanged();
        refreshBetMoney(getBetMoney());
    }

    /**
     * Works like randomPickRed, but for the blue balls with bound 12. loadData and the confirm
     * button call both methods with the counts read in onCreate.
     */
    private void randomPickBlue(int dialogHeight) {
        clearSelection(getBlueBalls());
        try {
            int[] result = RandomNumbers.randomUniqueNumbers(dialogHeight, 12);
            for (int i = 0; i < dialogHeight; i++) {
                for (int j = 0; j < getBlueBalls().size(); j++) {
                    BonusOption bo = getBlueBalls().get(j);
                    if (result[i] == bo.getNumber()) {
                        bo.setChecked(true);
                        break;
                    }
                }
            }
        } catch (RandomException e) {
            e.printStackTrace();
        }
        blueAdapter.notifyDataSetChanged();
        refreshBetMoney(getBetMoney());
    }

    /**
     * In type 1 this is the red pick. In type 2 the red grid holds the front dan numbers, which
     * onClick requires at least 1 of and validateBall caps at 4.
     */
    private int countRedSelected() {
        int total = 0;
        for (int i = 0; i < getRedBalls().size(); i++) {
            if (getRedBalls().get(i).isChecked()) {
                total++;
            }
        }
        return total;
    }

    /**
     * Counts the front tuo picks of type 2; onClick requires this count plus countRedSelected to
     * reach at least 6.
     */
    private int countDantuoRedSelected() {
        int total = 0;
        for (int i = 0; i < getDantuoRedBalls().size(); i++) {
            if (getDantuoRedBalls().get(i).isChecked()) {
                total++;
            }
        }
        return total;
    }

    /**
     * In type 2 the blue grid holds the back dan, which validateBall caps at 1 and onClick
     * requires at least 1 of.
     */
    private int countBlueSelected() {
        int total = 0;
        for (int i = 0; i < getBlueBalls().size(); i++) {
            if (getBlueBalls().get(i).isChecked()) {
                total++;
            }
        }
        return total;
    }

    /**
     * Counts the back tuo picks of type 2; onClick rejects fewer than 2.
     */
    private int countDantuoBlueSelected() {
        int total = 0;
        for (int i = 0; i < getDantuoBlueBalls().size(); i++) {
            if (getDantuoBlueBalls().get(i).isChecked()) {
                total++;
            }
        }
        return total;
    }

    /**
     * The 805 result in onResult replaces this list whole. getIssueList creates an empty list when
     * it is unset, so callers never see null.
     */
    ArrayList<LotteryDetail> issueList;

    private ArrayList<LotteryDetail> getIssueList() {
        if (issueList == null) {
            issueList = new ArrayList<LotteryDetail>();
        }
        return issueList;
    }

    /**
     * Rebuilds the three mission row lists from the issue details. For each issue, option set 3
     * gives a red row, option set 4 a blue row, and the detail's own fields a six-cell data row;
     * each row starts with a cell holding the issue.
     */
    private void buildMissionRows(ArrayList<LotteryDetail> items) {
        getRedRows().clear();
        getBlueRows().clear();
        getDataRows().clear();
        // initMissionView builds the charts for 30 rows, so any other count re-indexes all three
        // charts and lays them out again before rows are filled.
        if (items.size() != 30) {
            redChart.setIndex(items.size());
            redChart.computeLayout(this);
            blueChart.setIndex(items.size());
            blueChart.computeLayout(this);

            dataChart.setIndex(items.size());
            dataChart.computeLayout(this);
        }

        // Each row is inserted at index 0, so the lists come out reversed: items A, B, C give rows
        // C, B, A.
        for (int j = 0; j < items.size(); j++) {
            LotteryDetail missionDetail = items.get(j);
            ArrayList<BetOption> bcsOptions = missionDetail
                    .getOrCreateOptions(3);
            ArrayList<BetOption> bcsCurOptions = missionDetail
                    .getOrCreateOptions(4);

            MissionItemColumns rows = new MissionItemColumns();
            MissionItemColumns rows2 = new MissionItemColumns();

            MissionItemColumns rows3 = new MissionItemColumns();
            MissionItemStyle style = new MissionItemStyle();
            MissionItemStyle style2 = new MissionItemStyle();

            MissionItemStyle style3 = new MissionItemStyle();
            style.text = missionDetail.getIssue();
            style.width = BallLayout.splitProportionally(
                    redChart.getBottomX(), 1)[0];
            style.textSize = getDimension(R.dimen.mission_item_issue_titlesize);
            style2.text = missionDetail.getIssue();
            style2.width = BallLayout.splitProportionally(
                    blueChart.getBottomX(), 1)[0];
            style2.textSize = getDimension(R.dimen.mission_item_issue_titlesize);
            style3.text = missionDetail.getIssue();
            style3.width = BallLayout.splitProportionally(
                    dataChart.getBottomX(), 1)[0];
            style3.textSize = getDimension(R.dimen.mission_item_issue_titlesize);
            rows.getSecondItems().add(style);// 添加期号
            rows2.getSecondItems().add(style2);
            rows3.getSecondItems().add(style3);
            // An issue with fewer than 35 red options, or fewer than 12 blue ones below, gets no
            // row in that chart, while its data row is always added, so the three lists can differ
            // in length.
            if (bcsOptions.size() >= 35) {
                for (int i = 0; i < 35; i++) {
                    BetOption bet = bcsOptions.get(i);
                    MissionItemStyle style0 = new MissionItemStyle();
                    // Sort order 0 draws plain text showing the option value. Any other order
                    // draws a round ball labelled with its position, so index 4 shows 5. Order 1
                    // is red_elven, order 2 is mission_lianhao, and any other order falls back to
                    // red_elven.
                    if (bet.getSortOrder() == 0) {
                        style0.showBall = false;
                        style0.text = "" + bet.getOptionValue();
                        style0.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                        style0.titleColor = R.color.mission_itemtitle_textcolor_issue;
                    } else {
                        style0.showBall = true;
                        style0.ballShape = 1;
                        style0.connected = false;
                        style0.ballColor = bet.getSortOrder() == 1 ? R.color.red_elven
                                : bet.getSortOrder() == 2 ? R.color.mission_lianhao
                                : R.color.red_elven;
                        style0.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                        style0.titleColor = R.color.white;
                        style0.text = "" + (i + 1);
                    }
                    rows.getFirstItems().add(style0);
                }
                getRedRows().add(0, rows);
            }

            if (bcsCurOptions.size() >= 12) {
                for (int i = 0; i < 12; i++) {
                    BetOption bet = bcsCurOptions.get(i);
                    MissionItemStyle style1 = new MissionItemStyle();
                    if (bet.getSortOrder() == 0) {
                        style1.showBall = false;
                        style1.text = "" + bet.getOptionValue();
                        style1.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                        style1.titleColor = R.color.mission_itemtitle_textcolor_issue;
                    } else {
                        style1.showBall = true;
                        style1.ballShape = 1;
                        style1.connected = false;
                        // Blue balls use blue_elven for order 1 but, like the red chart, fall back
                        // to red_elven for orders other than 1 and 2.
                        style1.ballColor = bet.getSortOrder() == 1 ? R.color.blue_elven
                                : bet.getSortOrder() == 2 ? R.color.mission_lianhao
                                : R.color.red_elven;
                        style1.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                        style1.titleColor = R.color.white;
                        style1.text = "" + (i + 1);
                    }
                    rows2.getFirstItems().add(style1);
                }
                getBlueRows().add(0, rows2);
            }

            // The data row always has six text cells in this fixed order: handicap odds, win odds,
            // lose odds, match time, home team, away team.
            for (int i = 0; i < 6; i++) {
                MissionItemStyle style5 = new MissionItemStyle();
                style5.showBall = false;
                if (i == 0) {
                    style5.text = missionDetail.getHandicapOdds();
                } else if (i == 1) {
                    style5.text = missionDetail.getWinOdds();
                } else if (i == 2) {
                    style5.text = missionDetail.getLoseOdds();
                } else if (i == 3) {
                    style5.text = missionDetail.getMatchTime();
                } else if (i == 4) {
                    style5.text = missionDetail.getHomeTeam();
                } else if (i == 5) {
                    style5.text = missionDetail.getAwayTeam();
                }
                style5.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                style5.titleColor = R.color.mission_itemtitle_textcolor_issue;
                rows3.getFirstItems().add(style5);
            }
            getDataRows().add(0, rows3);
        }
    }

    /**
     * Set to true only after the one-time inflation finishes with a non-empty issue list; with an
     * empty list, initMissionView returns before setting it and the flag stays false.
     */
    boolean missionInitialized = false;

    /**
     * Shows the mission view in place of the picking layout. The first successful call inflates
     * the tab bar, the three mission pages and their charts, attaches them to missionPager and
     * sizes the pager. Every call then rebuilds the rows from the issue list and posts a layout
     * runnable to the head.
     */
    private void initMissionView() {
        missionHandler.sendEmptyMessage(4);
        missionHead.setVisibility(View.VISIBLE);
        missionPager.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        hScrollView.scrollable = true;
        if (!missionInitialized) {
            missionViews = new ArrayList<View>();
            // inflate the head layout
            View headLayout = inflater.inflate(
                    R.layout.mission_dlt_titlebar, null);
            redTab = (LinearLayout) headLayout
                    .findViewById(R.id.mission_dlt_lin_red);
            blueTab = (LinearLayout) headLayout
                    .findViewById(R.id.mission_dlt_lin_blue);
            dataTab = (LinearLayout) headLayout
                    .findViewById(R.id.mission_dlt_lin_data);
            redTab.setOnClickListener(tabClickListener);
            blueTab.setOnClickListener(tabClickListener);
            dataTab.setOnClickListener(tabClickListener);
            // Only the red tab starts in its selected state; the blue and data toggles start
            // unselected.
            missionTabs[0] = new ImageTextToggle(context, redTab,
                    R.id.mission_img_red, R.id.mission_tv_bottombg_red,
                    R.drawable.mission_rednormal,
                    R.drawable.mission_redselected, true);
            missionTabs[1] = new ImageTextToggle(context, blueTab,
                    R.id.mission_img_blue, R.id.mission_tv_bottombg_blue,
                    R.drawable.mission_bluenormal,
                    R.drawable.mission_blueselected, false);
            missionTabs[2] = new ImageTextToggle(context, dataTab,
                    R.id.mission_img_data, R.id.mission_tv_bottombg_data,
                    R.drawable.mission_datanormal,
                    R.drawable.mission_dataselected, false);
            missionHead.addView(headLayout);

            // inflate the pager
            View redMissionLayout = inflater.inflate(
                    R.layout.missionview, null);
            View blueMissionLayout = inflater.inflate(
                    R.layout.missionview, null);
            View dataMissionLayout = inflater.inflate(
                    R.layout.missionview, null);

            redMissionView = (MissionView) redMissionLayout
                    .findViewById(R.id.mission_tv_missionview);
            HorizontalScrollViewExtend rScroll = (HorizontalScrollViewExtend) redMissionLayout
                    .findViewById(R.id.mission_horizonScroll);

            blueMissionView = (MissionView) blueMissionLayout
                    .findViewById(R.id.mission_tv_missionview);
            HorizontalScrollViewExtend bScroll = (HorizontalScrollViewExtend) blueMissionLayout
                    .findViewById(R.id.mission_horizonScroll);

            dataMissionView = (MissionView) dataMissionLayout
                    .findViewById(R.id.mission_tv_missionview);
            HorizontalScrollViewExtend sScroll = (HorizontalScrollViewExtend) dataMissionLayout
                    .findViewById(R.id.mission_horizonScroll);

            // All three charts are sized for 30 rows, which matches the pager height below and the
            // 30-row check in buildMissionRows.
            redChart = new BallLayout(BallLayout.LAYOUT_TYPE_4, this,
                    30, (int) getDimension(R.dimen.mission_ssq_headheight));
            blueChart = new BallLayout(BallLayout.LAYOUT_TYPE_5, this,
                    30, (int) getDimension(R.dimen.mission_ssq_headheight));
            dataChart = new BallLayout(BallLayout.LAYOUT_TYPE_6, this,
                    30, (int) getDimension(R.dimen.mission_ssq_headheight));
            missionViews.add(redMissionLayout);
            missionViews.add(blueMissionLayout);
            missionViews.add(dataMissionLayout);
            missionPager.setAdapter(new MissionPagerAdapter(this, missionViews));
            LinearLayout.LayoutParams lpParams = (LinearLayout.LayoutParams) missionPager
                    .getLayoutParams();
            // The pager is tall enough for 30 rows, each the row dimension plus 2 pixels; for
            // example, a 40 px row gives 42 * 30 = 1260 px.
            lpParams.height = (getResources().getDimensionPixelSize(R.dimen.mission_item_yilou_height) + 2)
                    * 30;
            missionPager.setLayoutParams(lpParams);
            scrollView.bindPager(missionPager, missionHead);
            scrollView.addLinkedView(rScroll);
            scrollView.addLinkedView(bScroll);
            scrollView.addLinkedView(sScroll);
            // The listener keeps missionPager's dragging flag in step with the pager's scroll
            // state.
            missionPager
                    .setOnPageChangeListener(new BigLotteryPageChangeListener(
                            this));

            // getIssueList never returns null, so only the size matters; an empty list returns
            // here, before any rows are built or the flag is set.
            if (getIssueList() == null || getIssueList().size() == 0) {
                return;
            } else {
                scrollView.init();
            }

            missionInitialized = true;
        }
        // Rows are rebuilt on every call, not just the first, so a newer issue list from onResult
        // replaces what the charts show.
        buildMissionRows(getIssueList());
        // The runnable is posted to the head's message queue, so it runs later on the UI thread
        // rather than inside this call.
        missionHead.post(new BigLotteryPanelLayoutRunnable(this));
    }

    View.OnClickListener ballClickListener = new BigLotteryToggleClickListener(this);

    LinearLayout redTab, blueTab, dataTab;
    ImageTextToggle[] missionTabs = new ImageTextToggle[3];

    View.OnClickListener tabClickListener = new BigLotteryTabClickListener(this);

    /**
     * Builds the ScoreLine for the current picks. In type 1 the ticket type is 01 when at most 5
     * red and 2 blue balls are picked, and 02 otherwise, so 6 red and 2 blue give 02. Type 2
     * always uses 03 with the dan map, and any other playType returns null.
     */
    @Override
    public final ScoreLine startIdleTimer() {
        ScoreLine line = null;
        if (playType == 1) {
            HashMap<Integer, Vector<String>> selection = buildSelectionMap();
            String ticketType = selection.get(0).size() <= 5 && selection.get(10).size() <= 2 ? "01"
                    : "02";
            betWay = selection.get(0).size() <= 5 && selection.get(10).size() <= 2 ? ""
                    : "";
            line = new ScoreLine(selection, ticketType, betWay, (byte) 4, (byte) 1);
        } else if (playType == 2) {
            HashMap<Integer, Vector<String>> selection = buildDanSelectionMap();
            betWay = "";
            line = new ScoreLine(selection, "03", betWay, (byte) 4, (byte) 2);
        }
        return line;
    }

    @Override
    public final void prepareData() {
        buildMenuItems(true, true, true);
    }

    @Override
    public final void onResultSkipped(int source, Message msg, boolean result) {
        // do nothing
    }

    /**
     * Dispatches results by source code. Source 1548 fills the prize pool, 1583 the deadline and
     * possibly the issue, 1544 the history list and the last draw, and 805 the issue list used for
     * the mission charts.
     */
    @Override
    public final void onResult(int source, Message msg) {
        if (source == 1548) {
            PrizePoolInfo info = (PrizePoolInfo) msg.obj;
            showPoolPrize(info.prizePool);
        } else {
            if (source == 1583) {
                hideLogoWait();
                GcHallLotteryList gcHallResult = (GcHallLotteryList) msg.obj;
                // Only results whose lotteryId equals the code set in onCreate are used.
                if (gcHallResult.lotteryId.equals(lotteryCode)) {
                    String deadTime = gcHallResult.thirdCount;
                    setDeadlineText(deadlineText3, deadTime);
                    // The server's issue is adopted only when none is known yet. Rerunning
                    // applyPlayType redraws the hint with the new issue, but it also clears all
                    // picks.
                    if (StringUtils.isEmpty(issueNo)
                            && gcHallResult.lotteryId.equals(lotteryCode)) {
                        this.issueNo = gcHallResult.issue;
                        applyPlayType(playType);
                    }
                }
            } else if (source == 1544) {
                // A null payload leaves the history list unchanged. Otherwise a new adapter is
                // built from the parsed lines, and the first record is shown as the previous draw.
                if (msg.obj != null) {
                    ResponseRealInfo response = (ResponseRealInfo) msg.obj;
                    optionNames = new String[response.lines.size()];
                    response.lines.toArray(optionNames);
                    historyItems = parseOptions(optionNames);
                    this.historyAdapter = new WinningNumberAdapter(this, this,
                            historyItems);
                    historyList.setAdapter(this.historyAdapter);
                    if (!isGuideShown()) {
                        this.historyAdapter.notifyDataSetChanged();
                    }
                    showPreviousResult(response.records.get(0).issue,
                            response.records.get(0).numbers);
                }
            } else if (source == 805) {
                this.issueList = (ArrayList<LotteryDetail>) msg.obj;
                dismissProgress();
                if (getIssueList().size() > 0) {
                    ArrayList<BetOption> redOptions = getIssueList().get(0)
                            .getOrCreateOptions(3);
                    ArrayList<BetOption> blueOptions = getIssueList().get(0)
                            .getOrCreateOptions(4);
                    // The first issue's option values are appended to the red and blue number
                    // lists only when all 35 red or all 12 blue values are present.
                    if (redOptions.size() >= 35) {
                        for (int i = 0; i < 35; i++) {
                            getRedNumbers().add(
                                    redOptions.get(i).getOptionValue());
                        }
                    }
                    if (blueOptions.size() >= 12) {
                        for (int j = 0; j < 12; j++) {
                            getBlueNumbers().add(
                                    blueOptions.get(j).getOptionValue());
                        }
                    }
                    if (LotteryUtils.containsInt(this.playType, new int[]{})
                            || LotteryUtils.containsInt(this.playType,
                            new int[]{})) {
                        int redCount = getRedBalls().size();
                        int blueCount = getBlueBalls().size();
                        if (getRedNumbers().size() >= 35) {
                            for (int i = 0; i < redCount; i++) {
                                getRedBalls().get(i)
                                        .setSelectedIndex(getRedNumbers().get(i));
                                getDantuoRedBalls().get(i)
                                        .setSelectedIndex(getRedNumbers().get(i));
                                if (i < blueCount) {
                                    getBlueBalls().get(i)
                                            .setSelectedIndex(getBlueNumbers().get(i));
                                    getDantuoBlueBalls().get(i)
                                            .setSelectedIndex(
                                                    getBlueNumbers().get(i));
                                }
                            }
                            highlightMax(getRedBalls());
                            highlightMax(getBlueBalls());
                            highlightMax(getDantuoRedBalls());
                            highlightMax(getDantuoBlueBalls());
                            redAdapter.notifyDataSetChanged();
                            blueAdapter.notifyDataSetChanged();
                            dantuoRedAdapter.notifyDataSetChanged();
                            dantuoBlueAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // The mission view opens only when there are at least 30 issues; onMissionShown
                // requests 30 when fewer are loaded.
                if (getIssueList().size() >= 30) {
                    initMissionView();
                }
            }
        }
    }

    GridItemAdapter redAdapter, blueAdapter, dantuoRedAdapter, dantuoBlueAdapter;

    /**
     * Returns the rule text that onClick shows when the selection is not done: the type-1 minimum,
     * or the front and back dan/tuo ranges for any other type.
     */
    @Override
    protected final String getBetTypeKey() {
        StringBuilder remarks = new StringBuilder();
        if (this.playType == 1) {
            remarks.append("至少选择5个红球+2个蓝球");
        } else {
            remarks.append("前区：胆码选择1-4个，拖码选择2-16个");
            remarks.append("\n");
            remarks.append("后区：胆码选择1个，拖码至少选择2个");
        }
        return remarks.toString();
    }

    /**
     * True only while random picking is on and the red and blue grids are both empty; the dan-tuo
     * grids are not checked.
     */
    @Override
    protected final boolean isSingleBetMode() {
        return isRandomEnabled() && countRedSelected() == 0
                && countBlueSelected() == 0;
    }

    /**
     * With random picking on, this holds even when nothing is checked. In type 2, one checked ball
     * in any of the four grids is needed.
     */
    @Override
    protected final boolean isSelectionComplete() {
        return isRandomEnabled() || countBlueSelected() != 0
                || countRedSelected() != 0 || countDantuoBlueSelected() != 0
                || countDantuoRedSelected() != 0;
    }

    /**
     * Clears all four grids, recomputes the money, then tags each grid against its partner. The
     * sync methods read the checked state after the clear, so every tag ends as -1. Each sync
     * returns the list it tagged, and that list becomes the adapter's items.
     */
    private void refreshAdapters() {
        clearSelection(getRedBalls());
        clearSelection(getBlueBalls());
        clearSelection(getDantuoRedBalls());
        clearSelection(getDantuoBlueBalls());
        refreshBetMoney(getBetMoney());
        redAdapter.items = syncRedFromDanRed();
        blueAdapter.items = syncBlueFromDanBlue();
        dantuoBlueAdapter.items = syncDanBlueFromBlue();
        dantuoRedAdapter.items = syncDanRedFromRed();
        redAdapter.notifyDataSetChanged();
        blueAdapter.notifyDataSetChanged();
        dantuoBlueAdapter.notifyDataSetChanged();
        dantuoRedAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws the four grids only; the selections and the money are left as they are.
     */
    @Override
    public final void onMissionChanged() {
        redAdapter.notifyDataSetChanged();
        blueAdapter.notifyDataSetChanged();
        dantuoRedAdapter.notifyDataSetChanged();
        dantuoBlueAdapter.notifyDataSetChanged();
    }

    /**
     * Collects the labels of checked balls, in grid order, for type 2: key 0 holds the front dan
     * (red grid), 1 the front tuo, 10 the back dan (blue grid) and 11 the back tuo. All four keys
     * exist even when empty; for example, 2 checked red dan give key 0 two labels and leave keys
     * 1, 10 and 11 empty.
     */
    private HashMap<Integer, Vector<String>> buildDanSelectionMap() {
        HashMap<Integer, Vector<String>> selection = new HashMap<Integer, Vector<String>>();
        selection.put(0, new Vector<String>());
        selection.put(1, new Vector<String>());
        selection.put(10, new Vector<String>());
        selection.put(11, new Vector<String>());
        for (int i = 0; i < getRedBalls().size(); i++) {
            BonusOption bonus = getRedBalls().get(i);
            if (bonus.isChecked()) {
                selection.get(0).add(bonus.getLabel());
            }
        }
        for (int i = 0; i < getDantuoRedBalls().size(); i++) {
            BonusOption bonus = getDantuoRedBalls().get(i);
            if (bonus.isChecked()) {
                selection.get(1).add(bonus.getLabel());
            }
        }
        for (int i = 0; i < getBlueBalls().size(); i++) {
            BonusOption bonus = getBlueBalls().get(i);
            if (bonus.isChecked()) {
                selection.get(10).add(bonus.getLabel());
            }
        }
        for (int i = 0; i < getDantuoBlueBalls().size(); i++) {
            BonusOption bonus = getDantuoBlueBalls().get(i);
            if (bonus.isChecked()) {
                selection.get(11).add(bonus.getLabel());
            }
        }
        return selection;
    }

    /**
     * Type-1 map with only keys 0 (red) and 10 (blue). Both keys are always present, which
     * startIdleTimer relies on when it reads their sizes.
     */
    private HashMap<Integer, Vector<String>> buildSelectionMap() {
        HashMap<Integer, Vector<String>> selection = new HashMap<Integer, Vector<String>>();
        selection.put(0, new Vector<String>());
        selection.put(10, new Vector<String>());
        for (int i = 0; i < getRedBalls().size(); i++) {
            BonusOption bonus = getRedBalls().get(i);
            if (bonus.isChecked()) {
                selection.get(0).add(bonus.getLabel());
            }
        }
        for (int i = 0; i < getBlueBalls().size(); i++) {
            BonusOption bonus = getBlueBalls().get(i);
            if (bonus.isChecked()) {
                selection.get(10).add(bonus.getLabel());
            }
        }
        return selection;
    }

    /**
     * 前区拖码已选的号码在前区红球中标记
     **/
    final ArrayList<BonusOption> syncRedFromDanRed() {
        for (int i = 0; i < getDantuoRedBalls().size(); i++) {
            if (getDantuoRedBalls().get(i).isChecked()) {
                getRedBalls().get(i).setTag(0);
            } else {
                getRedBalls().get(i).setTag(-1);
            }
        }
        return getRedBalls();
    }

    /**
     * 前区红球已选的号码在前区拖码中标记
     **/
    final ArrayList<BonusOption> syncDanRedFromRed() {
        for (int i = 0; i < getRedBalls().size(); i++) {
            if (getRedBalls().get(i).isChecked()) {
                getDantuoRedBalls().get(i)
                        .setTag(0);
            } else {
                getDantuoRedBalls().get(i).setTag(-1);
            }
        }
        return getDantuoRedBalls();
    }

    /**
     * 蓝球拖码已选的号码在蓝球中标记
     **/
    final ArrayList<BonusOption> syncBlueFromDanBlue() {
        for (int i = 0; i < getDantuoBlueBalls().size(); i++) {
            if (getDantuoBlueBalls().get(i).isChecked()) {
                getBlueBalls().get(i).setTag(0);
            } else {
                getBlueBalls().get(i).setTag(-1);
            }
        }
        return getBlueBalls();
    }

    /**
     * 蓝球已选的号码在蓝球拖码中标记
     **/
    final ArrayList<BonusOption> syncDanBlueFromBlue() {
        for (int i = 0; i < getBlueBalls().size(); i++) {
            if (getBlueBalls().get(i).isChecked()) {
                getDantuoBlueBalls().get(i).setTag(
                        0);
            } else {
                getDantuoBlueBalls().get(i).setTag(-1);
            }
        }
        return getDantuoBlueBalls();
    }

    /**
     * The money is the bet count from LotteryBetHelper for the current type's map, times 2 per
     * bet, so 3 bets give 6. Any playType other than 1 or 2 gives 0.
     */
    public final int getBetMoney() {
        int total = 0;
        if (playType == 1) {
            total = LotteryBetHelper.countBets(buildSelectionMap(),
                    (byte) 4, (byte) 1);
        } else if (playType == 2) {
            total = LotteryBetHelper.countBets(buildDanSelectionMap(),
                    (byte) 4, (byte) 2);
        }
        return total * 2;
    }

    /**
     * These number lists are filled from the first issue's options in onResult; their getters
     * create them empty on first use.
     */
    private ArrayList<Integer> redNumbers;
    private ArrayList<Integer> blueNumbers;

    private ArrayList<Integer> getRedNumbers() {

        if (redNumbers == null) {
            redNumbers = new ArrayList<Integer>();
        }

        return redNumbers;
    }

    private ArrayList<Integer> getBlueNumbers() {

        if (blueNumbers == null) {
            blueNumbers = new ArrayList<Integer>();
        }

        return blueNumbers;
    }

    ListView historyList;
    LinearLayout topClickLayout;
    private WinningNumberAdapter historyAdapter;
    MissionView redMissionView, blueMissionView, dataMissionView;// 遗漏图
    BallLayout redChart, blueChart, dataChart;
    ArrayList<View> missionViews;// 遗漏值pagerview

    /**
     * Mission chart rows, newest issue first, because buildMissionRows inserts each row at the
     * front.
     */
    LinkedList<MissionItemColumns> redRows, blueRows, dataRows;

    /**
     * Hands a cached request for source 1548 or 1544 back to taskManager under this class name; a
     * missing cache entry or any other source does nothing.
     */
    @Override
    public final void onResponse(int source, Message msg) {
        BaseResponse request = getCacheFor(source);
        if (request != null) {
            if (source == 1548) {
                RemarkRequest remark = (RemarkRequest) request;
                taskManager.restoreRemarkRequest(getClass().getName(), remark);
            } else if (source == 1544) {
                FlagRequest flag = (FlagRequest) request;
                taskManager.restoreFlagRequest(getClass().getName(), flag);
            }
        }
    }

    public final LinkedList<MissionItemColumns> getRedRows() {
        if (redRows == null) {
            redRows = new LinkedList<MissionItemColumns>();
        }
        return redRows;
    }

    public final LinkedList<MissionItemColumns> getBlueRows() {
        if (blueRows == null) {
            blueRows = new LinkedList<MissionItemColumns>();
        }
        return blueRows;
    }

    public final LinkedList<MissionItemColumns> getDataRows() {
        if (dataRows == null) {
            dataRows = new LinkedList<MissionItemColumns>();
        }
        return dataRows;
    }

    /**
     * Random-picks both colours with the counts read in onCreate, which default to 5 red and 2
     * blue.
     */
    @Override
    public final void loadData() {
        randomPickRed(this.redRandomCount);
        randomPickBlue(this.blueRandomCount);
    }

    /**
     * Only the text chooses the type: one value gives type 1 and every other text gives type 2;
     * the index is ignored.
     */
    @Override
    protected final void onPlayWaySelected(String text, int index) {
        if (text.equals("")) {
            applyPlayType((byte) 1);
        } else {
            applyPlayType((byte) 2);
        }
    }

    /**
     * Returns false, with a toast, when a tap leaves the selection invalid. First, a number
     * checked at the same index in both a grid and its partner is rejected. Then, if the tapped
     * ball is now checked, its grid's count is capped: type 13 at 4, type 15 at 16 and type 14 at
     * 1. The counts include the tapped ball, so checking a fifth red dan gives 5 and is refused.
     */
    public final boolean validateBall(BonusOption ball) {
        boolean isReptition = false;
        for (int j = 0; j < getRedBalls().size(); j++) {
            if (getRedBalls().get(j).isChecked()
                    && getDantuoRedBalls().get(j).isChecked()) {
                isReptition = true;
                break;
            }
        }
        if (!isReptition) {
            for (int j = 0; j < getBlueBalls().size(); j++) {
                if (getBlueBalls().get(j).isChecked()
                        && getDantuoBlueBalls().get(j).isChecked()) {
                    isReptition = true;
                    break;
                }
            }
        }
        if (isReptition) {
            showLongToast("胆码或拖码所选号码不能重复");
            return false;
        }
        int redCount = countRedSelected();
        int blueCount = countBlueSelected();
        int dantuoRedCount = countDantuoRedSelected();
        countDantuoBlueSelected();
        // An unchecked ball, or a ball of any other type, passes once the repeat check is clear.
        if (ball.isChecked()) {
            if (ball.getType() == 13 && redCount > 4) {
                // 超过最大选择数
                showLongToast("前区胆码最多选择4个球");
                return false;
            } else if (ball.getType() == 15 && dantuoRedCount > 16) {
                // 超过最大选择数
                showLongToast("前区拖码最多选择16个球");
                return false;
            } else if (ball.getType() == 14 && blueCount > 1) {
                // 超过最大选择数
                showLongToast("后区胆码最多选择1个球");
                return false;
            }
        }
        return true;
    }

    /**
     * With fewer than 30 issues, a progress dialog shows and 30 are requested; onResult's 805
     * branch opens the view once a list of 30 or more arrives.
     */
    @Override
    protected final void onMissionShown() {
        if (getIssueList().size() < 30) {
            showProgressDialog(this, "正在获取数据,请稍后...");
            reportBet(30, 0);
        } else {
            initMissionView();
        }
    }

    @Override
    public final void onMissionHidden() {
        // The hide work runs later on the UI thread through the pager's message queue.
        missionPager.post(new BigLotteryScrollRunnable(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returned activity first clears all picks, whatever the request or result.
        refreshAdapters();

        if (resultCode == RESULT_OK) {
            // An OK result for request 49, the one onClick starts for LoginActivity, shows the
            // mission menu. An OK result for request 50 replaces the bet list and play way with
            // the list and playway extras, or clears the picks again when no data comes back.
            if (requestCode == 49) {
                showMissionMenu();
            } else if (requestCode == 50) {
                // The current bet list is cleared before betList is pointed at the returned one.
                getBetList().clear();
                if (data != null) {
                    betList = (ArrayList<ScoreLine>) data.getExtras()
                            .getSerializable("list");
                    playWay = data.getExtras().getString("playway");
                } else {
                    refreshAdapters();
                }
            }
        }
        // The base class handles the result last, after this class has applied its changes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(clearButton)) {// 点击清空按钮
            refreshAdapters();
        } else if (v.equals(confirmButton)) {
            // One button text triggers a random pick with the stored counts; any other text runs
            // the submit checks.
            if (confirmButton.getText().toString().equals("")) {
                randomPickRed(redRandomCount);
                randomPickBlue(blueRandomCount);
            } else {
                // The checks run in this order: selection done, money within maxBetAmount, and
                // then, for type 2 only, the dan-tuo minimums.
                if (!this.selectionDone) {// 没有选好
                    showShortToast(getBetTypeKey());
                } else if (getBetMoney() > maxBetAmount) {
                    showLongToast("单注投注额不能超过" + maxBetAmount + "");
                } else {
                    boolean isValid = true;
                    // Type 2 needs at least 1 front dan, at least 6 front dan and tuo together, at
                    // least 1 back dan and at least 2 back tuo. The first failure wins, so 1 dan
                    // plus 4 tuo makes 5 and is refused.
                    if (this.playType == 2) {
                        if (countRedSelected() <= 0) {
                            showLongToast("前区胆码最少选择1个球");
                            isValid = false;
                        } else if ((countDantuoRedSelected() + countRedSelected()) < 6) {
                            showLongToast("前区胆码加前区拖码不能少于6个球");
                            isValid = false;
                        } else if (countBlueSelected() <= 0) {
                            showLongToast("后区胆码最少选择1个球");
                            isValid = false;
                        } else if (countDantuoBlueSelected() < 2) {
                            showLongToast("后区拖码最少选择2个球");
                            isValid = false;
                        }
                    }
                    if (isValid) {
                        onConfirmClicked();
                    }
                }
            }
        } else if (v.equals(layout.rightButton)) {
            // The login screen opens with request code 49, and onActivityResult handles its OK
            // result; in chaodan mode the button does nothing.
            if (!isChaodan) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, 49);
            }
        } else if (v.equals(layout.cardInfo)) {
            // Opens the confirm screen and finishes this one.
            Intent intent = buildConfirmIntent();
            startActivity(intent);
            this.finish();
        }
    }

    /**
     * Binds the views and adapters first, then applies a play type through onPlayWaySelected,
     * which relies on the adapters and layouts bound here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the code is already in place while the base class runs its
        // creation.
        this.lotteryCode = "113";
        super.onCreate(savedInstanceState);

        setContentView(R.layout.biglottery_layout);
        redRandomCount = SharedPrefsUtil.getInt2(this, "dltredrandom");
        blueRandomCount = SharedPrefsUtil.getInt2(this, "dltbluerandom");
        // A stored -1 falls back to 5 red and 2 blue, the minimum the type-1 hint asks for.
        redRandomCount = redRandomCount == -1 ? 5 : redRandomCount;
        blueRandomCount = blueRandomCount == -1 ? 2 : blueRandomCount;
        // Play way 00 is set only for a plain open; chaodan and luck opens leave playWay as it is.
        if (!isChaodan && !isLuck) {
            playWay = "00";
        }
        this.leftMenu.setVisibility(View.GONE);
        logoImage = (ImageView) findViewById(R.id.gcbiglottery_shakeimg);
        blueGrid = (GridView) findViewById(R.id.gcbiglottery_gv_blue);
        redGrid = (GridView) findViewById(R.id.gcbiglottery_gv_red);
        dantuoBlueGrid = (GridView) findViewById(R.id.gcbiglottery_gv_dantuoblue);
        dantuoRedGrid = (GridView) findViewById(R.id.gcbiglottery_gv_dantuored);
        redBallText = (TextView) findViewById(R.id.gcbiglottery_tv_redball);
        blueBallText = (TextView) findViewById(R.id.gcbiglottery_tv_blueball);
        redHintText = (TextView) findViewById(R.id.gcbiglottery_tv_redball_shuoming);
        blueHintText = (TextView) findViewById(R.id.gcbiglottery_tv_blueball_shuoming);
        poolText = (TextView) findViewById(R.id.gcbiglottery_tv_prizepool);
        deadlineText = (TextView) findViewById(R.id.gcbiglottery_tv_kaijiang);
        deadlineText3 = (TextView) findViewById(R.id.gcbiglottery_deadline);// 截止时间
        dantuoRedLayout = (LinearLayout) findViewById(R.id.gcbiglottery_ll_dantuored);
        dantuoBlueLayout = (LinearLayout) findViewById(R.id.gcbiglottery_ll_dantuoblue);
        historyList = (ListView) findViewById(R.id.top_list_wangqikaijiang);
        historyIssueText = (TextView) findViewById(R.id.lishikaijiang_qishu_tv);
        historyNumText = (TextView) findViewById(R.id.lishikaijiang_num_tv);
        historyImage = (ImageView) findViewById(R.id.lishikaijiang_img);
        topClickLayout = (LinearLayout) findViewById(R.id.top_click);
        topClickLayout
                .setOnClickListener(new GCBigLotteryButtonListener(this));
        historyList.setOnItemClickListener(new BigLotteryItemClickListener(this));
        bottomLayout = (LinearLayout) findViewById(R.id.top_layout);
        scrollView.setOnTouchListener(new ScrollSnapTouchListener(this));
        historyList.setAdapter(this.historyAdapter);
        scrollView.post(new BigLotteryHeightRunnable(this));

        // Each adapter starts with its lazily built ball list; refreshAdapters later swaps the
        // items for the same lists after tagging them.
        redAdapter = new GridItemAdapter(this, getRedBalls(), 1, ballClickListener, redClickListener);
        blueAdapter = new GridItemAdapter(this, getBlueBalls(), 2,
                ballClickListener, blueClickListener);

        dantuoRedAdapter = new GridItemAdapter(this, getDantuoRedBalls(), 2,
                ballClickListener, dantuoRedClickListener);
        dantuoBlueAdapter = new GridItemAdapter(this, getDantuoBlueBalls(), 2,
                ballClickListener, dantuoBlueClickListener);

        redGrid.setAdapter(redAdapter);
        dantuoRedGrid.setAdapter(dantuoRedAdapter);
        blueGrid.setAdapter(blueAdapter);
        dantuoBlueGrid.setAdapter(dantuoBlueAdapter);

        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        initWanfaViews(new String[]{"", ""}, null);
        if (isChaodan && betWay.equals("")) {
            onPlayWaySelected("", 1);// 普通投注
            selectedPlayWay = "";
        } else {
            onPlayWaySelected("", 1);// 普通投注
            selectedPlayWay = "";
        }
        saveBetRecord(lotteryCode, true);
        showPoolPrize("-");
        if (isRandomEnabled()) {
            updateConfirmButton(false, true);
        }
        showGuide();
        reportBet(1, 0);
    }

    /**
     * Field initializers run at construction, before onCreate, so each listener holds this
     * activity from the start.
     */
    View.OnClickListener redClickListener = new BigLotteryRefreshListener(this);
    View.OnClickListener blueClickListener = new GCBigLotteryRefreshListenerA(this);
    View.OnClickListener dantuoRedClickListener = new GCBigLotteryRefreshListenerB(this);
    View.OnClickListener dantuoBlueClickListener = new BigLotteryRefreshClickListener(this);

    /**
     * Red grid of 35 balls; the 13 passed here is the value validateBall compares getType against
     * for its 4-ball cap.
     */
    public final ArrayList<BonusOption> getRedBalls() {
        if (redBalls == null) {
            redBalls = createNumberBalls(35, 0, 13);
        }
        return redBalls;
    }

    /**
     * Blue grid of 12 balls; the 14 passed here is the value validateBall compares against for its
     * 1-ball cap.
     */
    public final ArrayList<BonusOption> getBlueBalls() {
        if (blueBalls == null) {
            blueBalls = createNumberBalls(12, 1, 14);
        }
        return blueBalls;
    }

    /**
     * Front tuo grid of 35 balls; the 15 passed here is the value validateBall compares against
     * for its 16-ball cap.
     */
    public final ArrayList<BonusOption> getDantuoRedBalls() {
        if (dantuoRedBalls == null) {
            dantuoRedBalls = createNumberBalls(35, 0, 15);
        }
        return dantuoRedBalls;
    }

    /**
     * Back tuo grid of 12 balls; validateBall sets no cap for the 16 passed here.
     */
    public final ArrayList<BonusOption> getDantuoBlueBalls() {
        if (dantuoBlueBalls == null) {
            dantuoBlueBalls = createNumberBalls(12, 1, 16);
        }
        return dantuoBlueBalls;
    }
}

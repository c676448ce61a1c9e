/*
 * Drives the betting screen for a three-digit numbers lottery, where the play type decides which
 * ball rows (hundreds, tens, units, sum, span, group) are shown and which grid adapters they use.
 * Ball taps change BonusOption checked flags. computeBetAmount then gathers the checked numbers
 * into selectedNumbers and asks LotteryBetHelper for the bet count. setMultipleValue turns that
 * count into money and the confirm button state, and startIdleTimer packs selectedNumbers into a
 * ScoreLine. onResult takes server payloads: draw history, the deadline and current issue, and
 * miss statistics. Those statistics fill the SparseArrays that applyHistoryValues puts onto the
 * balls, and with 30 or more issues they feed the three-page trend pager built by showMissionViews
 * and buildMissionRows.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.model.BallLayout;
import com.sylevo.caibo.model.BetOption;
import com.sylevo.caibo.model.LotteryDetail;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.betting.LotteryBetHelper;
import com.sylevo.lottery.response.FlagRequest;
import com.sylevo.response.GcHallLotteryList;
import com.sylevo.response.ResponseRealInfo;
import com.sylevo.app.ticket.BonusOption;
import com.sylevo.widget.mission.MissionItemColumns;
import com.sylevo.widget.mission.MissionItemStyle;
import com.sylevo.widget.mission.MissionView;
import com.sylevo.zgzcw.R;
import com.zentarex.util.RandomNumbers;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.ShakeDetector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Vector;

// 排列三
public class PaiLieThreeActivity extends NumLotteryActivity implements View.OnClickListener
{
    /**
     * Filled from the history response's lines in onResult, then parsed into historyItems for the
     * history list adapter.
     */
    String[] historyIssues;
    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;
    public static int TYPE_THREE = 3;

    /**
     * Issue of the first record in the history response; shown together with its numbers through
     * showPreviousResult.
     */
    String issueNumber;

    GridView gridView1;
    GridView gridView2;
    GridView gridView3;
    LinearLayout gridLayout2;
    LinearLayout gridLayout3;
    TextView titleOne;
    TextView titleTwo;
    TextView titleThree;
    TextView hintTextOne;
    TextView hintTextTwo;
    TextView hintTextThree;
    TextView moneyText4;
    LinearLayout middleLayout;
    TextView deadlineText5;
    ImageView historyImage;
    ImageView shakeImage;
    TextView historyNumText;
    TextView historyIssueText;
    LinearLayout topClickArea;

    /**
     * Current play code, as onPlayWaySelected maps menu choices: 1 direct by position, 2 group
     * single, 6 group-three, 9 group-six, 11/12/13 the sum tabs, 7/10 the banker/drag tabs. It
     * selects the branch in applyPlayType, computeBetAmount, startIdleTimer and randomPick.
     */
    int playType;

    /**
     * Set to true only by the playType 1 branch of applyPlayType. showMissionViews and
     * buildMissionRows read it to pick the header, pages and adapters D–F (true) or A–C (false).
     */
    boolean isDirectMode;
    ImageView topArrowOne;
    ImageView topArrowTwo;
    ImageView topArrowThree;
    ImageView altArrowOne;
    ImageView altArrowTwo;
    ImageView altArrowThree;
    View headerMain;
    View headerAlt;

    /**
     * Page views for the pager; the left list serves non-direct types and the right list serves
     * direct type 1. Each call to showMissionViews rebuilds the list it needs.
     */
    ArrayList<View> missionViewsLeft;
    ArrayList<View> missionViewsRight;

    /**
     * Trend table layouts: A, B and C are built for non-direct types, D, E and F for the direct
     * type. buildMissionRows resizes each one to the issue count.
     */
    BallLayout missionAdapterA;
    BallLayout missionAdapterB;
    BallLayout missionAdapterC;
    BallLayout missionAdapterD;
    BallLayout missionAdapterE;
    BallLayout missionAdapterF;

    /**
     * MissionView widgets found in the inflated pages; views 1–3 belong to the non-direct pages
     * and the alt views to the direct pages.
     */
    MissionView missionView1;
    MissionView missionView2;
    MissionView missionView3;
    MissionView altMissionView1;
    MissionView altMissionView2;
    MissionView altMissionView3;

    /**
     * Row data for the trend tables. buildMissionRows inserts at index 0, so the last issue in the
     * list ends up first. Lists 1–3 serve non-direct types and 4–6 the direct type.
     */
    LinkedList<MissionItemColumns> firstMissions;
    LinkedList<MissionItemColumns> secondMissions;
    LinkedList<MissionItemColumns> thirdMissions;
    LinkedList<MissionItemColumns> fourthMissions;
    LinkedList<MissionItemColumns> fifthMissions;
    LinkedList<MissionItemColumns> sixthMissions;

    /**
     * Size of each digit row (balls 0–9); randomPick uses it both as the draw range and as the row
     * length it scans.
     */
    private static int ballCount = 10;

    private HistoryLotteryAdapter missionListAdapter;

    /**
     * How many numbers randomPick draws for the current type; it stays 0 for types without random
     * support.
     */
    int pickCount;
    ListView historyList;

    // 历史开奖
    ArrayList<HistoryItem> historyItems;

    /**
     * Ball rows, each built once by its getter: hundreds, tens, units and digit have 10 balls
     * (0–9), sum has 28 (0–27), span has 26 (1–26) and group has 22 (3–24).
     */
    ArrayList<BonusOption> hundredsBalls;
    ArrayList<BonusOption> tensBalls;
    ArrayList<BonusOption> unitsBalls;
    ArrayList<BonusOption> digitBalls;
    ArrayList<BonusOption> sumBalls;
    ArrayList<BonusOption> spanBalls;
    ArrayList<BonusOption> groupBalls;

    /**
     * Last complete selection, keyed 0, 1, 2 for hundreds, tens, units, or 0 alone for one-row
     * types. computeBetAmount replaces it only when the type's required rows are non-empty, so
     * otherwise it keeps the previous map that startIdleTimer will read.
     */
    HashMap<Integer, Vector<String>> selectedNumbers;
    ArrayList<LotteryDetail> issueList;
    /**
     * Per-ball values from the first issue's option set 13, keyed by the option key:
     * row1/row2/row3 come from groups "一"/"二"/"三", and zsValues comes from group "zs".
     */
    SparseArray<Integer> row1Values;
    SparseArray<Integer> row2Values;
    SparseArray<Integer> row3Values;
    /**
     * Sum-set values from option set 14: specialValues keeps every key, position1Values only keys
     * 1–26 and position3Values only keys 3–24. These ranges match the numbers on the span and
     * group rows.
     */
    SparseArray<Integer> specialValues;
    SparseArray<Integer> position1Values;
    SparseArray<Integer> position3Values;
    SparseArray<Integer> zsValues;
    GridItemAdapter groupAdapter;
    GridItemAdapter spanAdapter;
    GridItemAdapter tensAdapter;
    GridItemAdapter unitsAdapter;
    GridItemAdapter hundredsAdapter;
    GridItemAdapter sumAdapter;
    /**
     * Bet count last passed to setMultipleValue; onClick compares multiple * 2 with maxBetAmount,
     * and startIdleTimer picks single or multiple bet code from it.
     */
    int multiple = 0;
    int defaultPlayType = 11;
    ShakeDetector shakeDetector = null;
    static boolean initialized = false;
    /**
     * Lets showMissionViews inflate and attach the two header views only once; later calls only
     * switch which header is visible.
     */
    boolean firstShow = true;

    /**
     * onBallClick is shared by all six grid adapters. Each row also gets its own listener passed
     * as the adapter's second listener.
     */
    View.OnClickListener onBallClick = new PaiLieThreeToggleListener(this);
    View.OnClickListener onHundredsClick = new PaiLieThreeClearHundredsListener(this);
    View.OnClickListener onTensClick = new PaiLieThreeClearTensListener(this);
    View.OnClickListener onUnitsClick = new PaiLieThreeClearUnitsListener(this);
    View.OnClickListener onSumClick = new PaiLieThreeClearSumListener(this);
    View.OnClickListener onSpanClick = new PaiLieThreeClearSpanListener(this);
    View.OnClickListener onGroupClick = new PaiLieThreeClearGroupListener(this);

    @Override
    protected final boolean isSingleBetMode()
    {
        // True only when random picks are enabled and none of the six selectable rows has a checked
        // ball. The digit row is not examined.
        if (!isRandomEnabled())
        {
            return false;
        }
        if (hasAnySelection(getHundredsRow()) || hasAnySelection(getTensRow()) || hasAnySelection(getUnitsRow())
                || hasAnySelection(getSumRow()) || hasAnySelection(getSpanRow()) || hasAnySelection(getGroupRow()))
        {
            return false;
        }
        return true;
    }

    @Override
    protected final String getBetTypeKey()
    {
        // Hint shown by onClick when selectionDone is false; each play code has its own
        // minimum-selection text, and any code not listed gives an empty string.
        return playType == 1 ? "每位至少选择1个号码" : playType == 6 ? "至少选择2个号码" : playType == 9 ? "至少选择4个号码"
                : playType == 2 ? "每位选择1个号码" : playType == 11 ? "至少选择1个号码"
                        : playType == 12 ? "至少选择1个号码" : playType == 13 ? "至少选择1个号码" : playType == 7 ? "胆码拖码各选1个"
                                : playType == 10 ? "胆码拖码各选1个" : "";
    }

    @Override
    protected final boolean isSelectionComplete()
    {
        // Always reports the selection as complete, whatever the play type.
        return true;
    }

    @Override
    protected final void onMissionShown()
    {
        // getIssueList creates the list on demand, so this test passes whenever this method runs.
        if (this.getIssueList() != null)
        {
            // With fewer than 30 issues loaded, a progress dialog is shown and 30 issues are
            // requested. The trend views then appear when the 805 result arrives with enough
            // issues, not here.
            if (getIssueList().size() < 30)
            {
                showProgressDialog(this, "正在获取数据,请稍后...");
                reportBet(30, 0);
            }
            else
            {
                showMissionViews();
            }
        }
    }

    @Override
    public final void onMissionHidden()
    {
        // Posted to the pager's message queue instead of run at once, so it runs after work
        // already queued on the UI thread.
        missionPager.post(new PaiLieThreeScrollOnLayoutRunnable(this));
    }

    @Override
    public final void onMissionChanged()
    {
        // All six grids are redrawn because any of them may be the visible one for the current
        // play type.
        hundredsAdapter.notifyDataSetChanged();
        tensAdapter.notifyDataSetChanged();
        unitsAdapter.notifyDataSetChanged();
        sumAdapter.notifyDataSetChanged();
        spanAdapter.notifyDataSetChanged();
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public final void prepareData()
    {
        // Menu flags passed straight to the base class; the third option is off for this screen.
        buildMenuItems(true, true, false);
    }

    public static Intent createLotteryIntent(Context context, String lotteryno, String playway, String betway,
            ArrayList<ScoreLine> betList)
    {
        // Chaodan mode on; luck mode is not set.
        Intent intent = new Intent(context, PaiLieThreeActivity.class);
        // EXTRA_IS_CHAODAN true here makes applyPlayType keep the bet list instead of clearing it,
        // and makes onClick ignore the right header button.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ISSUE, lotteryno);
        bundle.putBoolean(EXTRA_IS_CHAODAN, true);
        bundle.putSerializable(EXTRA_BALL_LIST, betList);
        bundle.putString(EXTRA_PLAY_WAY, playway);
        bundle.putString(EXTRA_BET_WAY, betway);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent createLotteryIntentWithFlag(Context context, String lotteryno, boolean flag)
    {
        // Carries only the issue and the hemai flag, with no bet list.
        Intent intent = new Intent(context, PaiLieThreeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ISSUE, lotteryno);
        bundle.putBoolean(EXTRA_IS_HEMAI, flag);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent createHistoryLotteryIntent(Context context, String lotteryNo, String playWay, String betWay,
            ArrayList<ScoreLine> betList)
    {
        // Chaodan mode off and luck mode set.
        Intent intent = new Intent(context, PaiLieThreeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ISSUE, lotteryNo);
        bundle.putBoolean(EXTRA_IS_CHAODAN, false);
        bundle.putBoolean(EXTRA_LUCK, true);
        bundle.putSerializable(EXTRA_BALL_LIST, betList);
        bundle.putString(EXTRA_PLAY_WAY, playWay);
        bundle.putString(EXTRA_BET_WAY, betWay);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Switches the screen to one play code: it clears all picks, sets titles, hints and prize
     * text, binds grids to row adapters, and hides the trend views. Codes outside the listed
     * branches only get the shared reset and refresh steps at the end.
     */
    private void applyPlayType(int playType)
    {

        // Runs before playType changes so no ball checked under the old type stays checked in rows
        // the new type reuses, such as the hundreds row shared by types 1, 2, 6, 9, 7 and 10.
        resetSelections();
        this.playType = playType;
        bottomLayout.setVisibility(View.VISIBLE);
        String str = "";
        // Only the last three characters of the issue go into the hint, e.g. "1234567" gives
        // "567". A shorter or empty issue adds nothing, which is the case until onResult fills
        // issueNo.
        if (issueNo.length() >= 3)
        {
            str = issueNo.substring(-3 + issueNo.length());
        }
        // The bet list is cleared only when the screen was opened in neither chaodan nor luck
        // mode, so bets passed in by intent survive a play-type change.
        if (!(isChaodan))
        {
            if (!(isLuck))
            {
                getBetList().clear();
            }
        }
        //每位
        if (playType == 1)
        {
            // Direct play uses all three digit rows, one per position, and is the only type that
            // sets isDirectMode.
            isDirectMode = true;
            showWhiteHint("直选" + str + "期");
            setRandomEnabled(true);
            setModeVisibility(1);
            titleOne.setText("百位");
            titleTwo.setText("十位");
            titleThree.setText("个位");
            hintTextOne.setText("至少选1个号");
            hintTextTwo.setText("至少选1个号");
            hintTextThree.setText("至少选1个号");
            moneyText4.setText(Html.fromHtml("按位猜中3个开奖号即奖<font color='red'>1040</font>元"));
            // Each visible grid is bound to its row adapter here; the rows themselves and their
            // checked state stay in the activity's lists.
            gridView1.setAdapter(hundredsAdapter);
            gridView2.setAdapter(tensAdapter);
            gridView3.setAdapter(unitsAdapter);
            shakeImage.setVisibility(View.VISIBLE);
        }
        else if (playType == 6)
        {
            isDirectMode = false;
            showWhiteHint("组三" + str + "期");
            titleOne.setText("组三");
            hintTextOne.setText("至少选2个号");
            moneyText4.setText(Html.fromHtml("猜中3个开奖号(顺序不限)即奖<font color='red'>346</font>元"));
            setRandomEnabled(true);
            setModeVisibility(2);
            // Group-three uses the hundreds row as its single pick row, and randomPick and
            // computeBetAmount read that same row for type 6. Group-six does the same for type 9.
            gridView1.setAdapter(hundredsAdapter);
            shakeImage.setVisibility(View.VISIBLE);
        }
        else if (playType == 9)
        {
            isDirectMode = false;
            showWhiteHint("组六" + str + "期");
            titleOne.setText("组六");
            hintTextOne.setText("至少选4个号");
            moneyText4.setText(Html.fromHtml("猜中3个开奖号(顺序不限)即奖<font color='red'>173</font>元"));
            setRandomEnabled(true);
            setModeVisibility(3);
            gridView1.setAdapter(hundredsAdapter);
            shakeImage.setVisibility(View.VISIBLE);
        }
        else if (playType == 2)
        {
            isDirectMode = false;
            showWhiteHint("组选单式" + str + "期");
            setModeVisibility(1);
            titleOne.setText("百位");
            titleTwo.setText("十位");
            titleThree.setText("个位");
            hintTextOne.setText("至少选1个号");
            hintTextTwo.setText("至少选1个号");
            hintTextThree.setText("至少选1个号");
            // Group single also shows three position rows. Its taps are checked elsewhere with
            // checkGroupSingleDistinct so that the three positions cannot all hold the same
            // number.
            moneyText4.setText(Html.fromHtml("猜中3个开奖号(顺序不限)即奖<font color='red'>173/346</font>元"));
            gridView1.setAdapter(hundredsAdapter);
            gridView2.setAdapter(tensAdapter);
            gridView3.setAdapter(unitsAdapter);
            shakeImage.setVisibility(View.VISIBLE);
            setRandomEnabled(true);
        }
        else if (playType == 11)
        {
            isDirectMode = false;
            showWhiteHint("直选和值" + str + "期");
            titleOne.setText("和值");
            hintTextOne.setText("至少选1个号");
            moneyText4.setText(Html.fromHtml("猜中开奖号相加之和即奖<font color='red'>1040</font>元"));
            setRandomEnabled(false);
            setModeVisibility(4);
            // The sum grid shows 28 balls for 0–27. Random picks are switched off for this type,
            // and randomPick has no branch for it.
            gridView1.setAdapter(sumAdapter);
            shakeImage.setVisibility(View.GONE);
        }
        else if (playType == 12)
        {
            isDirectMode = false;
            showWhiteHint("组三和值" + str + "期");
            titleOne.setText("和值");
            hintTextOne.setText("至少选1个号");
            moneyText4.setText(Html.fromHtml("猜中开奖号相加之和即奖<font color='red'>346</font>元"));
            setRandomEnabled(false);
            setModeVisibility(5);
            // Type 12 shows the span row (1–26) and type 13 below shows the group row (3–24);
            // computeBetAmount reads those same rows for these types.
            gridView1.setAdapter(spanAdapter);
            shakeImage.setVisibility(View.GONE);
        }
        else if (playType == 13)
        {
            isDirectMode = false;
            showWhiteHint("组六和值" + str + "期");
            titleOne.setText("和值");
            hintTextOne.setText("至少选1个号");
            moneyText4.setText(Html.fromHtml("猜中开奖号相加之和即奖<font color='red'>173</font>元"));
            setRandomEnabled(false);
            setModeVisibility(6);
            gridView1.setAdapter(groupAdapter);
            shakeImage.setVisibility(View.GONE);
        }
        else if (playType == 7)
        {
            isDirectMode = false;
            showWhiteHint("组三胆拖" + str + "期");
            setModeVisibility(1);
            // For both banker/drag types the hundreds row holds the banker numbers and the tens
            // row the drag numbers. computeBetAmount needs at least one checked ball in each
            // before it counts bets.
            titleOne.setText(Html.fromHtml(StringUtils.toColoredHtml("胆码①")));
            titleTwo.setText(Html.fromHtml(StringUtils.toColoredHtml("拖码①")));
            gridView1.setAdapter(hundredsAdapter);
            gridView2.setAdapter(tensAdapter);
            setRandomEnabled(false);
            setModeVisibility(7);
            shakeImage.setVisibility(View.GONE);
        }
        else if (playType == 10)
        {
            isDirectMode = false;
            showWhiteHint("组六胆拖" + str + "期");
            setModeVisibility(1);
            titleOne.setText(Html.fromHtml(StringUtils.toColoredHtml("胆码①")));
            titleTwo.setText(Html.fromHtml(StringUtils.toColoredHtml("拖码①")));
            gridView1.setAdapter(hundredsAdapter);
            gridView2.setAdapter(tensAdapter);
            setRandomEnabled(false);
            setModeVisibility(8);
            shakeImage.setVisibility(View.GONE);
        }
        // These shared steps run for every code: grids redraw, the count returns to 0 (which also
        // disables confirm), and the trend header and pager hide.
        notifyAdapters();
        setMultipleValue(0);
        missionHead.setVisibility(View.GONE);
        missionPager.setVisibility(View.GONE);
        // A new touch listener is set on every switch, replacing the one set in onCreate.
        scrollView.setOnTouchListener(new ScrollSnapTouchListener(this));
        // Message 2 goes to refreshHandler after the layout is set up.
        this.refreshHandler.sendEmptyMessage(2);
    }

    /**
     * Each SparseArray getter creates its map on first use, so callers never get null. The maps
     * are only added to, by onResult, never cleared.
     */
    private SparseArray<Integer> getSpecialValues()
    {
        if (specialValues == null)
        {
            specialValues = new SparseArray<Integer>();
        }
        return specialValues;
    }

    private SparseArray<Integer> getPosition1Values()
    {
        if (position1Values == null)
        {
            position1Values = new SparseArray<Integer>();
        }
        return position1Values;
    }

    private SparseArray<Integer> getPosition3Values()
    {
        if (position3Values == null)
        {
            position3Values = new SparseArray<Integer>();
        }
        return position3Values;
    }

    private SparseArray<Integer> getRow1Values()
    {
        if (row1Values == null)
        {
            row1Values = new SparseArray<Integer>();
        }
        return row1Values;
    }

    private SparseArray<Integer> getRow2Values()
    {
        if (row2Values == null)
        {
            row2Values = new SparseArray<Integer>();
        }
        return row2Values;
    }

    private SparseArray<Integer> getRow3Values()
    {
        if (row3Values == null)
        {
            row3Values = new SparseArray<Integer>();
        }
        return row3Values;
    }

    private SparseArray<Integer> getZsValues()
    {
        if (zsValues == null)
        {
            zsValues = new SparseArray<Integer>();
        }
        return zsValues;
    }

    /**
     * Never returns null; the 805 branch of onResult replaces the whole list with the server's
     * list.
     */
    private ArrayList<LotteryDetail> getIssueList()
    {
        if (issueList == null)
        {
            issueList = new ArrayList<LotteryDetail>();
        }
        return issueList;
    }

    /**
     * Shows the trend pager in place of the ball area. It builds the header and three pages for
     * the current mode, sizes the pager for 30 rows, and fills the tables when issues exist.
     */
    private void showMissionViews()
    {
        // Message 4 is sent to missionHandler before any view changes.
        missionHandler.sendEmptyMessage(4);

        missionHead.setVisibility(View.VISIBLE);
        missionPager.setVisibility(View.VISIBLE);

        // The bottom area is hidden and horizontal scrolling is turned off while the trend pages
        // show; applyPlayType makes the bottom area visible again.
        bottomLayout.setVisibility(View.GONE);
        hScrollView.scrollable = false;

        // Both headers come from the same layout and both are added to missionHead; after this,
        // only their visibility marks which one is active.
        if (firstShow)
        {
            headerAlt = inflater.inflate(R.layout.mission_syxw_top_qian, null);
            headerMain = inflater.inflate(R.layout.mission_syxw_top_qian, null);

            topArrowOne = (ImageView) headerMain.findViewById(R.id.syxw_top_one_qian);
            topArrowTwo = (ImageView) headerMain.findViewById(R.id.syxw_top_two_qian);
            topArrowThree = (ImageView) headerMain.findViewById(R.id.syxw_top_three_qian);

            altArrowOne = (ImageView) headerAlt.findViewById(R.id.syxw_top_one_qian);
            altArrowTwo = (ImageView) headerAlt.findViewById(R.id.syxw_top_two_qian);
            altArrowThree = (ImageView) headerAlt.findViewById(R.id.syxw_top_three_qian);

            missionHead.addView(headerMain);
            missionHead.addView(headerAlt);
        }

        // Non-direct types get the main header and pages A–C, and type 1 gets the alt header and
        // pages D–F. The pages and their adapters are built fresh on every call.
        if (!isDirectMode)
        {
            headerMain.setVisibility(View.VISIBLE);
            headerAlt.setVisibility(View.GONE);
            topArrowOne.setVisibility(View.VISIBLE);
            topArrowTwo.setVisibility(View.INVISIBLE);
            topArrowThree.setVisibility(View.INVISIBLE);

            missionViewsLeft = new ArrayList<View>();

            View m1 = inflater.inflate(R.layout.missionview_syxw, null);
            View m2 = inflater.inflate(R.layout.missionview_syxw, null);
            View m3 = inflater.inflate(R.layout.missionview_syxw, null);

            missionView1 = (MissionView) m1.findViewById(R.id.mission_tv_missionview);
            missionView2 = (MissionView) m2.findViewById(R.id.mission_tv_missionview);
            missionView3 = (MissionView) m3.findViewById(R.id.mission_tv_missionview);

            // Each BallLayout gets a layout type, this activity, 30 and the trend header height in
            // pixels. buildMissionRows later resets its index to the issue count.
            missionAdapterA = new BallLayout(BallLayout.LAYOUT_TYPE_23, this, 30, (int) getDimension(
                    R.dimen.mission_ssq_headheight));
            missionAdapterB = new BallLayout(BallLayout.LAYOUT_TYPE_24, this, 30, (int) getDimension(
                    R.dimen.mission_ssq_headheight));
            missionAdapterC = new BallLayout(BallLayout.LAYOUT_TYPE_25, this, 30, (int) getDimension(
                    R.dimen.mission_ssq_headheight));

            missionViewsLeft.add(m1);
            missionViewsLeft.add(m2);
            missionViewsLeft.add(m3);

            missionPager.setAdapter(new MissionPagerAdapter(this, missionViewsLeft));
            firstShow = false;
        }
        else
        {
            headerMain.setVisibility(View.GONE);
            headerAlt.setVisibility(View.VISIBLE);
            altArrowOne.setVisibility(View.VISIBLE);
            altArrowTwo.setVisibility(View.INVISIBLE);
            altArrowThree.setVisibility(View.INVISIBLE);

            missionViewsRight = new ArrayList<View>();

            View m1 = inflater.inflate(R.layout.missionview_syxw, null);
            View m2 = inflater.inflate(R.layout.missionview_syxw, null);
            View m3 = inflater.inflate(R.layout.missionview_syxw, null);

            altMissionView1 = (MissionView) m1.findViewById(R.id.mission_tv_missionview);
            altMissionView2 = (MissionView) m2.findViewById(R.id.mission_tv_missionview);
            altMissionView3 = (MissionView) m3.findViewById(R.id.mission_tv_missionview);

            // The direct pages use layout types 22, 21 and 20, in that order, for D, E and F.
            missionAdapterD = new BallLayout(BallLayout.LAYOUT_TYPE_22, this, 30, (int) getDimension(
                    R.dimen.mission_ssq_headheight));
            missionAdapterE = new BallLayout(BallLayout.LAYOUT_TYPE_21, this, 30, (int) getDimension(
                    R.dimen.mission_ssq_headheight));
            missionAdapterF = new BallLayout(BallLayout.LAYOUT_TYPE_20, this, 30, (int) getDimension(
                    R.dimen.mission_ssq_headheight));

            missionViewsRight.add(m1);
            missionViewsRight.add(m2);
            missionViewsRight.add(m3);

            missionPager.setAdapter(new MissionPagerAdapter(this, missionViewsRight));
            firstShow = false;
        }

        LinearLayout.LayoutParams rl = (LinearLayout.LayoutParams) missionPager.getLayoutParams();
        // The height is (2 + item height) * 30. A 40 px
        // item gives 42 * 30 = 1260 px, room for 30 issue rows.
        rl.height = (2 + this.getResources()
                .getDimensionPixelSize(R.dimen.mission_item_yilou_height)) * 30;

        missionPager.setLayoutParams(rl);

        // Returning to page 0 keeps the pager in step with the arrows, which were just set to show
        // only the first one.
        missionPager.setCurrentItem(0);

        // Binds the pager and header to the scroll view so they scroll together.
        scrollView.bindMissionViews(missionPager, missionHead);

        // Keeps exactly one of three arrows visible, matching the selected page, on whichever
        // header is active. Any scroll state change also flags the pager as scrolling.
        missionPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrollStateChanged(int arg0)
            {
                missionPager.setScrolling(true);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2)
            {

            }

            @Override
            public void onPageSelected(int arg0)
            {
                switch (arg0)
                {
                    case 0:
                        if (!isDirectMode)
                        {
                            topArrowOne.setVisibility(View.VISIBLE);
                            topArrowTwo.setVisibility(View.INVISIBLE);
                            topArrowThree.setVisibility(View.INVISIBLE);
                        }
                        else
                        {
                            altArrowOne.setVisibility(View.VISIBLE);
                            altArrowTwo.setVisibility(View.INVISIBLE);
                            altArrowThree.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 1:
                        if (!isDirectMode)
                        {
                            topArrowOne.setVisibility(View.INVISIBLE);
                            topArrowTwo.setVisibility(View.VISIBLE);
                            topArrowThree.setVisibility(View.INVISIBLE);
                        }
                        else
                        {
                            altArrowOne.setVisibility(View.INVISIBLE);
                            altArrowTwo.setVisibility(View.VISIBLE);
                            altArrowThree.setVisibility(View.INVISIBLE);
                        }
                        break;

                    case 2:
                        if (!isDirectMode)
                        {
                            topArrowOne.setVisibility(View.INVISIBLE);
                            topArrowTwo.setVisibility(View.INVISIBLE);
                            topArrowThree.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            altArrowOne.setVisibility(View.INVISIBLE);
                            altArrowTwo.setVisibility(View.INVISIBLE);
                            altArrowThree.setVisibility(View.VISIBLE);
                        }
                        break;

                    default:
                        break;
                }
            }
        });

        // Rows are built only when issues exist. The layout runnable is posted after the row lists
        // are filled, so it runs once they hold the new data.
        if (getIssueList() != null && getIssueList().size() != 0)
        {
            buildMissionRows(getIssueList());
            missionHead.post(new PaiLieThreeLayoutRunnable(this));
        }
    }

    /**
     * Ten balls 0–9 that no grid adapter is bound to in this class. Only applyHistoryValues,
     * highlightMax and resetSelections touch them.
     */
    private ArrayList<BonusOption> getDigitRow()
    {
        if (digitBalls == null)
        {
            digitBalls = new ArrayList<BonusOption>();
            for (int i = 0; i < 10; i++)
            {
                digitBalls.add(new BonusOption(i, StringUtils.formatDigit(i), 2, mapPositionIndex(0)));
            }
        }
        return digitBalls;
    }

    /**
     * Turns a zero-based position into the value passed as the last BonusOption constructor
     * argument: 0→1, 1→2, 2→3, and anything else gives 0.
     */
    private static int mapPositionIndex(int position)
    {
        if (position == 0)
            return 1;
        if (position == 1)
            return 2;
        if (position == 2)
            return 3;
        return 0;
    }

    /**
     * Unchecks every ball in all seven rows, redraws the grids, and sets the count to 0, which
     * also switches the confirm button to its disabled state.
     */
    private void resetSelections()
    {

        clearBallSelections(getHundredsRow());
        clearBallSelections(getTensRow());
        clearBallSelections(getUnitsRow());
        clearBallSelections(getSumRow());
        clearBallSelections(getSpanRow());
        clearBallSelections(getGroupRow());
        clearBallSelections(getDigitRow());
        this.notifyAdapters();
        this.setMultipleValue(0);
    }

    /**
     * The digit row has no adapter, so only the six bound grids are refreshed here.
     */
    final void notifyAdapters()
    {
        hundredsAdapter.notifyDataSetChanged();
        tensAdapter.notifyDataSetChanged();
        unitsAdapter.notifyDataSetChanged();

        sumAdapter.notifyDataSetChanged();
        spanAdapter.notifyDataSetChanged();
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the current picks with random ones for types 1, 2, 6 and 9, then recomputes the bet
     * count. Any other type only gets the reset and a count of 0.
     */
    private void randomPick()
    {
        resetSelections();

        // Draw sizes: three numbers (one per position) for types 1 and 2, two for group-three,
        // four for group-six.
        pickCount = 0;
        if (playType == 1 || playType == 2)
            pickCount = 3;
        if (playType == 6)
            pickCount = 2;
        if (playType == 9)
            pickCount = 4;

        try
        {
            // The drawn values are matched below against ball numbers 0–9, with pickCount values
            // drawn from ballCount candidates.
            int[] arrayOfInt = RandomNumbers.randomUniqueIndices(pickCount, ballCount);

            // 组三、组六
            if (playType == 9 || playType == 6)
            {
                // Each drawn value checks the hundreds-row ball that has the same number. Example:
                // a draw of [2, 8] for type 6 checks balls 2 and 8.
                for (int i = 0; i < pickCount; ++i)
                {
                    for (int j = 0; j < ballCount; j++)
                    {
                        BonusOption ball = getHundredsRow().get(j);
                        if (arrayOfInt[i] == ball.getNumber())
                        {
                            getHundredsRow().get(j).setChecked(true);
                        }
                    }
                }
            }

            // 直选、组选单式：每位一个号码
            else if (playType == 1 || playType == 2)
            {
                // The first drawn value goes to the hundreds row, the second to tens and the third
                // to units. Example: [4, 7, 1] checks hundreds 4, tens 7 and units 1. Using one
                // index for all three rows works because each digit row holds 0–9 in order.
                for (int i = 0; i < ballCount; i++)
                {
                    BonusOption obj = getHundredsRow().get(i);
                    if (arrayOfInt[0] == obj.getNumber())
                    {
                        getHundredsRow().get(i).setChecked(true);
                    }

                    if (arrayOfInt[1] == obj.getNumber())
                    {
                        getTensRow().get(i).setChecked(true);
                    }
                    if (arrayOfInt[2] == obj.getNumber())
                    {
                        getUnitsRow().get(i).setChecked(true);
                    }
                }

            }

            // The recount stores the new picks in selectedNumbers and passes the bet count on, so
            // the money text and confirm state match the random selection.
            setMultipleValue(this.computeBetAmount((byte) playType));
            notifyAdapters();
        }
        catch (Exception e)
        {
            // Any exception is only printed, so balls checked before the failure stay checked
            // without a recount.
            e.printStackTrace();
        }
    }

    /**
     * Copies the loaded miss values into each ball's selected index, then highlights each row and
     * opens the trend views once 30 or more issues are loaded. onPlayWaySelected calls it on every
     * play change, and onResult calls it after each statistics response.
     */
    private void applyHistoryValues()
    {
        // 组三、组六
        if (playType == 5 || playType == 6 || playType == 9)
        {
            // Group types copy zs values onto both hundreds and tens balls, and only when all ten
            // digits arrived; with fewer entries these rows keep their earlier values.
            if (getZsValues().size() == 10)
            {
                for (int i = 0; i < getZsValues().size(); i++)
                {

                    this.getHundredsRow().get(i)
                            .setSelectedIndex(getZsValues().get(i));
                    this.getTensRow().get(i).setSelectedIndex(getZsValues().get(i));

                }
            }
        }
        // 按位
        else if (getRow1Values().size() == 10)
        {
            // Position types take each row from its own group. Only the size of row 1 is checked,
            // so rows 2 and 3 are expected to hold the same ten keys.
            for (int i = 0; i < getHundredsRow().size(); i++)
            {
                this.getHundredsRow().get(i).setSelectedIndex(getRow1Values().get(i));
                this.getTensRow().get(i).setSelectedIndex(getRow2Values().get(i));
                this.getUnitsRow().get(i).setSelectedIndex(getRow3Values().get(i));
            }

        }

        //和值
        int row = this.getSumRow().size();
        // Sum-based values are copied only when the sum set arrived. Example: index 10 sets sum
        // ball 10, span ball 9 (number 10) and group ball 7 (number 10), since span numbers start
        // at 1 and group numbers start at 3.
        if (getSpecialValues().size() > 0)
        {
            for (int i = 0; i < row; i++)
            {
                getSumRow().get(i).setSelectedIndex(getSpecialValues().get(i));
                // 1-26
                if (i > 0 && i <= 26)
                {
                    getSpanRow().get(i - 1).setSelectedIndex(getPosition1Values().get(i));
                }
                // 3-24
                if (i >= 3 && i <= 24)
                {
                    getGroupRow().get(i - 3).setSelectedIndex(getPosition3Values().get(i));
                }
            }

            // 每位
            for (int i = 0; i < getZsValues().size(); i++)
            {
                // The digit row gets the zs values here, inside the sum block, so it is updated
                // only when sum values also exist.
                getDigitRow().get(i).setSelectedIndex(getZsValues().get(i));
            }
        }

        // All seven rows, including the digit row, go through highlightMax after their values are
        // set, before the grids redraw.
        highlightMax(this.getHundredsRow());
        highlightMax(this.getTensRow());
        highlightMax(this.getUnitsRow());
        highlightMax(getDigitRow());
        highlightMax(this.getSumRow());
        highlightMax(this.getSpanRow());
        highlightMax(this.getGroupRow());
        notifyAdapters();

        // The trend pages only open when at least 30 issues are loaded, the same threshold
        // onMissionShown uses.
        if (getIssueList().size() >= 30)
        {
            showMissionViews();
        }

    }

    /**
     * Only the checked flags change; the list's contents and each ball's selected index stay as
     * they are.
     */
    static void clearBallSelections(ArrayList<BonusOption> balls)
    {
        for (int i = 0; i < balls.size(); i++)
        {
            balls.get(i).setChecked(false);
        }
    }

    private static boolean hasAnySelection(ArrayList<BonusOption> balls)
    {
        // Stops at the first checked ball; an empty list gives false.
        boolean bool = false;
        for (int i = 0; i < balls.size(); i++)
        {
            if (balls.get(i).isChecked())
            {
                bool = true;
                break;
            }
        }
        return bool;
    }

    // 组选单式：三位号码不能相同
    boolean checkGroupSingleDistinct(BonusOption ball)
    {
        // For a hundreds tap with number n, the scan reaches index n (rows hold 0–9 in order) and
        // refuses when tens n and units n are both checked. Example: tens 5 and units 5 checked,
        // tapping hundreds 5 shows the toast and returns false. Types outside 1–3 always pass.
        if (ball.getType() == 1)
        {
            for (int i = 0; i < getHundredsRow().size(); i++)
            {
                if (getHundredsRow().get(i).getNumber() == ball.getNumber()
                        && getUnitsRow().get(i).isChecked()
                        && getTensRow().get(i).isChecked())
                {
                    showLongToast("你好，组选单式三位不能相同！");
                    return false;
                }
            }
        }
        if (ball.getType() == 2)
        {
            for (int i = 0; i < getTensRow().size(); i++)
            {
                if (getTensRow().get(i).getNumber() == ball.getNumber()
                        && getUnitsRow().get(i).isChecked()
                        && getHundredsRow().get(i).isChecked())
                {
                    showLongToast("你好，组选单式三位不能相同！");
                    return false;
                }
            }
        }
        else if (ball.getType() == 3)
        {
            for (int i = 0; i < getUnitsRow().size(); i++)
            {
                if (getUnitsRow().get(i).getNumber() == ball.getNumber()
                        && getTensRow().get(i).isChecked()
                        && getHundredsRow().get(i).isChecked())
                {
                    Toast.makeText(this, "你好，组选单式三位不能相同！", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;
    }

    // 所在位已选号码不超过1个
    boolean checkSingleSelection(BonusOption ball)
    {
        // Counts the checked balls in the tapped ball's row and refuses when more than one is
        // checked, e.g. two checked in the tens row gives false. The count sees the tapped ball in
        // whatever state it has when this is called. Other types return true.
        if (ball.getType() == 1)
        {
            int count = 0;
            for (int i = 0; i < getHundredsRow().size(); i++)
            {
                if (getHundredsRow().get(i).isChecked())
                {
                    count++;
                }
            }
            if (count > 1)
            {
                return false;
            }
        }
        if (ball.getType() == 2)
        {
            int count = 0;
            for (int i = 0; i < getTensRow().size(); i++)
            {
                if (getTensRow().get(i).isChecked())
                {
                    count++;
                }
            }
            if (count > 1)
            {
                return false;
            }
        }
        else if (ball.getType() == 3)
        {
            int count = 0;
            for (int i = 0; i < getUnitsRow().size(); i++)
            {
                if (getUnitsRow().get(i).isChecked())
                {
                    count++;
                }
            }
            if (count > 1)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Fills the three row lists for the active mode from issues, one MissionItemColumns per issue.
     * Each row has a header part (issue suffix, and for most tables the result codes) and one cell
     * per table column. The only caller passes getIssueList(), which the loops also read for
     * headers, so both refer to the same list.
     */
    private void buildMissionRows(ArrayList<LotteryDetail> issues)
    {

        // Non-direct mode fills the first three lists from the zs miss values, scoreSummary and
        // oddsSummary. Direct mode fills lists six, five and four from groups "三", "二" and "一".
        if (!(isDirectMode))
        {
            getFirstMissions().clear();
            getSecondMissions().clear();
            getThirdMissions().clear();

            // A layout is recomputed only when the issue count changed, so repeated calls with the
            // same data reuse the existing layout.
            if (issues.size() != missionAdapterA.getIndex())
            {
                missionAdapterA.setIndex(issues.size());
                missionAdapterA.computeLayout(this);
            }
            if (issues.size() != missionAdapterB.getIndex())
            {
                missionAdapterB.setIndex(issues.size());
                missionAdapterB.computeLayout(this);
            }

            if (issues.size() != missionAdapterC.getIndex())
            {
                missionAdapterC.setIndex(issues.size());
                missionAdapterC.computeLayout(this);
            }

            // The two header widths split A's bottomX with weights 2 and 3: the issue column gets
            // the first share and the result-code column the second.
            int[] proportionSum = new int[2];
            for (int i = 0; i < 2; i++)
            {
                BallLayout allAd = missionAdapterA;
                int[] arrayOfInt1 = new int[2];
                arrayOfInt1[0] = 2;
                arrayOfInt1[1] = 3;
                proportionSum[i] = BallLayout.splitProportionally(allAd.getBottomX(), arrayOfInt1)[i];
            }

            // One row per issue: cells come from that issue's "zs" values in option set 13. If
            // their count differs from the layout's cellWidth, the row keeps only its header
            // items.
            for (int i = 0; i < missionAdapterA.getIndex(); i++)
            {
                LotteryDetail detail = issues.get(i);
                ArrayList<BetOption> options = detail
                        .getOrCreateOptions(Integer.valueOf(13));
                MissionItemColumns columns = new MissionItemColumns();
                LotteryDetail curIssue = getIssueList().get(i);
                MissionItemStyle mationItemStyle = new MissionItemStyle();
                // Shows the last three characters of the issue, so every issue string needs at
                // least three characters or substring throws.
                mationItemStyle.text = curIssue.getIssue().substring(
                        curIssue.getIssue().length() - 3);
                mationItemStyle.width = proportionSum[0];
                MissionItemStyle kaijiangStyle = new MissionItemStyle();
                kaijiangStyle.text = curIssue.getResultCodes();
                kaijiangStyle.width = proportionSum[1];
                columns.getSecondItems().add(mationItemStyle);
                columns.getSecondItems().add(kaijiangStyle);

                SparseArray<String> cellValues = LotteryDetail.buildSparseArray(options, "zs");
                if (cellValues.size() == missionAdapterA.getCellWidth())
                {
                    for (int j = 0; j < missionAdapterA.getCellWidth(); j++)
                    {
                        MissionItemStyle missionItemStyle = new MissionItemStyle();
                        // A value of "0" marks a digit that missed zero times, so it is drawn as a
                        // ball labelled with the digit. Other values are shown as plain miss
                        // counts.
                        if (String.valueOf(cellValues.get(j)).equals("0"))
                        {
                            missionItemStyle.showBall = true;
                            missionItemStyle.ballShape = 1;
                            missionItemStyle.connected = false;
                            // Ball colour comes from computeResultType: 1 gives red; 2 gives
                            // orange for the digit equal to getSelectedResult and red for the
                            // rest; any other result gives blue. getSelectedResult must hold a
                            // number whenever the type is 2, or parseInt throws.
                            if (curIssue.computeResultType() == 1)
                            {
                                missionItemStyle.ballColor = R.color.red_elven;
                            }
                            else
                            {
                                if (curIssue.computeResultType() == 2)
                                {
                                    int value = Integer.parseInt(curIssue.getSelectedResult().trim());
                                    if (value == j)
                                    {
                                        missionItemStyle.ballColor = R.color.orange_elven;
                                    }
                                    else
                                    {
                                        missionItemStyle.ballColor = R.color.red_elven;
                                    }
                                }
                                else
                                {
                                    missionItemStyle.ballColor = R.color.blue_elven;
                                }
                            }


                            missionItemStyle.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            missionItemStyle.titleColor = R.color.white;
                            missionItemStyle.text = String.valueOf(j);
                        }
                        else
                        {
                            missionItemStyle.showBall = false;
                            missionItemStyle.text = String.valueOf(cellValues.get(j));
                            missionItemStyle.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            missionItemStyle.titleColor = R.color.mission_itemtitle_textcolor_issue;
                        }
                        columns.getFirstItems().add(missionItemStyle);
                    }
                }
                // Inserting at the front reverses the order: issues [A, B, C] become rows [C, B,
                // A].
                getFirstMissions().add(0, columns);
            }

            int j = 0;
            for (int i = 0; i < missionAdapterB.getIndex(); i++)
            {
                MissionItemColumns missionmationItemColumns = new MissionItemColumns();
                LotteryDetail lotterydetail = getIssueList().get(i);
                // 标题
                MissionItemStyle missionItemStyle = new MissionItemStyle();
                missionItemStyle.text = lotterydetail.getIssue().substring(
                        lotterydetail.getIssue().length() - 3);
                // B's rows have a single header column, so the whole bottomX goes to the issue
                // text.
                int[] arrayOfInt = BallLayout.splitProportionally(missionAdapterB.getBottomX(), 1);
                missionItemStyle.width = arrayOfInt[0];
                missionmationItemColumns.getSecondItems().add(missionItemStyle);
                // The first cellWidth comma-separated fields of scoreSummary are copied into five
                // slots. arraycopy throws if the summary has fewer fields or cellWidth is over 5,
                // and cells are only added when cellWidth is exactly 5.
                String[] sortData = new String[5];
                String[] fields = lotterydetail.scoreSummary().split(",");
                System.arraycopy(fields, 0, sortData, 0, missionAdapterB.getCellWidth());
                if (5 == missionAdapterB.getCellWidth())
                {
                    for (j = 0; j < missionAdapterB.getCellWidth(); j++)
                    {
                        MissionItemStyle style = new MissionItemStyle();
                        String str2 = sortData[j];
                        // A zero in columns 0, 1 or 2 becomes a labelled ball (组三 orange, 组六 red,
                        // 豹子 blue). A zero in columns 3 or 4 stays plain text "0".
                        if (str2.equals("0"))
                        {
                            style.showBall = true;
                            style.ballShape = 2;
                            style.connected = false;
                            style.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            style.titleColor = R.color.white;
                            if (j == 0)
                            {
                                str2 = "组三";
                                style.ballColor = R.color.orange_elven;
                            }
                            else if (j == 1)
                            {
                                str2 = "组六";
                                style.ballColor = R.color.red_elven;
                            }
                            else if (j == 2)
                            {
                                style.ballColor = R.color.blue_elven;
                                str2 = "豹子";
                            }
                            else
                            {
                                style.showBall = false;
                                style.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                                style.titleColor = R.color.mission_itemtitle_textcolor_issue;
                            }
                            style.text = str2;
                        }
                        else
                        {
                            style.showBall = false;
                            style.text = str2;
                            style.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            style.titleColor = R.color.mission_itemtitle_textcolor_issue;
                        }

                        missionmationItemColumns.getFirstItems().add(style);
                    }

                }
                // Front insertion again, matching the order of the first table.
                getSecondMissions().add(0, missionmationItemColumns);

            }

            for (int i = 0; i < missionAdapterC.getIndex(); i++)
            {
                MissionItemColumns missionmationItemColumns = new MissionItemColumns();
                LotteryDetail lotterydetail = getIssueList().get(i);
                // 标题
                MissionItemStyle missionItemStyle = new MissionItemStyle();
                missionItemStyle.text = lotterydetail.getIssue().substring(
                        lotterydetail.getIssue().length() - 3);
                missionItemStyle.width = BallLayout.splitProportionally(
                        missionAdapterC.getBottomX(), 1)[0];
                missionmationItemColumns.getSecondItems().add(missionItemStyle);
                // Same copying as the second table, but from oddsSummary and with eight columns;
                // cells are only added when cellWidth is exactly 8.
                String[] sortData = new String[8];
                String[] fields = lotterydetail.oddsSummary().split(",");

                System.arraycopy(fields, 0, sortData, 0, missionAdapterC.getCellWidth());
                if (8 == missionAdapterC.getCellWidth())
                {
                    for (j = 0; j < missionAdapterC.getCellWidth(); j++)
                    {
                        MissionItemStyle style = new MissionItemStyle();
                        String str2 = sortData[j];
                        if (str2.equals("0"))
                        {
                            style.showBall = true;
                            style.ballShape = 2;
                            style.connected = false;
                            // The first four columns are green and the last four orange; both
                            // halves use the same labels 0:3, 1:2, 2:1, 3:0 when a zero turns into
                            // a ball.
                            if (j <= 3)
                            {
                                style.ballColor = R.color.green_elven;
                            }
                            else
                            {
                                style.ballColor = R.color.orange_elven;
                            }
                            style.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            style.titleColor = R.color.white;
                            String str = "";
                            if (j == 0)
                            {
                                str = "0:3";
                            }
                            else if (j == 1)
                            {
                                str = "1:2";
                            }
                            else if (j == 2)
                            {
                                str = "2:1";
                            }
                            else if (j == 3)
                            {
                                str = "3:0";
                            }
                            else if (j == 4)
                            {
                                str = "0:3";
                            }
                            else if (j == 5)
                            {
                                str = "1:2";
                            }
                            else if (j == 6)
                            {
                                str = "2:1";
                            }
                            else if (j == 7)
                            {
                                str = "3:0";
                            }
                            style.text = str;

                        }
                        else
                        {
                            style.showBall = false;
                            style.text = str2;
                            style.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            style.titleColor = R.color.mission_itemtitle_textcolor_issue;
                        }

                        missionmationItemColumns.getFirstItems().add(style);
                    }
                }
                // Front insertion keeps this table's row order the same as the other two.
                getThirdMissions().add(0, missionmationItemColumns);
            }
        }
        else
        {
            // Direct mode keeps one table per position group, with lists and adapters rebuilt the
            // same way as in the non-direct branch.
            fourthMissions().clear();
            fifthMissions().clear();
            sixthMissions().clear();
            if (issues.size() != this.missionAdapterD.getIndex())
            {
                this.missionAdapterD.setIndex(issues.size());
                this.missionAdapterD.computeLayout(this);
            }

            if (issues.size() != this.missionAdapterE.getIndex())
            {
                this.missionAdapterE.setIndex(issues.size());
                this.missionAdapterE.computeLayout(this);
            }
            if (issues.size() != this.missionAdapterF.getIndex())
            {
                this.missionAdapterF.setIndex(issues.size());
                this.missionAdapterF.computeLayout(this);
            }

            int[] kaijiangBalls = new int[2];
            for (int i = 0; i < 2; i++)
            {
                BallLayout allAd = missionAdapterD;
                int[] arrayOfInt1 = new int[2];
                arrayOfInt1[0] = 2;
                arrayOfInt1[1] = 3;
                kaijiangBalls[i] = BallLayout.splitProportionally(allAd.getBottomX(), arrayOfInt1)[i];
            }

            // Position "三" values fill the sixth list, using layout D and blue balls.
            for (int i = 0; i < missionAdapterD.getIndex(); i++)
            {
                LotteryDetail detail = issues.get(i);
                ArrayList<BetOption> options = detail
                        .getOrCreateOptions(Integer.valueOf(13));
                MissionItemColumns columns = new MissionItemColumns();
                LotteryDetail lotterydetail = getIssueList().get(i);
                MissionItemStyle missionItemStyle = new MissionItemStyle();
                missionItemStyle.text = lotterydetail.getIssue().substring(
                        lotterydetail.getIssue().length() - 3);
                missionItemStyle.width = kaijiangBalls[0];
                MissionItemStyle kaijiangStyle = new MissionItemStyle();
                kaijiangStyle.text = lotterydetail.getResultCodes();
                kaijiangStyle.width = kaijiangBalls[1];
                columns.getSecondItems().add(missionItemStyle);
                columns.getSecondItems().add(kaijiangStyle);

                // Cells are read with get(j) for j from 0, so the group's keys must be the digits
                // 0 up to cellWidth − 1 for every lookup to find a value.
                SparseArray<String> cellValues = LotteryDetail.buildSparseArray(options, "三");

                if (cellValues.size() == missionAdapterD.getCellWidth())
                {
                    for (int j = 0; j < missionAdapterD.getCellWidth(); j++)
                    {
                        MissionItemStyle style = new MissionItemStyle();

                        String str2 = cellValues.get(j);
                        if (str2.equals("0"))
                        {
                            style.showBall = true;
                            style.ballShape = 1;
                            // Unlike the zs table, zero cells here are marked connected.
                            style.connected = true;
                            style.ballColor = R.color.blue_elven;
                            style.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            style.titleColor = R.color.white;
                            style.text = String.valueOf(j);
                        }
                        else
                        {
                            style.showBall = false;
                            style.text = str2;
                            style.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            style.titleColor = R.color.mission_itemtitle_textcolor_issue;
                        }
                        columns.getFirstItems().add(style);
                    }

                }
                // Front insertion matches the non-direct tables.
                sixthMissions().add(0, columns);
            }

            int[] kaijiangBalls1 = new int[2];
            for (int i = 0; i < 2; i++)
            {
                BallLayout allAd = missionAdapterE;
                int[] arrayOfInt1 = new int[2];
                arrayOfInt1[0] = 2;
                arrayOfInt1[1] = 3;
                kaijiangBalls1[i] = BallLayout.splitProportionally(allAd.getBottomX(), arrayOfInt1)[i];
            }

            for (int i = 0; i < this.missionAdapterE.getIndex(); i++)
            {
                LotteryDetail detail = issues.get(i);
                ArrayList<BetOption> options = detail
                        .getOrCreateOptions(Integer.valueOf(13));
                MissionItemColumns columns = new MissionItemColumns();
                LotteryDetail lotterydetail = getIssueList().get(i);
                // Position "二" values fill the fifth list, using layout E and orange balls; a zero
                // cell becomes a ball showing the digit.
                SparseArray<String> cellValues = LotteryDetail.buildSparseArray(options,
                        "二");
                MissionItemStyle missionItemStyle = new MissionItemStyle();
                missionItemStyle.text = lotterydetail.getIssue().substring(
                        lotterydetail.getIssue().length() - 3);
                missionItemStyle.width = kaijiangBalls1[0];
                MissionItemStyle kaijiangStyle = new MissionItemStyle();
                kaijiangStyle.text = lotterydetail.getResultCodes();
                kaijiangStyle.width = kaijiangBalls1[1];
                columns.getSecondItems().add(missionItemStyle);
                columns.getSecondItems().add(kaijiangStyle);
                if (cellValues.size() == missionAdapterE.getCellWidth())
                    for (int j = 0; j < missionAdapterE.getCellWidth(); j++)
                    {
                        MissionItemStyle missionItemStyle1 = new MissionItemStyle();
                        String str2 = cellValues.get(j);
                        if (str2.equals("0"))
                        {
                            missionItemStyle1.showBall = true;
                            missionItemStyle1.ballShape = 1;
                            missionItemStyle1.connected = true;
                            missionItemStyle1.ballColor = R.color.orange_elven;
                            missionItemStyle1.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            missionItemStyle1.titleColor = R.color.white;
                            missionItemStyle1.text = String.valueOf(j);
                        }
                        else
                        {
                            missionItemStyle1.showBall = false;
                            missionItemStyle1.text = str2;
                            missionItemStyle1.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            missionItemStyle1.titleColor = R.color.mission_itemtitle_textcolor_issue;
                        }
                        columns.getFirstItems().add(missionItemStyle1);
                    }
                // Same front insertion for the fifth list.
                this.fifthMissions().add(0, columns);
            }

            int[] kaijiangBalls2 = new int[2];
            for (int i = 0; i < 2; i++)
            {
                BallLayout allAd = this.missionAdapterF;
                int[] arrayOfInt1 = new int[2];
                arrayOfInt1[0] = 2;
                arrayOfInt1[1] = 3;
                kaijiangBalls2[i] = BallLayout.splitProportionally(allAd.getBottomX(), arrayOfInt1)[i];
            }

            for (int i = 0; i < this.missionAdapterF.getIndex(); i++)
            {
                LotteryDetail detail = issues.get(i);
                ArrayList<BetOption> options = detail
                        .getOrCreateOptions(Integer.valueOf(13));
                MissionItemColumns columns = new MissionItemColumns();
                LotteryDetail lotterydetail = this.getIssueList().get(i);
                MissionItemStyle missionItemStyle = new MissionItemStyle();
                missionItemStyle.text = lotterydetail.getIssue().substring(
                        lotterydetail.getIssue().length() - 3);
                missionItemStyle.width = kaijiangBalls2[0];
                MissionItemStyle kaijiangStyle = new MissionItemStyle();
                kaijiangStyle.text = lotterydetail.getResultCodes();
                kaijiangStyle.width = kaijiangBalls2[1];
                columns.getSecondItems().add(missionItemStyle);
                columns.getSecondItems().add(kaijiangStyle);
                // Position "一" values fill the fourth list, using layout F and red balls.
                SparseArray<String> cellValues = LotteryDetail.buildSparseArray(options, "一");

                if (cellValues.size() == missionAdapterF.getCellWidth())
                    for (int j = 0; j < missionAdapterF.getCellWidth(); j++)
                    {
                        MissionItemStyle missionItemStyle2 = new MissionItemStyle();
                        String str2 = cellValues.get(j);
                        if (str2.equals("0"))
                        {
                            missionItemStyle2.showBall = true;
                            missionItemStyle2.ballShape = 1;
                            missionItemStyle2.connected = true;
                            missionItemStyle2.ballColor = R.color.red_elven;
                            missionItemStyle2.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            missionItemStyle2.titleColor = R.color.white;
                            missionItemStyle2.text = String.valueOf(j);
                        }
                        else
                        {
                            missionItemStyle2.showBall = false;
                            missionItemStyle2.text = str2;
                            missionItemStyle2.textSize = getDimension(R.dimen.mission_item_issue_textsize);
                            missionItemStyle2.titleColor = R.color.mission_itemtitle_textcolor_issue;
                        }
                        columns.getFirstItems().add(missionItemStyle2);
                    }
                // The fourth list is filled last, but the order of the three tables does not
                // matter because each has its own list.
                this.fourthMissions().add(0, columns);
            }

        }
    }

    /**
     * Modes 2–6 show only the first grid. Mode 1 shows all three rows, while modes 7 and 8 show
     * the second row and hide the third. Any other value changes nothing.
     */
    private void setModeVisibility(int mode)
    {
        if (mode == 2)
        {
            gridLayout2.setVisibility(View.GONE);
            gridLayout3.setVisibility(View.GONE);
            gridView1.setVisibility(View.VISIBLE);
        }
        else if (mode == 3)
        {
            gridLayout2.setVisibility(View.GONE);
            gridLayout3.setVisibility(View.GONE);
            gridView1.setVisibility(View.VISIBLE);
        }

        else if (mode == 1)
        {
            gridLayout2.setVisibility(View.VISIBLE);
            gridLayout3.setVisibility(View.VISIBLE);
            gridView1.setVisibility(View.VISIBLE);
        }
        else if (mode == 4)
        {
            gridLayout2.setVisibility(View.GONE);
            gridLayout3.setVisibility(View.GONE);
            gridView1.setVisibility(View.VISIBLE);
        }
        else if (mode == 5)
        {
            gridLayout2.setVisibility(View.GONE);
            gridLayout3.setVisibility(View.GONE);
            gridView1.setVisibility(View.VISIBLE);
        }
        else if (mode == 6)
        {
            gridLayout2.setVisibility(View.GONE);
            gridLayout3.setVisibility(View.GONE);
            gridView1.setVisibility(View.VISIBLE);
        }
        else if (mode == 7)
        {
            gridLayout2.setVisibility(View.VISIBLE);
            gridLayout3.setVisibility(View.GONE);
            gridView1.setVisibility(View.VISIBLE);
            gridView2.setVisibility(View.VISIBLE);
        }
        else if (mode == 8)
        {
            gridLayout2.setVisibility(View.VISIBLE);
            gridLayout3.setVisibility(View.GONE);
            gridView1.setVisibility(View.VISIBLE);
            gridView2.setVisibility(View.VISIBLE);
        }

    }

    int setMultipleValue(int value)
    {
        // A count of 0 always disables confirm, whatever the play type.
        if (value == 0)
        {
            updateConfirmButton(false, isSingleBetMode());
        }
        // 组六
        else if (playType == 9)
        {
            // Group-six keeps confirm disabled below 4, e.g. a value of 3 leaves it off while 4
            // turns it on.
            if (value < 4)
            {
                updateConfirmButton(false, isSingleBetMode());
            }
            else
            {
                updateConfirmButton(true, isSingleBetMode());
            }
        }
        else
        {
            updateConfirmButton(true, isSingleBetMode());
        }
        // The count is stored before the texts change, so onClick and startIdleTimer see the value
        // now on screen.
        multiple = value;
        betCountText.setText(String.valueOf(value));
        // Each bet costs 2: a count of 3 shows "3" bets and "6" as the money, and 6 is returned.
        moneyText.setText(String.valueOf(value * 2 + ""));
        return value * 2;
    }

    //拼装数据
    @Override
    public final ScoreLine startIdleTimer()
    {

        // Builds the ScoreLine for the current selection: a bet code and bet way from the play
        // type and bet count, a title and playWay code, and the numbers last stored by
        // computeBetAmount.
        String str1 = null;

        // Position and group types are bet code "02" (复式) when more than one bet is counted and
        // "01" (单式) otherwise. Banker/drag types use "03", and the sum tabs use "04".
        if (playType == 1 || playType == 0 || playType == 2
                || playType == 5 || playType == 6
                || playType == 8 || playType == 9)
        {
            if (multiple > 1)
            {
                str1 = "02";
                betWay = "复式";
            }
            else
            {
                str1 = "01";
                betWay = "单式";
            }
        }
        else if (playType == 7 || playType == 10)
        {
            str1 = "03";
            betWay = "胆拖";
        }
        else if (playType == 11 || playType == 12
                || playType == 13)
        {
            str1 = "04";
            betWay = "和值";
        }

        HashMap<Integer, Vector<String>> numbers = this.selectedNumbers;
        String title = null;
        // playWay codes 01–04 match the ones onCreate reads to restore the matching tab. Only
        // types 1, 2, 6, 9, 11, 12 and 13 set title and playWay here.
        if (playType == 1)
        {
            title = "直选";
            playWay = "01";
        }
        if (playType == 9)
        {
            title = "组六";
            playWay = "04";
        }
        if (playType == 6)
        {
            title = "组三";
            playWay = "03";
        }
        if (playType == 2)
        {
            title = "组选";
            playWay = "02";
        }
        if (playType == 11)
        {
            title = "直选";
            playWay = "01";
        }
        if (playType == 12)
        {
            title = "组三";
            playWay = "03";
        }
        if (playType == 13)
        {
            title = "组六";
            playWay = "04";
        }
        // The bet way is appended, e.g. type 1 with three bets gives "直选复式".
        title += betWay;

        // The numbers map is the one selectedNumbers held at this moment, and the 9 matches the
        // value computeBetAmount passes to LotteryBetHelper.
        return new ScoreLine(numbers, str1, title, (byte) 9,
                (byte) playType);
    }

    @Override
    public final void loadData()
    {
        // The base class's load step runs a fresh random pick.
        randomPick();
    }

    /**
     * Returns the bet count for the checked balls and, when the type's required rows are
     * non-empty, stores them in selectedNumbers. When a required row is empty it returns 0 and
     * leaves selectedNumbers unchanged.
     */
    public final int computeBetAmount(byte playType)
    {
        int i = 0;
        HashMap<Integer, Vector<String>> numbers = new HashMap<Integer, Vector<String>>();

        Vector<String> vectorBaiWei = new Vector<String>();
        Vector<String> vectorShiWei = new Vector<String>();
        Vector<String> vectorGeWei = new Vector<String>();
        Vector<String> vectorHeZhi = new Vector<String>();
        Vector<String> vectorKuaDu = new Vector<String>();
        Vector<String> vectorZuXuan = new Vector<String>();
        // Every row is scanned whatever the type, so each vector lists its row's checked numbers
        // in ball order.
        for (int j = 0; j < getHundredsRow().size(); j++)
        {
            if (getHundredsRow().get(j).isChecked())
            {
                vectorBaiWei.add(StringUtils.formatDigit(getHundredsRow().get(j).getNumber()));
            }
        }
        for (int j = 0; j < getTensRow().size(); j++)
        {
            if (getTensRow().get(j).isChecked())
            {
                vectorShiWei.add(StringUtils.formatDigit(getTensRow().get(j).getNumber()));
            }
        }
        for (int j = 0; j < getUnitsRow().size(); j++)
        {
            if (getUnitsRow().get(j).isChecked())
            {
                vectorGeWei.add(StringUtils.formatDigit(getUnitsRow().get(j).getNumber()));
            }
        }

        for (int j = 0; j < getSumRow().size(); j++)
        {
            if (getSumRow().get(j).isChecked())
            {
                vectorHeZhi.add(StringUtils.formatDigit(getSumRow().get(j).getNumber()));
            }
        }
        for (int j = 0; j < getSpanRow().size(); j++)
        {
            if (getSpanRow().get(j).isChecked())
            {
                vectorKuaDu.add(StringUtils.formatDigit(getSpanRow().get(j).getNumber()));
            }
        }
        for (int j = 0; j < getGroupRow().size(); j++)
        {
            if (getGroupRow().get(j).isChecked())
            {
                vectorZuXuan.add(StringUtils.formatDigit(getGroupRow().get(j).getNumber()));
            }
        }
        // Types 1 and 2 need at least one ball in each of the three positions. Example: hundreds
        // {1, 2}, tens {3}, units {4} gives keys 0, 1, 2 holding those lists.
        if (playType == 1 || playType == 2)
        {
            if (vectorBaiWei.size() != 0 && vectorShiWei.size() != 0
                    && vectorGeWei.size() != 0)
            {
                numbers.put(0, vectorBaiWei);
                numbers.put(1, vectorShiWei);
                numbers.put(2, vectorGeWei);
                // selectedNumbers is set before counting, so it already holds the new map even if
                // counting throws.
                selectedNumbers = numbers;
                // The count is taken first, and formatBetNumbers then runs on the same map that
                // selectedNumbers now holds.
                i = LotteryBetHelper.countBets(numbers, (byte) 9, playType);
                LotteryBetHelper.formatBetNumbers(numbers, (byte) 9, playType);
            }
        }
        else if (playType == 6)
        {
            if (vectorBaiWei.size() != 0)
            {
                numbers.put(0, vectorBaiWei);
                selectedNumbers = numbers;
                i = LotteryBetHelper.countBets(numbers, (byte) 9, playType);
                LotteryBetHelper.formatBetNumbers(numbers, (byte) 9, playType);
            }
        }
        else if (playType == 9)
        {
            if (vectorBaiWei.size() != 0)
            {
                numbers.put(0, vectorBaiWei);
                selectedNumbers = numbers;
                i = LotteryBetHelper.countBets(numbers, (byte) 9, playType);
                LotteryBetHelper.formatBetNumbers(numbers, (byte) 9, playType);
            }
        }
        else if (playType == 10 || playType == 7)
        {
            // Banker/drag types put the hundreds (banker) list under key 0 and the tens (drag)
            // list under key 1; both must be non-empty.
            if (vectorBaiWei.size() != 0 && vectorShiWei.size() != 0)
            {
                numbers.put(0, vectorBaiWei);
                numbers.put(1, vectorShiWei);
                selectedNumbers = numbers;
                i = LotteryBetHelper.countBets(numbers, (byte) 9, playType);
                LotteryBetHelper.formatBetNumbers(numbers, (byte) 9, playType);
            }
        }
        else if (playType == 11)
        {
            if (vectorHeZhi.size() != 0)
            {
                numbers.put(0, vectorHeZhi);
                selectedNumbers = numbers;
                i = LotteryBetHelper.countBets(numbers, (byte) 9, playType);
                LotteryBetHelper.formatBetNumbers(numbers, (byte) 9, playType);
            }
        }
        else if (playType == 12)
        {
            if (vectorKuaDu.size() != 0)
            {
                numbers.put(0, vectorKuaDu);
                selectedNumbers = numbers;
                i = LotteryBetHelper.countBets(numbers, (byte) 9, playType);
                LotteryBetHelper.formatBetNumbers(numbers, (byte) 9, playType);
            }
        }
        else if (playType == 13)
        {
            if (vectorZuXuan.size() != 0)
            {
                numbers.put(0, vectorZuXuan);
                selectedNumbers = numbers;
                i = LotteryBetHelper.countBets(numbers, (byte) 9, playType);
                LotteryBetHelper.formatBetNumbers(numbers, (byte) 9, playType);
            }
        }
        // Stays 0 for any type without a branch or with an empty required row.
        return i;
    }

    @Override
    public final void onResult(int what, Message msg)
    {

        // The handler dispatches on the request code: 1544 carries history, 1583 the hall list
        // with deadline and issue, and 805 the issue list with miss statistics.
        if (what == 1544)
        {
            // The response lines become an array, are parsed into history items, and are shown
            // through a new adapter each time.
            ResponseRealInfo resp = (ResponseRealInfo) msg.obj;
            historyIssues = new String[resp.lines.size()];
            resp.lines.toArray(historyIssues);
            historyItems = parseOptions(historyIssues);
            missionListAdapter = new HistoryLotteryAdapter(this, this, historyItems);
            historyList.setAdapter(missionListAdapter);

            if (!this.isGuideShown())
            {
                missionListAdapter.notifyDataSetChanged();
            }


            // Reads the first record without a size check, so the response must contain at least
            // one record. The previous result is shown only when its numbers are not empty.
            String lotteryNo = resp.records.get(0).numbers;
            issueNumber = resp.records.get(0).issue;

            if (!lotteryNo.equals(""))
            {
                showPreviousResult(issueNumber, lotteryNo);
            }
        }
        else if (what == 1583)
        {
            // The hall list covers several lotteries; only the entry whose id equals lotteryCode
            // ("108", set in onCreate) is used.
            hideLogoWait();
            GcHallLotteryList lotteryInfo = (GcHallLotteryList) msg.obj;
            if (lotteryInfo.lotteryId.equals(lotteryCode))
            {
                // 截止时间
                String srt = lotteryInfo.thirdCount;
                // Values of five characters or more lose their first five before display, and
                // shorter values leave the deadline text as it was.
                if (srt.length() >= 5)
                {
                    srt = srt.substring(5);
                    setDeadlineText(this.deadlineText5, srt);
                }
                // 首次获取
                if (StringUtils.isEmpty(this.issueNo)
                        && lotteryInfo.lotteryId.equals(lotteryCode))
                {
                    // The issue is taken only once, while issueNo is still empty. The play type is
                    // then applied again so the hint can show the issue suffix.
                    this.issueNo = lotteryInfo.issue;
                    applyPlayType(playType);
                }
            }
        }

        else if (what == 805)
        {
            LotteryDetail detail;
            // A null payload skips parsing but still runs applyHistoryValues and the 30-issue
            // check with whatever was loaded before.
            if (msg.obj != null)
            {
                dismissProgress();
                // The whole issue list is replaced; statistics are read only from its first entry,
                // index 0.
                this.issueList = (ArrayList<LotteryDetail>) msg.obj;
                if (this.getIssueList().size() > 0)
                {
                    detail = getIssueList().get(0);
                    ArrayList sumOptions = detail
                            .getOrCreateOptions(Integer.valueOf(14));
                    ArrayList positionOptions = detail
                            .getOrCreateOptions(Integer.valueOf(13));
                    // 和值
                    if (sumOptions.size() >= 28)
                    {
                        // Sum values are used only when at least 28 entries arrived. Each key is
                        // also copied into the span (1–26) and group (3–24) maps when it falls in
                        // their range.
                        for (int i = 0; i < sumOptions.size(); i++)
                        {
                            BetOption betOption = (BetOption) sumOptions
                                    .get(i);
                            // Keys must be numeric strings, or Integer.valueOf throws. Maps are
                            // only added to, so a key missing from a later response keeps its old
                            // value.
                            int pos = Integer.valueOf(betOption.getOptionKey());
                            this.getSpecialValues().put(pos, betOption.getOptionValue());

                            // 1到26
                            if (pos <= 26 && pos > 0)
                            {
                                this.getPosition1Values().put(pos, betOption.getOptionValue());
                            } // 3到24
                            if (pos <= 24 && pos >= 3)
                            {
                                this.getPosition3Values().put(pos, betOption.getOptionValue());
                            }
                        }
                    }
                    // Position values need at least ten entries and are sorted by group code into
                    // the per-position and zs maps. Entries with any other code are dropped.
                    if (positionOptions.size() >= 10)
                    {
                        for (int i = 0; i < positionOptions.size(); i++)
                        {
                            int pos = Integer.valueOf(
                                    ((BetOption) positionOptions.get(i)).getOptionKey());
                            if (((BetOption) positionOptions.get(i)).getGroupCode().equals("一"))
                            {
                                getRow1Values().put(pos, ((BetOption) positionOptions.get(i))
                                        .getOptionValue());
                            }
                            else if (((BetOption) positionOptions.get(i)).getGroupCode().equals("二"))
                            {
                                getRow2Values().put(pos, ((BetOption) positionOptions.get(i))
                                        .getOptionValue());
                            }
                            else if (((BetOption) positionOptions.get(i)).getGroupCode().equals("三"))
                            {
                                getRow3Values().put(pos, ((BetOption) positionOptions.get(i))
                                        .getOptionValue());
                            }
                            else if (((BetOption) positionOptions.get(i)).getGroupCode()
                                    .equals("zs"))
                            {
                                getZsValues().put(pos, ((BetOption) positionOptions.get(i))
                                        .getOptionValue());
                            }
                        }
                    }

                }
            }
            // Values are applied to the balls whether or not this response filled the maps.
            applyHistoryValues();
            if (getIssueList().size() >= 30)
            {
                showMissionViews();
            }
        }

    }

    /**
     * Makes the tapped ball the only checked ball in its row: type selects hundreds, tens, units,
     * sum, span or group (1–6). Example: tens 2 checked, tapping tens 7 leaves only 7. A type
     * outside 1–6 only redraws.
     */
    public final void selectBallExclusive(BonusOption ball)
    {
        if (ball.getType() == 1)
        {
            for (int i = 0; i < getHundredsRow().size(); i++)
            {
                if (ball.getNumber() == getHundredsRow().get(i).getNumber())
                {
                    // The row is cleared inside the match, so a number that matches no ball leaves
                    // the row as it was.
                    for (int j = 0; j < this.getHundredsRow().size(); j++)
                        this.getHundredsRow().get(j).setChecked(false);
                    this.getHundredsRow().get(i).setChecked(true);
                }
            }
        }
        else if (ball.getType() == 2)
        {
            for (int i = 0; i < this.getTensRow().size(); i++)
            {
                if (ball.getNumber() == this.getTensRow().get(i).getNumber())
                {
                    for (int j = 0; j < getTensRow().size(); j++)
                        this.getTensRow().get(j).setChecked(false);
                    this.getTensRow().get(i).setChecked(true);
                }
            }
        }
        else if (ball.getType() == 3)
        {
            for (int i = 0; i < this.getUnitsRow().size(); i++)
            {
                if (ball.getNumber() == this.getUnitsRow().get(i).getNumber())
                {
                    for (int j = 0; j < this.getUnitsRow().size(); j++)
                        this.getUnitsRow().get(j).setChecked(false);
                    this.getUnitsRow().get(i).setChecked(true);
                }
            }

        }
        else if (ball.getType() == 4)
        {

            for (int i = 0; i < this.getSumRow().size(); i++)
            {
                if (ball.getNumber() == this.getSumRow().get(i).getNumber())
                {
                    for (int j = 0; j < getSumRow().size(); j++)
                        this.getSumRow().get(j).setChecked(false);
                    this.getSumRow().get(i).setChecked(true);
                }
            }
        }
        else if (ball.getType() == 5)
        {

            for (int i = 0; i < this.getSpanRow().size(); i++)
            {
                if (ball.getNumber() == this.getSpanRow().get(i).getNumber())
                {
                    for (int j = 0; j < getSpanRow().size(); j++)
                        this.getSpanRow().get(j).setChecked(false);
                    this.getSpanRow().get(i).setChecked(true);
                }
            }

        }
        else if (ball.getType() == 6)
        {

            for (int i = 0; i < this.getGroupRow().size(); i++)
            {
                if (ball.getNumber() == this.getGroupRow().get(i).getNumber())
                {
                    for (int j = 0; j < this.getGroupRow().size(); j++)
                        this.getGroupRow().get(j).setChecked(false);
                    this.getGroupRow().get(i).setChecked(true);
                }
            }
        }
        // All grids redraw so the change shows whichever row is bound.
        notifyAdapters();
    }

    /**
     * Maps a menu name and tab to a play code: tab 1 holds the pick types, tab 2 the sum types,
     * tab 3 banker/drag. An unknown pair keeps the current type but still reapplies the loaded
     * values.
     */
    @Override
    protected final void onPlayWaySelected(String playName, int tab)
    {

        // "直选" on tab 1 gives 1 and on tab 2 gives 11. "组三" gives 6, 12 or 7 and "组六" gives 9, 13
        // or 10 for tabs 1, 2, 3. "组选单式" only exists on tab 1.
        if (playName.equals("直选") && tab == 1)
        {
            applyPlayType(1);
        }
        else if (playName.equals("组选单式") && tab == 1)
        {
            applyPlayType(2);
        }
        else if (playName.equals("组三") && tab == 1)
        {
            applyPlayType(6);

        }

        else if (playName.equals("组六") && tab == 1)
        {
            applyPlayType(9);
        }
        else if (playName.equals("直选") && tab == 2)
        {
            applyPlayType(11);
        }
        else if (playName.equals("组三") && tab == 2)
        {
            applyPlayType(12);
        }
        else if (playName.equals("组六") && tab == 2)
        {
            applyPlayType(13);
        }
        else if (playName.equals("组三") && tab == 3)
        {
            applyPlayType(7);
        }
        else if (playName.equals("组六") && tab == 3)
        {
            applyPlayType(10);
        }
        // Runs after every selection so the newly bound rows show the loaded miss values at once.
        applyHistoryValues();
    }

    /**
     * The six trend list getters create their list on first use and never return null.
     */
    public final LinkedList<MissionItemColumns> getFirstMissions()
    {
        if (this.firstMissions == null)
            this.firstMissions = new LinkedList<MissionItemColumns>();
        return this.firstMissions;
    }

    public final LinkedList<MissionItemColumns> getSecondMissions()
    {
        if (this.secondMissions == null)
            this.secondMissions = new LinkedList<MissionItemColumns>();
        return this.secondMissions;
    }

    public final LinkedList<MissionItemColumns> getThirdMissions()
    {
        if (this.thirdMissions == null)
            this.thirdMissions = new LinkedList<MissionItemColumns>();
        return this.thirdMissions;
    }

    public final LinkedList<MissionItemColumns> fourthMissions()
    {
        if (this.fourthMissions == null)
            this.fourthMissions = new LinkedList<MissionItemColumns>();
        return this.fourthMissions;
    }

    public final LinkedList<MissionItemColumns> fifthMissions()
    {
        if (this.fifthMissions == null)
            this.fifthMissions = new LinkedList<MissionItemColumns>();
        return this.fifthMissions;
    }

    public final LinkedList<MissionItemColumns> sixthMissions()
    {
        if (this.sixthMissions == null)
            this.sixthMissions = new LinkedList<MissionItemColumns>();
        return this.sixthMissions;
    }

    public final ArrayList<BonusOption> getSumRow()
    {
        if (this.sumBalls == null)
        {
            this.sumBalls = new ArrayList<BonusOption>();
            // Sum balls numbered 0–27, so a ball's index equals its number, which
            // applyHistoryValues and onResult rely on.
            for (int i = 0; i < 28; i++)
            {
                this.sumBalls.add(new BonusOption(i, StringUtils.formatNumber(i), 2, mapPositionIndex(0)));

            }
        }
        return this.sumBalls;
    }

    public final ArrayList<BonusOption> getSpanRow()
    {
        if (this.spanBalls == null)
        {
            this.spanBalls = new ArrayList<BonusOption>();
            // Span balls are numbered from 1, so index = number − 1, e.g. number 26 sits at index
            // 25.
            for (int i = 0; i < 26; i++)
            {
                int number = i + 1;
                this.spanBalls.add(new BonusOption(number, StringUtils.formatNumber(number), 2,
                        mapPositionIndex(0)));

            }
        }
        return this.spanBalls;

    }

    public final ArrayList<BonusOption> getGroupRow()
    {
        if (this.groupBalls == null)
        {
            this.groupBalls = new ArrayList<BonusOption>();
            // Group balls are numbered from 3, so index = number − 3, e.g. number 24 sits at index
            // 21.
            for (int i = 0; i < 22; i++)
            {
                int number = i + 3;
                this.groupBalls.add(new BonusOption(number, StringUtils.formatNumber(number), 2,
                        mapPositionIndex(0)));

            }
        }
        return this.groupBalls;

    }

    /**
     * The three position rows hold 0–9 in order, with last constructor arguments 1, 2 and 3 from
     * mapPositionIndex for hundreds, tens and units. Several methods index all three rows with one
     * shared index.
     */
    public final ArrayList<BonusOption> getHundredsRow()
    {
        if (this.hundredsBalls == null)
        {
            this.hundredsBalls = new ArrayList<BonusOption>();
            for (int i = 0; i < 10; i++)
            {
                this.hundredsBalls.add(new BonusOption(i, StringUtils.formatDigit(i), 2,
                        mapPositionIndex(0)));

            }
        }
        return this.hundredsBalls;

    }

    public final ArrayList<BonusOption> getTensRow()
    {
        if (tensBalls == null)
        {
            tensBalls = new ArrayList<BonusOption>();
            for (int i = 0; i < 10; i++)
            {
                this.tensBalls.add(new BonusOption(i, StringUtils.formatDigit(i), 2,
                        mapPositionIndex(1)));

            }
        }
        return this.tensBalls;

    }

    public final ArrayList<BonusOption> getUnitsRow()
    {
        if (unitsBalls == null)
        {
            unitsBalls = new ArrayList<BonusOption>();
            for (int i = 0; i < 10; i++)
            {
                this.unitsBalls.add(new BonusOption(i, StringUtils.formatDigit(i), 2,
                        mapPositionIndex(2)));

            }
        }
        return this.unitsBalls;

    }

    @Override
    public final void onResultSkipped(int what, Message msg, boolean flag)
    {

    }

    @Override
    public final void onResponse(int what, Message msg)
    {
        // Only the 1544 request is retried from cache here; any other code is ignored.
        BaseResponse cached = getCacheFor(what);
        if ((cached != null) && (what == 1544))
        {
            // The cached response for 1544 is cast to FlagRequest, so the cache must hold that
            // type for this code.
            FlagRequest flagRequest = (FlagRequest) cached;

            // The cached request is queued again under this activity's class name.
            taskManager.addTask(getClass().getName(), flagRequest);
        }
    }

    /**
     * Unchecks the ball with the same number in the row given by its type (1–6); the other balls
     * keep their state.
     */
    public final void deselectBall(BonusOption ball)
    {
        if (ball.getType() == 1)
        {
            for (int i = 0; i < this.getHundredsRow().size(); i++)
            {
                if (ball.getNumber() == this.getHundredsRow().get(i).getNumber())
                {
                    this.getHundredsRow().get(i).setChecked(false);
                }
            }
        }
        else if (ball.getType() == 2)
        {
            for (int i = 0; i < this.getTensRow().size(); i++)
            {
                if (ball.getNumber() == this.getTensRow().get(i).getNumber())
                {
                    this.getTensRow().get(i).setChecked(false);
                }
            }
        }
        else if (ball.getType() == 3)
        {
            for (int i = 0; i < this.getUnitsRow().size(); i++)
            {
                if (ball.getNumber() == this.getUnitsRow().get(i).getNumber())
                {
                    this.getUnitsRow().get(i).setChecked(false);
                }
            }
        }
        else if (ball.getType() == 4)
        {
            for (int i = 0; i < this.getSumRow().size(); i++)
            {
                if (ball.getNumber() == this.getSumRow().get(i).getNumber())
                {
                    this.getSumRow().get(i).setChecked(false);
                }
            }
        }
        else if (ball.getType() == 5)
        {
            for (int i = 0; i < this.getSpanRow().size(); i++)
            {
                if (ball.getNumber() == this.getSpanRow().get(i).getNumber())
                {
                    this.getSpanRow().get(i).setChecked(false);
                }
            }
        }
        else if (ball.getType() == 6)
        {
            for (int i = 0; i < this.getGroupRow().size(); i++)
            {
                if (ball.getNumber() == this.getGroupRow().get(i).getNumber())
                {
                    this.getGroupRow().get(i).setChecked(false);
                }
            }
        }
        // Redraws even when the type matched no row.
        notifyAdapters();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 重置恢复
        resetSelections();
        // Picks and the bet list are cleared before the result code is checked, so even a
        // cancelled return loses them.
        getBetList().clear();
        if (resultCode == RESULT_OK)
        {
            // 49 is the code onClick uses to start LoginActivity; a successful return opens the
            // mission menu.
            if (requestCode == 49)
            {
                showMissionMenu();
            }
            else if (requestCode == 50)
            {
                if (data != null)
                {
                    Bundle bundle = data.getExtras();

                    // A successful 50 return replaces betList with the "list" extra from the
                    // returned intent.
                    betList = ((ArrayList<ScoreLine>) bundle.getSerializable("list"));
                }
                else
                {
                    // A 50 return with no intent resets again, matching the reset already done
                    // above.
                    resetSelections();
                }
            }
        }
        // The base class gets the result after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 点击事件
    @Override
    public void onClick(View v)
    {
        // The confirm button has two roles: when its text is "机选" it draws random picks; otherwise
        // it checks and submits the current selection.
        if (v.equals(this.confirmButton))
        {
            if (confirmButton.getText().toString().equals("机选"))
            {
                randomPick();
            }
            else
            {
                // Checks in order: selection complete, then total under the limit; only when both
                // pass is the confirmation started.
                if (!this.selectionDone)
                {
                    showShortToast(getBetTypeKey());
                }
                else if (multiple * 2 > maxBetAmount)
                {
                    // Each bet costs 2, so the total compared is multiple * 2. For example, 600
                    // bets gives 1200, which is refused when maxBetAmount is lower.
                    showLongToast("单注投注额不能超过" + maxBetAmount + "元");
                }
                else
                {
                    // Submission goes through the base class.
                    onConfirmClicked();
                }
            }
        }
        else if (v.equals(clearButton))
        {
            resetSelections();
        }
        else if (v.equals(layout.cardList))
        {
            // Result code 4 is returned to the caller before finishing.
            setResult(4);
            finish();
        }
        else if (v.equals(layout.rightButton))
        {
            if (!isChaodan)
            {
                // Login opens only outside chaodan mode; its request code 49 makes
                // onActivityResult open the mission menu on success.
                startActivityForResult(new Intent(this, LoginActivity.class), 49);
            }
        }

        else if (v.equals(layout.cardInfo))
        {
            // The confirm intent is started and this screen is closed.
            startActivity(buildConfirmIntent());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The lottery code is set before super.onCreate, so the base class already sees it during
        // its own onCreate. onResult filters hall entries by this value.
        lotteryCode = "108";
        // Base onCreate must run before the base-class views (scrollView, clearButton,
        // confirmButton) are used below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rankthree_layout);
        leftMenu.setVisibility(View.GONE);

        // 初始化组件
        gridView1 = (GridView) findViewById(R.id.fucai3d_gv1);
        // All views are found before any play type is applied, because applyPlayType writes to
        // them.
        gridView2 = (GridView) findViewById(R.id.fucai3d_gv2);
        gridView3 = (GridView) findViewById(R.id.fucai3d_gv3);
        gridLayout2 = (LinearLayout) findViewById(R.id.fucai3d_linear2);
        gridLayout3 = (LinearLayout) findViewById(R.id.fucai3d_linear3);
        titleOne = (TextView) findViewById(R.id.fucai3d_tv1);
        titleTwo = (TextView) findViewById(R.id.fucai3d_tv2);
        titleThree = (TextView) findViewById(R.id.fucai3d_tv3);
        deadlineText = (TextView) findViewById(R.id.pailie3_shangqikaijiang);
        deadlineText5 = (TextView) findViewById(R.id.pailie3_deadline);
        historyIssueText = (TextView) findViewById(R.id.lishikaijiang_qishu_tv);
        historyNumText = (TextView) findViewById(R.id.lishikaijiang_num_tv);
        historyImage = (ImageView) findViewById(R.id.lishikaijiang_img);
        shakeImage = (ImageView) findViewById(R.id.pailie3_yaoyiyao_img);
        middleLayout = (LinearLayout) findViewById(R.id.middle_layout);
        hintTextOne = (TextView) findViewById(R.id.pailie3_tv1);
        hintTextTwo = (TextView) findViewById(R.id.pailie3_tv2);
        hintTextThree = (TextView) findViewById(R.id.pailie3_tv3);
        moneyText4 = (TextView) findViewById(R.id.syxw_money);
        topClickArea = (LinearLayout) findViewById(R.id.top_click);
        historyList = (ListView) findViewById(R.id.top_list_wangqikaijiang);
        // The top area and the history list get their click handlers before any data arrives.
        topClickArea.setOnClickListener(new PaiLieThreeOpenLotteryListener(this));

        historyList.setOnItemClickListener(new PaiLieThreeItemClickListener(this));
        bottomLayout = (LinearLayout) findViewById(R.id.top_layout);

        // applyPlayType later replaces this touch listener.
        scrollView.setOnTouchListener(new ScrollSnapTouchListener(this));

        //公用控件
        this.historyList.setAdapter(missionListAdapter);
        // Clear and confirm clicks both go to onClick, which tells them apart by view.
        this.clearButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);

        //参考选号布局
        this.hundredsAdapter = new GridItemAdapter(this, getHundredsRow(), 1, onBallClick, onHundredsClick, 9);
        // The six adapters must exist before applyPlayType or notifyAdapters runs, since both call
        // them without null checks.
        this.tensAdapter = new GridItemAdapter(this, getTensRow(), 2, onBallClick, onTensClick, 9);
        this.unitsAdapter = new GridItemAdapter(this, getUnitsRow(), 2, onBallClick, onUnitsClick, 9);
        this.sumAdapter = new GridItemAdapter(this, getSumRow(), 1, onBallClick, onSumClick, 9);
        this.spanAdapter = new GridItemAdapter(this, getSpanRow(), 1, onBallClick, onSpanClick, 9);
        this.groupAdapter = new GridItemAdapter(this, getGroupRow(), 1, onBallClick, onGroupClick, 9);
        // The bet record is saved with this lottery's code.
        this.saveBetRecord(this.lotteryCode, false);
        // Posted so it runs after the scroll view's pending layout.
        this.scrollView.post(new PaiLieThreeLayoutReadyRunnable(this));

        //玩法视图

        String[] comboOne = new String[]{
                "直选", "组三", "组六", "组选单式"
        };
        // The first array lists the tab-1 play names, the second the tab-2 names; tab 3 is set up
        // elsewhere.
        String[] comboTwo = new String[]{
                "直选", "组三", "组六"
        };
        // The menus must exist before the restore below selects an entry in them.
        initWanfaViews(comboOne, comboTwo);
        // 初始化上次页面
        if (playWay.equals("03"))
        {
            if (betWay.equals("和值"))
            {
                // A restored bet keeps its play: playWay "03" picks group-three, and betWay
                // chooses between the sum tab (12), banker/drag tab (7) and pick tab (6). Each
                // branch calls onPlayWaySelected, which applies the type, and then applies the
                // same type again.
                onPlayWaySelected("组三", 2);
                setSelectedPlayWay("组三", 2);
                applyPlayType(12);
            }

            else if (betWay.equals("胆拖"))
            {
                onPlayWaySelected("组三", 3);
                setSelectedPlayWay("组三", 3);
                applyPlayType(7);
            }
            else
            {
                onPlayWaySelected("组三", 1);
                setSelectedPlayWay("组三", 1);
                applyPlayType(6);

            }
        }
        else if (playWay.equals("01"))
        {
            if (betWay.equals("和值"))
            {
                onPlayWaySelected("直选", 2);
                setSelectedPlayWay("直选", 2);
                applyPlayType(11);
            }
            else
            {
                onPlayWaySelected("直选", 1);
                setSelectedPlayWay("直选", 1);
                applyPlayType(1);
            }
        }
        else if (playWay.equals("02"))
        {
            onPlayWaySelected("组选单式", 1);
            setSelectedPlayWay("组选单式", 1);
            applyPlayType(2);
        }

        else if (playWay.equals("04"))
        {
            if (betWay.equals("和值"))
            {
                onPlayWaySelected("组六", 2);
                setSelectedPlayWay("组六", 2);
                applyPlayType(13);
            }
            else if (betWay.equals("胆拖"))
            {
                onPlayWaySelected("组六", 3);
                setSelectedPlayWay("组六", 3);
                applyPlayType(10);
            }
            else
            {
                onPlayWaySelected("组六", 1);
                setSelectedPlayWay("组六", 1);
                applyPlayType(9);
            }
        }
        else
        {
            // Without a known playWay, the last saved name and tab are used. Both must be present,
            // and the tab must be numeric or Integer.valueOf throws; otherwise direct tab 1 is the
            // default.
            String str0 = SharedPrefsUtil.getString2(this,
                    "pailiesanlastplayway");
            String str1 = SharedPrefsUtil.getString2(this,
                    "pailiesanlastplayway1");
            if (str0 == null || str1 == null)
            {
                setSelectedPlayWay("直选", 1);
                onPlayWaySelected("直选", 1);
            }
            else
            {
                setSelectedPlayWay(str0, Integer.valueOf(str1).intValue());
                onPlayWaySelected(str0, Integer.valueOf(str1).intValue());
            }
        }
        // The guide shows after the play type is set.
        this.showGuide();
        // Asks for one issue here, where onMissionShown asks for 30.
        reportBet(1, 0);


    }

    @Override
    protected void onStart()
    {
        // Runs after onCreate on the first start and again each time the screen comes back, so
        // picks never survive a return.
        super.onStart();
        // 回到本页面时重置选号
        this.resetSelections();
    }
}

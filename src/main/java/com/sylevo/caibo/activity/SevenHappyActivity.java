/*
 * Lets the user pick numbers from two 30-ball grids and turn them into a bet, either in normal
 * mode (playType 1, first grid only, at least 7 numbers) or in dan-tuo mode (playType 2, first
 * grid for dan numbers, second grid for tuo numbers). Both ball lists are created lazily and
 * paired index by index, so the sync and duplicate checks compare the same number across the two
 * grids. startIdleTimer turns the checked balls into a ScoreLine, and getBetMoney prices them
 * through LotteryBetHelper.countBets. onClick checks the stake limit and the dan-tuo counts before
 * onConfirmClicked. onResult fills the draw history (task 1544) and the issue number and deadline
 * (task 1583). onCreate must bind every view and both adapters before onPlayWaySelected calls
 * switchPlayType.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.betting.LotteryBetHelper;
import com.sylevo.response.GcHallLotteryList;
import com.sylevo.response.ResponseRealInfo;
import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;
import com.zentarex.control.CustomHScrollView;
import com.zentarex.util.RandomException;
import com.zentarex.util.RandomNumbers;
import com.zentarex.util.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class SevenHappyActivity extends NumLotteryActivity {

    GridView redGrid;
    GridView blueGrid;
    GridView danRedGrid;
    GridView danBlueGrid;
    GridItemAdapter redAdapter;
    GridItemAdapter danAdapter;
    TextView redBallLabel;
    TextView danBallLabel;
    TextView deadlineText6;
    LinearLayout danLayout;
    LinearLayout middleLayout;
    /**
     * The normal-mode picks, or the dan numbers in dan-tuo mode. It is created on first use by
     * getFirstBalls, and the adapters and the sync methods share this same list object.
     */
    ArrayList<BonusOption> firstBalls;
    /**
     * The tuo numbers, read only when playType is 2. Each index matches the same number in
     * firstBalls, which syncSecondFromFirst and checkDantuoSelection rely on.
     */
    ArrayList<BonusOption> secondBalls;
    String[] historyIssues;
    TextView lastIssueText;
    TextView lastNumberText;
    ImageView lastResultImage;
    TextView starText1;
    TextView starText2;
    ArrayList<HistoryItem> historyItems;
    ListView historyList;
    LinearLayout topClickArea;
    private KaijiangHistoryAdapter historyAdapter;
    /**
     * Any value other than 1 or 2 makes startIdleTimer return null and getBetMoney return 0, and
     * switchPlayType then shows neither mode's labels.
     */
    byte playType = 1; // 玩法
    boolean isDanMode = false; // 是否胆拖玩法

    View.OnClickListener itemClickListener = new ToggleChoiceClickListener(this);
    View.OnClickListener removeClickListener = new ClearFirstListClickListener(this);
    View.OnClickListener addClickListener = new ClearSecondListClickListener(this);

    /**
     * Marks EXTRA_IS_CHAODAN true and carries the bets already placed. newDanBetIntent sends it false
     * plus EXTRA_LUCK.
     */
    public static Intent newBetIntent(Context context, String refId, String stake, String numbers, ArrayList<ScoreLine> alreadyBet) {
        Intent intent = new Intent(context, SevenHappyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ISSUE, refId);
        bundle.putBoolean(EXTRA_IS_CHAODAN, true);
        bundle.putSerializable(EXTRA_BALL_LIST, alreadyBet);
        bundle.putString(EXTRA_BET_WAY, numbers);
        bundle.putString(EXTRA_PLAY_WAY, stake);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Carries only the issue and the EXTRA_IS_HEMAI flag, with no ball list, bet way or play way.
     */
    public static Intent newSingleBetIntent(Context context, String refId, boolean hemai) {
        Intent intent = new Intent(context, SevenHappyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ISSUE, refId);
        bundle.putBoolean(EXTRA_IS_HEMAI, hemai);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * refreshBallViews runs before playType is reassigned, so both lists are cleared whichever
     * type was active. The bet list survives only when isChaodan or isLuck is set.
     */
    private void switchPlayType(byte playType) {
        refreshBallViews();
        this.playType = playType;
        if (!this.isChaodan && !this.isLuck) {
            getBetList().clear();
        }
        // Each branch re-shows only its own views.
        danLayout.setVisibility(View.GONE);
        logoImage.setVisibility(View.GONE);
        // The hint shows only the last three characters of the issue: "1234567" becomes "567". An
        // issue shorter than three characters leaves issue empty.
        String issue = "";
        if (issueNo.length() >= 3) {
            issue = issueNo.substring(issueNo.length() - 3);
        }
        if (playType == 1) {
            showWhiteHint("普通投注" + issue + "期 ");
            setRandomEnabled(true);
            redBallLabel.setText("红球");
            starText1.setText("至少选7个号");
            logoImage.setVisibility(View.VISIBLE);
            isDanMode = false;
        } else if (playType == 2) {
            showWhiteHint("胆拖投注" + issue + "期 ");
            setRandomEnabled(false);
            danLayout.setVisibility(View.VISIBLE);
            redBallLabel.setText("胆码");
            danBallLabel.setText("拖码");
            starText1.setText("我认为必出的号，至少选1个，最多6个");
            starText2.setText("我认为可能出的号，至少选2个");
            isDanMode = true;
        }
        // getBetMoney branches on playType, so it has to be called after the assignment above.
        refreshBetMoney(getBetMoney());
        scrollView.setOnTouchListener(new ScrollSnapTouchListener(this));
        refreshHandler.sendEmptyMessage(2);
    }

    /**
     * Clears only the first grid, then draws num distinct numbers and checks the ball whose
     * getNumber matches each one. A drawn number with no matching ball is skipped. If
     * RandomException is thrown, the grid is left cleared, and it is still redrawn and repriced
     * below.
     */
    private void pickRandomBalls(int num) {
        clearSelection(getFirstBalls());
        try {
            int[] choses = RandomNumbers.randomUniqueNumbers(num, 30);
            for (int i = 0; i < num; i++) {
                for (int j = 0; j < getFirstBalls().size(); j++) {
                    BonusOption item = getFirstBalls().get(j);
                    if (choses[i] == item.getNumber()) {
                        item.setChecked(true);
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
     * Unchecks both grids and reprices them. Because nothing is checked any more, both sync calls
     * then set every tag to -1, and both adapters are pointed back at the same two lists.
     */
    private void refreshBallViews() {
        clearSelection(getFirstBalls());
        clearSelection(getSecondBalls());
        refreshBetMoney(getBetMoney());
        redAdapter.items = syncFirstFromSecond();
        danAdapter.items = syncSecondFromFirst();
        redAdapter.notifyDataSetChanged();
        danAdapter.notifyDataSetChanged();
    }

    /**
     * Key 0 holds the checked labels of the first grid and key 1 those of the second, each in grid
     * order. startIdleTimer and getBetMoney use this shape with play code 2.
     */
    private HashMap<Integer, Vector<String>> getDanBallSelections() {
        HashMap<Integer, Vector<String>> hashMap = new HashMap<Integer, Vector<String>>();
        hashMap.put(0, new Vector<String>());
        hashMap.put(1, new Vector<String>());
        for (int i = 0; i < getFirstBalls().size(); i++) {
            BonusOption item = getFirstBalls().get(i);
            if (item.isChecked()) {
                hashMap.get(0).add(item.getLabel());
            }
        }
        for (int n = 0; n < getSecondBalls().size(); n++) {
            BonusOption item = getSecondBalls().get(n);
            if (item.isChecked()) {
                hashMap.get(1).add(item.getLabel());
            }
        }
        return hashMap;
    }

    /**
     * Normal-mode shape: a single key 0 holding the checked labels of the first grid. The second
     * grid is ignored.
     */
    private HashMap<Integer, Vector<String>> getRedBallSelections() {
        HashMap<Integer, Vector<String>> hashMap = new HashMap<Integer, Vector<String>>();
        hashMap.put(0, new Vector<String>());
        for (int i = 0; i < getFirstBalls().size(); i++) {
            BonusOption item = getFirstBalls().get(i);
            if (item.isChecked()) {
                hashMap.get(0).add(item.getLabel());
            }
        }
        return hashMap;
    }

    // Marks each second-list ball whose number is chosen in the first list
    final ArrayList<BonusOption> syncSecondFromFirst() {
        // Pairs balls by index, so both lists must keep the same size and order; both are built by
        // createNumberBalls(30, 2, ...). Tag 0 marks taken and -1 marks free.
        for (int i = 0; i < getFirstBalls().size(); i++) {
            if (getFirstBalls().get(i).isChecked()) {
                getSecondBalls().get(i).setTag(0);
            } else {
                getSecondBalls().get(i).setTag(-1);
            }
        }
        return getSecondBalls();
    }

    // Marks each first-list ball whose number is chosen in the second list
    final ArrayList<BonusOption> syncFirstFromSecond() {
        // Mirror of syncSecondFromFirst with the same index pairing. A number checked in the
        // second grid is tagged 0 in the first grid.
        for (int i = 0; i < getSecondBalls().size(); i++) {
            if (getSecondBalls().get(i).isChecked()) {
                getFirstBalls().get(i).setTag(0);
            } else {
                getFirstBalls().get(i).setTag(-1);
            }
        }
        return getFirstBalls();
    }

    /**
     * Counts the checked balls in the first grid. onClick and checkDantuoSelection apply the
     * dan-tuo limits to this count.
     */
    private int countFirstSelected() {
        int count = 0;
        for (int i = 0; i < getFirstBalls().size(); i++) {
            if (getFirstBalls().get(i).isChecked()) {
                count++;
            }
        }
        return count;
    }

    private int countSecondSelected() {
        int count = 0;
        for (int i = 0; i < getSecondBalls().size(); i++) {
            if (getSecondBalls().get(i).isChecked()) {
                count++;
            }
        }
        return count;
    }

    public static Intent newDanBetIntent(Context context, String refId, String stake, String numbers,
                                         ArrayList<ScoreLine> alreadyBet) {
        Intent intent = new Intent(context, SevenHappyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ISSUE, refId);
        bundle.putBoolean(EXTRA_IS_CHAODAN, false);
        bundle.putSerializable(EXTRA_BALL_LIST, alreadyBet);
        bundle.putBoolean(EXTRA_LUCK, true);
        bundle.putString(EXTRA_BET_WAY, numbers);
        bundle.putString(EXTRA_PLAY_WAY, stake);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public final ScoreLine startIdleTimer() {
        if (playType == 1) {
            HashMap<Integer, Vector<String>> hashMap = getRedBallSelections();
            String type = hashMap.get(0).size() > 7 ? "02" : "01";
            betWay = hashMap.get(0).size() > 7 ? "复式" : "单式";
            return new ScoreLine(hashMap, type, betWay, (byte) 7, (byte) 1);
        } else if (playType == 2) {
            HashMap<Integer, Vector<String>> hashMap2 = getDanBallSelections();
            betWay = "胆拖";
            return new ScoreLine(hashMap2, "03", betWay, (byte) 7, (byte) 2);
        }
        return null;
    }

    @Override
    public final void loadData() {
        // Fills the first grid with 7 random picks, the same minimum that normal mode asks for.
        pickRandomBalls(7);
    }

    @Override
    public final void prepareData() {
        buildMenuItems(false, true, false);
    }

    @Override
    protected final boolean isSingleBetMode() {
        // True only when random picking is on and the first grid has nothing checked. Picks in the
        // second grid do not count here.
        return isRandomEnabled() && countFirstSelected() == 0;
    }

    @Override
    protected final String getBetTypeKey() {
        return playType == 1 ? "至少选择7个号码"
                : playType == 2 ? "胆码选择1-6个，拖码+胆码> 7个" : "";
    }

    @Override
    protected final boolean isSelectionComplete() {
        // Any checked ball in either grid counts, so a selection that is still invalid passes this
        // test. onClick applies the real limits.
        return isRandomEnabled() || countFirstSelected() != 0 || countSecondSelected() != 0;
    }

    @Override
    public final void onMissionChanged() {
        // Redraws both grids so their items pick up the current state of the shared ball lists.
        redAdapter.notifyDataSetChanged();
        danAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the stake, not the bet count: 2 per bet, so 8 bets give 16. onClick compares this
     * value against maxBetAmount.
     */
    public final int getBetMoney() {
        int count = 0;
        if (playType == 1) {
            // Both calls pass a pick size of 7 together with the play code that startIdleTimer
            // also uses for the same mode.
            count = LotteryBetHelper.countBets(getRedBallSelections(), (byte) 7, (byte) 1);
        } else if (playType == 2) {
            count = LotteryBetHelper.countBets(getDanBallSelections(), (byte) 7, (byte) 2);
        }
        return count * 2;
    }

    @Override
    public final void onResult(int taskId, Message message) {
        // Task 1544 rebuilds the history adapter from the response lines each time. The previous
        // result shown comes from records index 0. A null message.obj leaves the list unchanged.
        if (taskId == 1544) {
            if (message.obj != null) {
                ResponseRealInfo responseListInfo = (ResponseRealInfo) message.obj;
                historyIssues = new String[responseListInfo.lines.size()];
                responseListInfo.lines.toArray(historyIssues);
                historyItems = parseOptions(historyIssues);
                historyAdapter = new KaijiangHistoryAdapter(this, this, historyItems);
                historyList.setAdapter(historyAdapter);
                // The adapter is notified only while the guide is not showing.
                if (!isGuideShown()) {
                    historyAdapter.notifyDataSetChanged();
                }
                showPreviousResult(responseListInfo.records.get(0).issue, responseListInfo.records.get(0).numbers);
            }
        } else if (taskId == 1583) {
            hideLogoWait();
            GcHallLotteryList gCHallLotteryList = (GcHallLotteryList) message.obj;
            if (gCHallLotteryList.lotteryId.equals(lotteryCode)) {
                String str = gCHallLotteryList.thirdCount;
                // Everything from index 5 onward becomes the deadline text, so a 9-character
                // string yields its last 4 characters. A string shorter than 5 leaves
                // deadlineText6 unchanged.
                if (str.length() >= 5) {
                    String deadlineStr = str.substring(5);
                    setDeadlineText(deadlineText6, deadlineStr);
                }
                // When no issue is known yet, the response fills it in and switchPlayType runs
                // again, so the hint shows the issue suffix. Note that this also clears both
                // grids.
                if (StringUtils.isEmpty(issueNo)) {
                    issueNo = gCHallLotteryList.issue;
                    switchPlayType(playType);
                }
            }
        }
    }

    @Override
    public final void onResultSkipped(int taskId, Message message, boolean flag) {
    }

    @Override
    protected final void onPlayWaySelected(String way, int number) {
        // Any label other than "普通投注" selects dan-tuo.
        if (way.equals("普通投注")) {
            switchPlayType((byte) 1);
        } else {
            switchPlayType((byte) 2);
        }
    }

    /**
     * Returns true only when no number is checked in both grids at the same index and the first
     * grid holds at most 6 picks. Otherwise it shows a toast for the first rule broken and returns
     * false.
     */
    public final boolean checkDantuoSelection() {
        boolean isCheck = false;
        for (int i = 0; i < getFirstBalls().size(); i++) {
            if (getFirstBalls().get(i).isChecked() && getSecondBalls().get(i).isChecked()) {
                isCheck = true;
                break;
            }
        }
        if (isCheck) {
            showLongToast("胆码或拖码所选号码不能重复");
        } else {
            int countFirst = countFirstSelected();
            countSecondSelected();
            if (countFirst > 6) {
                showLongToast("最多选择6个胆码！");
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Both lists are built with the same count of 30, which keeps the index pairing between the
     * grids valid.
     */
    public final ArrayList<BonusOption> getFirstBalls() {
        if (firstBalls == null) {
            firstBalls = createNumberBalls(30, 2, 121);
        }
        return firstBalls;
    }

    public final ArrayList<BonusOption> getSecondBalls() {
        if (secondBalls == null) {
            secondBalls = createNumberBalls(30, 2, 122);
        }
        return secondBalls;
    }

    @Override
    public final void onResponse(int taskId, Message message) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The grids are cleared before the request code is looked at, so any result, including a
        // cancelled one, discards the current picks.
        refreshBallViews();
        if (resultCode == RESULT_OK) {
            // Request 49 is the login launched from onClick by rightButton.
            if (requestCode == 49) {
                showMissionMenu();
            } else if (requestCode == 50) {
                // Request 50 replaces the bet list with the returned "list" extra and takes the
                // "playway" extra. With no data, the list is left empty.
                getBetList().clear();
                if (data != null) {
                    betList = (ArrayList<ScoreLine>) data.getExtras().getSerializable("list");
                    playWay = data.getExtras().getString("playway");
                } else {
                    refreshBallViews();
                }
            }
        }
        // The superclass handles the result only after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view.equals(clearButton)) {
            refreshBallViews();
        } else if (view.equals(confirmButton)) {
            // While the button reads "机选", it picks redRandomCount random balls (7, set in onCreate)
            // instead of confirming.
            if (confirmButton.getText().toString().equals("机选")) {
                pickRandomBalls(redRandomCount);
            } else {
                if (!selectionDone) {
                    showShortToast(getBetTypeKey());
                    return;
                }
                // count is money, not bets, so the limit applies to the stake: 8 bets give 16.
                int count = getBetMoney();
                if (count > maxBetAmount) {
                    showLongToast("单注投注额不能超过" + maxBetAmount + "元");
                    return;
                }
                // Dan-tuo limits: at least 1 dan, and dan plus tuo between 8 and 20. For example,
                // 2 dan + 5 tuo = 7 is rejected, while 2 + 6 = 8 passes. The upper limit of 6 dan
                // is checked only in checkDantuoSelection.
                if (playType == 2) {
                    boolean flag = false;
                    if (countFirstSelected() <= 0) {
                        showLongToast("胆码最少选择1个球");
                    } else if (countSecondSelected() + countFirstSelected() < 8) {
                        showLongToast("胆码选择1-6个，拖码+胆码> 7个");
                    } else if (countSecondSelected() + countFirstSelected() > 20) {
                        showLongToast("胆码加拖码不能大于20个球");
                    } else {
                        flag = true;
                    }
                    if (!flag) {
                        return;
                    }
                }
                onConfirmClicked();
            }
        } else if (view.equals(layout.rightButton)) {
            if (!isChaodan) {
                // Its result comes back as request 49 and triggers showMissionMenu.
                startActivityForResult(new Intent(this, LoginActivity.class), 49);
            }
        } else if (view.equals(layout.cardInfo)) {
            // The current screen is closed once the confirmation screen is started.
            startActivity(buildConfirmIntent());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lotteryCode = "003";
        setContentView(R.layout.sevenhappy_layout);
        // The number of balls the confirm button picks while it reads "机选".
        redRandomCount = 7;
        // playWay falls back to "00" only when neither flag is set. Otherwise the value that came
        // with the launch is kept.
        if (!isChaodan && !isLuck) {
            playWay = "00";
        }
        leftMenu.setVisibility(View.GONE);
        logoImage = (ImageView) findViewById(R.id.gcbiglottery_shakeimg);
        confirmButton = (Button) findViewById(R.id.numlottery_selOK);
        clearButton = (Button) findViewById(R.id.numlottery_clear);
        hScrollView = (CustomHScrollView) findViewById(R.id.horizontalScrollView);
        bettingLayout = (LinearLayout) findViewById(R.id.myview);
        bindScrollLayout(bettingLayout, hScrollView);
        lastIssueText = (TextView) findViewById(R.id.lishikaijiang_qishu_tv);
        lastNumberText = (TextView) findViewById(R.id.lishikaijiang_num_tv);
        lastResultImage = (ImageView) findViewById(R.id.lishikaijiang_img);
        blueGrid = (GridView) findViewById(R.id.gcbiglottery_gv_blue);
        redGrid = (GridView) findViewById(R.id.gcbiglottery_gv_red);
        danBlueGrid = (GridView) findViewById(R.id.gcbiglottery_gv_dantuoblue);
        danRedGrid = (GridView) findViewById(R.id.gcbiglottery_gv_dantuored);
        betCountText = (TextView) findViewById(R.id.numlottery_tv_zhu);
        moneyText = (TextView) findViewById(R.id.numlottery_tv_money);
        redBallLabel = (TextView) findViewById(R.id.gcbiglottery_tv_redball);
        danBallLabel = (TextView) findViewById(R.id.gcbiglottery_tv_dantuored);
        deadlineText = (TextView) findViewById(R.id.syxw_last);
        deadlineText6 = (TextView) findViewById(R.id.sevenhappy_deadline);
        starText1 = (TextView) findViewById(R.id.gcsevenstar_tv1);
        starText2 = (TextView) findViewById(R.id.gcsevenstar_tv2);
        topClickArea = (LinearLayout) findViewById(R.id.top_click);
        historyList = (ListView) findViewById(R.id.top_list_wangqikaijiang);
        topClickArea.setOnClickListener(new OpenLotteryListClickListener(this));
        historyList.setOnItemClickListener(new OpenLotteryListItemClickListener(this));
        bottomLayout = (LinearLayout) findViewById(R.id.top_layout);
        middleLayout = (LinearLayout) findViewById(R.id.middle_layout);
        scrollView.setOnTouchListener(new ScrollSnapTouchListener(this));
        scrollView.post(new HeightSyncRunnable(this));
        // historyAdapter is still null at this point; a real adapter is set when task 1544
        // returns.
        historyList.setAdapter(historyAdapter);
        danLayout = (LinearLayout) findViewById(R.id.gcbiglottery_ll_dantuored);
        // Both adapters hold the lazily built lists, and refreshBallViews later reassigns those
        // same list objects to their items.
        redAdapter = new GridItemAdapter(this, getFirstBalls(), 2, itemClickListener, removeClickListener, 7);
        danAdapter = new GridItemAdapter(this, getSecondBalls(), 2, itemClickListener, addClickListener, 7);
        danRedGrid.setAdapter(danAdapter);
        redGrid.setAdapter(redAdapter);
        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        initWanfaViews(new String[]{"普通投注", "胆拖投注"}, null);
        // Must run after every view and both adapters are assigned, because switchPlayType touches
        // them. Only isChaodan entries whose betWay is "胆拖" open in dan-tuo.
        if (isChaodan && betWay.equals("胆拖")) {
            onPlayWaySelected("胆拖投注", 1);
            selectedPlayWay = "胆拖投注";
        } else {
            onPlayWaySelected("普通投注", 1);
            selectedPlayWay = "普通投注";
        }
        // This runs after the play type is set, so the record is saved with the final mode in
        // place.
        saveBetRecord(lotteryCode, false);
        // With random picking enabled, the confirm button is switched into its random-pick state,
        // which onClick tells apart by the "机选" text.
        if (isRandomEnabled()) {
            updateConfirmButton(false, true);
        }
        showGuide();
    }
}

/*
 * Number-picking screen for the five-position lottery with code 109, where one set of digits is
 * chosen for each of the wan, qian, bai, shi and ge positions. Each position has its own
 * BonusOption list, created lazily by its getter, plus a GridItemAdapter and a GridView.
 * collectSelections turns the checked options into a map keyed 0 to 4, which
 * LotteryBetHelper.countBets uses to derive the bet count, at 2 per bet. Server replies bring the
 * issue and deadline (code 1583) and past draw numbers (code 1544). Clear, random-pick and confirm
 * actions all change the five lists and then recalculate the amount shown.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.lottery.response.FlagRequest;
import com.sylevo.response.GcHallLotteryList;
import com.sylevo.response.ResponseRealInfo;
import com.sylevo.app.ticket.BonusOption;
import com.sylevo.betting.LotteryBetHelper;
import com.sylevo.zgzcw.R;
import com.zentarex.util.RandomException;
import com.zentarex.util.RandomNumbers;
import com.zentarex.util.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class LotteryRankFiveActivity extends NumLotteryActivity implements
        View.OnClickListener {
    LinearLayout topClickLayout;
    ListView historyListView;
    private LotteryRankFiveHistoryAdapter historyAdapter;
    GridView wanGridView, qianGridView, baiGridView, shiGridView, geGridView;
    TextView wanLabel, qianLabel, baiLabel, shiLabel, geLabel;

    GridItemAdapter wanAdapter, qianAdapter, baiAdapter, shiAdapter, geAdapter;
    ArrayList<BonusOption> wanList, qianList, baiList, shiList, geList;

    String[] historyNumbers;
    ArrayList<HistoryItem> historyItems;

    TextView issueLabel, numberLabel;
    ImageView historyImage;
    TextView deadlineLabel;
    TextView moneyLabel;
    /**
     * The shared toggle listener is passed to every position's adapter; each position also gets
     * its own listener below.
     */
    View.OnClickListener commonClickListener = new LotteryRankFiveToggleClickListener(
            this);
    View.OnClickListener wanClickListener = new LotteryRankFiveTabOneClickListener(
            this);
    View.OnClickListener qianClickListener = new LotteryRankFiveTabTwoClickListener(
            this);
    View.OnClickListener baiClickListener = new LotteryRankFiveTabThreeClickListener(
            this);
    View.OnClickListener shiClickListener = new LotteryRankFiveTabFourClickListener(
            this);
    View.OnClickListener geClickListener = new LotteryRankFiveTabFiveClickListener(
            this);

    /**
     * One bet costs 2, so three bets, for example, cost 6. The same countBets() * 2 is written out
     * inline in several places below.
     */
    final int getBetMoney() {
        return countBets() * 2;
    }

    /**
     * Builds a prefilled intent with the chaodan flag set to true and a list of ScoreLine bets.
     * onClick checks this flag to stop the right title button from opening the login screen.
     */
    public static Intent createIntentWithList(Context context, String issue,
            String question, String result, ArrayList<ScoreLine> list) {
        Intent i = new Intent(context, LotteryRankFiveActivity.class);
        Bundle b = new Bundle();
        b.putString(EXTRA_ISSUE, issue);
        b.putBoolean(EXTRA_IS_CHAODAN, true);
        b.putSerializable(EXTRA_BALL_LIST, list);
        b.putString(EXTRA_PLAY_WAY, question);
        b.putString(EXTRA_BET_WAY, result);
        i.putExtras(b);
        return i;
    }

    public static Intent createIntentWithFlag(Context context, String issue,
            boolean isCooperation) {
        Intent i = new Intent(context, LotteryRankFiveActivity.class);
        Bundle b = new Bundle();
        b.putString(EXTRA_ISSUE, issue);
        b.putBoolean(EXTRA_IS_HEMAI, isCooperation);
        i.putExtras(b);
        return i;
    }

    // 清空该位后随机选中一个号码
    private static void randomPick(ArrayList<BonusOption> list,
            GridItemAdapter adapter) {
        int count = 10;
        int number = 1;
        clearSelection(list);
        try {
            int[] ii = RandomNumbers.randomUniqueIndices(number, count);
            for (int i = 0; i < number; i++) {
                for (int j = 0; j < list.size(); j++) {
                    BonusOption option = list.get(j);
                    if (ii[i] == option.getNumber()) {
                        option.setChecked(true);
                        break;
                    }
                }
            }
        } catch (RandomException e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }

    private void updateTitle() {
        // Only the last three characters of the issue are shown. Issue "24145" becomes "145",
        // giving 排列五145期; a shorter issue is shown as it is.
        if (issueNo.length() >= 3)
            setCenterTitle("排列五"
                    + issueNo.substring(issueNo.length() - 3) + "期");
        else {
            setCenterTitle("排列五" + issueNo + "期");
        }
        layout.titleText.setTextSize(18);
    }

    /**
     * Unchecks all five positions and redraws them, then recalculates the amount from the
     * now-empty selection.
     */
    private void refreshAdapters() {
        clearSelection(getWanList());
        clearSelection(getQianList());
        clearSelection(getBaiList());
        clearSelection(getShiList());
        clearSelection(getGeList());
        wanAdapter.notifyDataSetChanged();
        qianAdapter.notifyDataSetChanged();
        baiAdapter.notifyDataSetChanged();
        shiAdapter.notifyDataSetChanged();
        geAdapter.notifyDataSetChanged();
        refreshBetMoney(countBets() * 2);
    }

    final int countBets() {
        // The arguments 5 and 0 are passed to the shared counting helper along with the position
        // map; the result is always multiplied by 2 to get the amount.
        return LotteryBetHelper.countBets(collectSelections(), (byte) 5,
                (byte) 0);
    }

    private HashMap<Integer, Vector<String>> collectSelections() {
        // Keys 0 to 4 are always present, in wan, qian, bai, shi, ge order, even when a position
        // has nothing checked. In that case its Vector is empty. The stored values are option
        // labels, not numbers.
        HashMap<Integer, Vector<String>> selections = new HashMap<Integer, Vector<String>>();
        selections.put(0, new Vector<String>());
        for (int i = 0; i < getWanList().size(); i++) {
            BonusOption option = getWanList().get(i);
            if (option.isChecked()) {
                selections.get(0).add(option.getLabel());
            }
        }
        selections.put(1, new Vector<String>());
        for (int i = 0; i < getQianList().size(); i++) {
            BonusOption option = getQianList().get(i);
            if (option.isChecked()) {
                selections.get(1).add(option.getLabel());
            }
        }
        selections.put(2, new Vector<String>());
        for (int i = 0; i < getBaiList().size(); i++) {
            BonusOption option = getBaiList().get(i);
            if (option.isChecked()) {
                selections.get(2).add(option.getLabel());
            }
        }
        selections.put(3, new Vector<String>());
        for (int i = 0; i < getShiList().size(); i++) {
            BonusOption option = getShiList().get(i);
            if (option.isChecked()) {
                selections.get(3).add(option.getLabel());
            }
        }
        selections.put(4, new Vector<String>());
        for (int i = 0; i < getGeList().size(); i++) {
            BonusOption option = getGeList().get(i);
            if (option.isChecked()) {
                selections.get(4).add(option.getLabel());
            }
        }
        return selections;
    }

    /**
     * Each position gets exactly one random digit. The amount is then recalculated from the new
     * selection.
     */
    private void randomPickAll() {
        randomPick(getWanList(), wanAdapter);
        randomPick(getQianList(), qianAdapter);
        randomPick(getBaiList(), baiAdapter);
        randomPick(getShiList(), shiAdapter);
        randomPick(getGeList(), geAdapter);
        refreshBetMoney(countBets() * 2);
    }

    /**
     * Unlike createIntentWithList, this sets chaodan to false and the luck flag to true, with the
     * same issue, play-way, bet-way and ball-list extras.
     */
    public static Intent createCooperationIntent(Context context, String issue,
            String question, String result, ArrayList<ScoreLine> list) {
        Intent i = new Intent(context, LotteryRankFiveActivity.class);
        Bundle b = new Bundle();
        b.putString(EXTRA_ISSUE, issue);
        b.putBoolean(EXTRA_IS_CHAODAN, false);
        b.putBoolean(EXTRA_LUCK, true);
        b.putSerializable(EXTRA_BALL_LIST, list);
        b.putString(EXTRA_PLAY_WAY, question);
        b.putString(EXTRA_BET_WAY, result);
        i.putExtras(b);
        return i;
    }

    final void notifyAdapters() {
        wanAdapter.notifyDataSetChanged();
        qianAdapter.notifyDataSetChanged();
        baiAdapter.notifyDataSetChanged();
        shiAdapter.notifyDataSetChanged();
        geAdapter.notifyDataSetChanged();
    }

    @Override
    final protected ScoreLine startIdleTimer() {
        ScoreLine line;
        betWay = (countBets() == 1) ? "单式" : "复式";
        line = new ScoreLine(collectSelections(),
                (countBets() == 1) ? "01" : "02", betWay, (byte) 5, (byte) 5);
        return line;
    }

    @Override
    public final void loadData() {
        randomPickAll();
    }

    @Override
    public final void prepareData() {
        buildMenuItems(false, false, false);
    }

    // 所有位都未选号码时返回 true
    @Override
    protected final boolean isSingleBetMode() {
        // Positions are checked in the order bai, ge, qian, shi, wan, and the search stops at the
        // first position with a checked option, returning false.
        int count1 = 0;
        for (int i = 0; i < getBaiList().size(); i++) {
            BonusOption option = getBaiList().get(i);
            if (option.isChecked())
                count1++;
        }
        if (count1 == 0) {
            int count2 = 0;
            for (int i = 0; i < getGeList().size(); i++) {
                BonusOption option = getGeList().get(i);
                if (option.isChecked())
                    count2++;
            }
            if (count2 == 0) {
                int count3 = 0;
                for (int i = 0; i < getQianList().size(); i++) {
                    BonusOption option = getQianList().get(i);
                    if (option.isChecked())
                        count3++;
                }
                if (count3 == 0) {
                    int count4 = 0;
                    for (int i = 0; i < getShiList().size(); i++) {
                        BonusOption option = getShiList().get(i);
                        if (option.isChecked())
                            count4++;
                    }
                    if (count4 == 0) {
                        int count = 0;
                        for (int i = 0; i < getWanList().size(); i++) {
                            BonusOption option = getWanList().get(i);
                            if (option.isChecked())
                                count++;
                        }
                        if (count == 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    final protected String getBetTypeKey() {
        return "每位至少选择1个号码";
    }

    @Override
    final protected boolean isSelectionComplete() {
        // Always true, so the base class never sees an incomplete selection from this screen.
        return true;
    }

    /**
     * Each position list is created on first access. onCreate calls these getters when building
     * the adapters, so the lists exist before any grid is drawn.
     */
    public final ArrayList<BonusOption> getWanList() {
        if (wanList == null) {
            wanList = createDigitBalls();
        }
        return wanList;
    }

    @Override
    public final void onResult(int requestCode, Message message) {
        switch (requestCode) {
        case 1583: {
            hideLogoWait();
            GcHallLotteryList lottery = (GcHallLotteryList) message.obj;
            // Only replies for this screen's own lottery code are applied. Other lotteries in the
            // same hall list are ignored.
            if (lottery.lotteryId.equals(lotteryCode)) {
                String deadline = lottery.thirdCount;
                // The first five characters of the deadline are dropped when it is long enough. A
                // 10-character value keeps its last 5; a shorter value is shown as it is.
                if (deadline.length() >= 5) {
                    deadline = deadline.substring(5);
                }
                setDeadlineText(deadlineLabel, deadline);

                // The issue from the server is used only when none was passed in, so an issue
                // given in the intent keeps priority.
                if (StringUtils.isEmpty(issueNo)
                        && lottery.lotteryId.equals(lotteryCode)) {
                    issueNo = lottery.issue;
                    updateTitle();
                }
            }
            break;
        }

        case 1544: {
            if (message.obj != null) {
                ResponseRealInfo info = (ResponseRealInfo) message.obj;
                // The history lines are copied into an array sized to the list, then parsed into
                // the rows the new history adapter shows.
                historyNumbers = new String[info.lines.size()];
                info.lines.toArray(historyNumbers);
                historyItems = parseOptions(historyNumbers);
                historyAdapter = new LotteryRankFiveHistoryAdapter(this, this,
                        historyItems);
                historyListView.setAdapter(historyAdapter);
                if (!isGuideShown()) {
                    historyAdapter.notifyDataSetChanged();
                }
                // The first record's issue and numbers fill the previous-draw area.
                showPreviousResult(info.records.get(0).issue,
                        info.records.get(0).numbers);
            }
            break;
        }
        default:
            break;
        }

    }

    @Override
    public final void onResultSkipped(int requestCode, Message message, boolean removeData) {

    }

    @Override
    final protected void onPlayWaySelected(String wayName, int position) {

    }

    public final ArrayList<BonusOption> getQianList() {
        if (qianList == null) {
            qianList = createDigitBalls();
        }
        return qianList;
    }

    public final ArrayList<BonusOption> getBaiList() {
        if (baiList == null) {
            baiList = createDigitBalls();
        }
        return baiList;
    }

    public final ArrayList<BonusOption> getShiList() {
        if (shiList == null) {
            shiList = createDigitBalls();
        }
        return shiList;
    }

    public final ArrayList<BonusOption> getGeList() {
        if (geList == null) {
            geList = createDigitBalls();
        }
        return geList;
    }

    @Override
    public final void onResponse(int requestCode, Message message) {
        // Only code 1544 responses are cached, under this activity's class name, so the history
        // can be read back from taskManager.
        BaseResponse response = getCacheFor(requestCode);
        if (response != null) {
            switch (requestCode) {
            case 1544:
                taskManager.putCache(getClass().getName(), (FlagRequest) response);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Selections are cleared first, whatever the result code, so the grids are empty after
        // returning from any child screen.
        refreshAdapters();
        switch (resultCode) {
        case Activity.RESULT_OK:
            // Code 49 is the request used for the login screen in onClick. Code 50 replaces the
            // bet list with the list extra sent back.
            if (requestCode == 49) {
                showMissionMenu();
            } else if (requestCode == 50) {
                getBetList().clear();
                if (data != null) {
                    betList = (ArrayList) data.getExtras()
                            .getSerializable("list");
                } else {
                    refreshAdapters();
                }
            }
            break;
        default:
            break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(clearButton)) {
            refreshAdapters();
        } else if (v.equals(confirmButton)) {
            // While the confirm button reads 机选, pressing it makes a random pick. Otherwise it
            // checks that every position has a digit, then checks the amount limit. For example, 3
            // bets cost 6, which passes when maxBetAmount is 6 or more.
            if (confirmButton.getText().toString().equals("机选")) {
                randomPickAll();
            } else if (!selectionDone) {
                showShortToast("每位至少选择1个号码");
            } else if (countBets() * 2 > maxBetAmount) {
                showLongToast("单注投注额不能超过" + maxBetAmount + "元");
            } else {
                onConfirmClicked();
            }
        } else if (v.equals(layout.rightButton)) {
            if (!isChaodan)
                startActivityForResult(new Intent(this, LoginActivity.class),
                        49);
        } else if (v.equals(layout.cardInfo)) {
            // Opens the confirm screen and closes this one, so going back skips this picker.
            startActivity(buildConfirmIntent());
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lottery code is set before super.onCreate runs, so it is already in place for
        // anything the base class does while creating the screen.
        lotteryCode = "109";
        super.onCreate(savedInstanceState);
        playWay = "00";
        setContentView(R.layout.rankfive_layout);

        // 更新标题
        updateTitle();
        leftMenu.setVisibility(View.GONE);
        baiGridView = (GridView) findViewById(R.id.gcrankfive_gv_bai);
        geGridView = (GridView) findViewById(R.id.gcrankfive_gv_ge);
        qianGridView = (GridView) findViewById(R.id.gcrankfive_gv_qian);
        shiGridView = (GridView) findViewById(R.id.gcrankfive_gv_shi);
        wanGridView = (GridView) findViewById(R.id.gcrankfive_gv_wan);
        deadlineLabel = (TextView) findViewById(R.id.gcrankfive_deadline);
        baiLabel = (TextView) findViewById(R.id.gcrankfive_tv_bai);
        geLabel = (TextView) findViewById(R.id.gcrankfive_tv_ge);
        wanLabel = (TextView) findViewById(R.id.gcrankfive_tv_wan);
        qianLabel = (TextView) findViewById(R.id.gcrankfive_tv_qian);
        shiLabel = (TextView) findViewById(R.id.gcrankfive_tv_shi);
        moneyLabel = (TextView) findViewById(R.id.syxw_money);
        deadlineText = (TextView) findViewById(R.id.gcrankfive_tv_kaijiang);

        topClickLayout = (LinearLayout) findViewById(R.id.top_click);
        historyListView = (ListView) findViewById(R.id.top_list_wangqikaijiang);
        topClickLayout
                .setOnClickListener(new LotteryRankFiveShowListClickListener(
                        this));
        historyListView
                .setOnItemClickListener(new LotteryRankFiveItemClickListener(
                        this));
        wanLabel.setText("万 位");
        qianLabel.setText("千位");
        baiLabel.setText("百位");
        shiLabel.setText("十位");
        geLabel.setText("个 位");
        Spanned ss = Html.fromHtml("按位猜中全部5个开奖号即奖"
                + "<font color='red'>100000</font>" + "元");
        moneyLabel.setText(ss);
        // 显示上次开奖
        issueLabel = (TextView) findViewById(R.id.lishikaijiang_qishu_tv);
        numberLabel = (TextView) findViewById(R.id.lishikaijiang_num_tv);
        historyImage = (ImageView) findViewById(R.id.lishikaijiang_img);
        layout.shareLayout.setVisibility(View.GONE);

        bottomLayout = (LinearLayout) findViewById(R.id.top_layout);
        scrollView.setOnTouchListener(new ScrollSnapTouchListener(this));
        scrollView.post(new LotteryRankFiveLayoutRunnable(this));

        // historyAdapter is still null here; the code 1544 reply creates the real adapter and sets
        // it on the list.
        historyListView.setAdapter(historyAdapter);

        wanAdapter = new GridItemAdapter(this, getWanList(),
                2, commonClickListener,
                wanClickListener, 5);
        qianAdapter = new GridItemAdapter(this, getQianList(),
                2, commonClickListener,
                qianClickListener, 5);
        baiAdapter = new GridItemAdapter(this, getBaiList(),
                2, commonClickListener,
                baiClickListener, 5);
        shiAdapter = new GridItemAdapter(this, getShiList(),
                2, commonClickListener,
                shiClickListener, 5);
        geAdapter = new GridItemAdapter(this, getGeList(),
                2, commonClickListener,
                geClickListener, 5);

        baiGridView.setAdapter(baiAdapter);
        geGridView.setAdapter(geAdapter);
        qianGridView.setAdapter(qianAdapter);
        shiGridView.setAdapter(shiAdapter);
        wanGridView.setAdapter(wanAdapter);
        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Initial button state and the random option are set before the bet record is saved and
        // the amount is first shown. The amount is computed from the still-empty lists.
        updateConfirmButton(false, true);
        setRandomEnabled(true);
        saveBetRecord(lotteryCode, false);
        refreshBetMoney(countBets() * 2);
        showGuide();
    }

}

/*
 * Drives the single-match football betting screen. onCreate builds the views and dialogs, restores
 * the last play type from preferences and requests the issue list. When the issue lists come back
 * under result code 1585, fillPassOptions picks a default issue and calls setPlayTypeTitle, which
 * calls requestMatches. When the match list comes back under code 1545, applyMatchData parses it
 * into the master group list, and startIdleTimer copies the groups that pass the current filters
 * into adapter.groups for display. Each selection change runs through onForecastReceived,
 * refreshOptions, updateGroupSelection and updateSelection, which rebuild the pass-type options
 * and feed the calculator. onClick then hands the selected matches and passes to the confirmation
 * screen.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.SelectableItem;
import com.sylevo.app.ticket.TicketGroup;
import com.sylevo.lottery.bet.TextInfo;
import com.sylevo.protocol.RequestDispatcher;
import com.sylevo.app.data.ZucaiOptionData;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.ListQueryRequest;
import com.sylevo.response.BettingGameInfo;
import com.sylevo.response.LotteryIssueResponse;
import com.sylevo.betting.BettingCalculator;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.betting.PeriodicTimer;
import com.sylevo.zgzcw.R;
import com.zentarex.control.BetCallback;
import com.zentarex.control.ChuanfaDialog2;
import com.zentarex.control.MultiScreeningDialog;
import com.zentarex.control.OptionItem;
import com.zentarex.control.ScreeningGroup;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.ScoreOptionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shared state lives in a few lists. matchGroups, read through getMatches(), is the master list of
 * every loaded match. adapter.groups is a filtered list of new groups that hold the same ticket
 * objects, so a selection made through the adapter changes the master list too. optionItems, read
 * through getOptions(), is the pass-type list that passTypeDialog shows and that refreshOptions
 * rebuilds in place.
 */
public class BeiDanActivity extends
        ZucaiLotteryActivity implements
        View.OnClickListener {

    /**
     * 筛选对话框
     */
    MultiScreeningDialog filterDialog;

    /**
     * 超单带过来的已选比赛
     */
    ArrayList<BetTicket> preselectedMatches;

    /**
     * 筛选分组
     */
    ArrayList<ScreeningGroup> passGroups = new ArrayList<ScreeningGroup>();
    /**
     * 玩法选择对话框
     */
    MultiScreeningDialog playTypeSelector;

    /**
     * 玩法选择分组
     */
    ArrayList<ScreeningGroup> yuceGroups = new ArrayList<ScreeningGroup>();

    /**
     * onResult sends this handler an empty message 1 with a 500 ms delay, after match data has
     * been applied without a saved selection.
     */
    Handler delayHandler = new BeiDanHandler(this);

    /**
     * 恢复保存的选择后使用
     */
    Handler restoreHandler = new BeiDanBonusHandler(this);

    /**
     * 注数计算
     */
    BettingCalculator dataManager;

    /**
     * 全局变量 投注注数
     */
    int totalBet = 0;

    /**
     * 当前彩种list宽度
     */
    int listWidth;

    int initialLevel = 3;

    /**
     * fillPassOptions sets this to the level of the issue option it selects. The buy-together menu
     * entry in onIssueChanged opens only when the value is 1.
     */
    int defaultPass = 3;

    boolean initialized = false;

    /**
     * Given to filterDialog, so changes in the filter dialog are reported here.
     */
    BetCallback optionListener = new BeiDanStateListener(this);

    /**
     * Attached to each of the six play-type OptionItems and to playTypeSelector, so a choice of
     * play type in that dialog goes through this listener.
     */
    BetCallback playTypeChangeListener = new BeiDanControlListener(this);

    EventCallback scoreCallback = new BeiDanCallbackListener(this);

    /**
     * The PeriodicTimer created in onCreate calls this every 150,000 ms (5*30*1000).
     */
    EventCallback timeoutCallback = new BeiDanRefreshListener(this);

    /**
     * 玩法类型
     */
    byte playType;

    /**
     * 是否为预测
     */
    boolean isYuce;

    /**
     * fillPassOptions sets this to true when the chosen issue option has level 1, and false
     * otherwise. When it is true, restoreSelection may restore matches, groups show "valid/total"
     * counts, and saving is allowed. When it is false, bindViewHolder draws match results instead
     * of betting cells.
     */
    boolean singleMode;

    /**
     * 预测金额时用到的edittext
     */
    EditText yuceEdit;

    LinearLayout yuceLayout;

    boolean isSubmitting = false;

    /**
     * 比赛列表
     */
    ExpandableListView matchListView;

    /**
     * 比赛数据
     */
    BettingGameInfo currentData;

    /**
     * Keeps msg.arg2 from the last match-list result (code 1545).
     */
    int pendingArg;

    /** 服务器没数据时显示的"暂时没数据"*/
    LinearLayout noDataLayout;

    /**
     * Created in onCreate when it is still null and installed as dataManager.handler, so the
     * shared calculator reports to this activity. onDestroy detaches it again.
     */
    private BaseMessageCallback loadCallback = null;

    /**
     * requestMatches uses this callback only when directCallback is true. Otherwise it uses
     * getDataCallback().
     */
    private BaseMessageCallback requestCallback = new BeiDanMatchDataHandler(this);

    /**
     * setPlayTypeTitle attaches this listener to the HTML title.
     */
    private View.OnClickListener clickListener = new BeiDanSubmitClickListener(this);

    /**
     *比赛列表
     */
    ArrayList<TicketGroup> matchGroups;

    /**
     * Backing list for getPassNames. applyMatchData fills it with the distinct sequence values of
     * the loaded matches, and the filter dialog turns them into league entries.
     */
    ArrayList<String> selectedNames;

    /**
     * 过关方式列表
     */
    ArrayList<SelectableItem> optionItems;

    /**
     * 比赛adapter
     */
    BeiDanAdapter adapter;

    /**
     * 当前彩种的期号
     */
    String issue;

    String pendingIssue;

    /**
     * 过关方式选择对话框
     */
    ChuanfaDialog2 passTypeDialog;

    /**
     * 底部 按钮
     */
    Button chuanfaButton;
    Button clearButton;
    Button confirmButton;

    /**
     * updateBetCount writes the bet count into countText and twice that count into moneyText.
     * onClick parses countText with Integer.parseInt, so the text has to stay numeric for the
     * confirm path to work.
     */
    TextView moneyText;
    TextView countText;
    TextView zhuLabel;

    /**
     * 计算注数并刷新串法按钮文字
     */
    final void updateSelection() {
        // Resets the running total, because only the selected special option below adds to it
        // directly.
        totalBet = 0;
        // list1 collects the nonzero hit count of each ticket, and list2 collects that ticket's
        // valid flag in the same order. refreshOptions and checkMaxSelection count this flag as a
        // banker (胆).
        List<Integer> list1 = new ArrayList<Integer>();
        List<Boolean> list2 = new ArrayList<Boolean>();
        // Walks the master list rather than adapter.groups, so a selected match stays in the count
        // even when the current filter hides it.
        for (int i = 0; i < getMatches().size(); i++) {
            TicketGroup group = getMatches().get(i);
            for (int j = 0; j < group.getTicketCount(); j++) {
                BetTicket s = group.getTicket(j);
                int hitcount = ScoreRules.countHits(s, playType);
                if (hitcount != 0) {
                    list1.add(hitcount);
                    list2.add(s.valid);
                }
            }
        }
        // Copies both lists into arrays, which is the form dataManager.calculate takes.
        int[] a = new int[list1.size()];
        for (int i = 0; i < a.length; i++) {
            a[i] = list1.get(i);
        }
        Boolean[] b = new Boolean[list2.size()];
        for (int i = 0; i < b.length; i++) {
            b[i] = list2.get(i);
        }
        ArrayList<String> passes = new ArrayList<String>();

        // sortIndex records the options-list position of the selected option whose title equals
        // the special value checked below. For that option, every hit count is added to totalBet,
        // so hit counts [2, 3] add 5. The removal after the loop uses this options-list position.
        int sortIndex = -1;
        int passCount = 0;

        for (int i = 0; i < getOptions().size(); i++) {
            SelectableItem item = getOptions().get(i);
            // Only options that are both selected and enabled count as chosen passes. passCount
            // counts them, including the special one.
            if (item.isSelected() && item.isEnabled()) {
                passes.add(item.getTitle());
                if (item.getTitle().equals("")) {
                    for (int j = 0; j < a.length; j++) {
                        totalBet += a[j];
                    }
                    sortIndex = i;
                }
                passCount++;
            }
        }
        if (sortIndex != -1) {
            passes.remove(sortIndex);
        }
        // Passes the hit counts, the remaining pass titles, the banker flags and the constant 9 to
        // the shared calculator, whose handler onCreate set to loadCallback.
        dataManager.calculate(a, passes, b, 9);
        // The button shows a pass title only when exactly one option is chosen and it is not the
        // special one. Every other case resets the button to the fixed text.
        if (passCount == 1 && passes.size() != 0) {
            chuanfaButton.setText(passes.get(0));
        }
        if (passCount == 1 && passes.size() == 0) {
            chuanfaButton.setText("");
        }
        if (passCount > 1) {
            chuanfaButton.setText("");
        }
        if (passCount == 0) {
            chuanfaButton.setText("");
        }
    }

    public static Intent buildIntent(Context context, String keyissu,
                                     boolean ishemai) {
        // onCreate reads back "keyissu", "yuce" and "ischaodan". "playtype" is read only when
        // "ischaodan" is true, so this plain launch path leaves it out.
        Intent intent = new Intent(context, BeiDanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("yuce", false);
        bundle.putString("keyissu", keyissu);
        bundle.putBoolean("ischaodan", false);
        bundle.putBoolean("ishemai", ishemai);
        intent.putExtras(bundle);
        return intent;
    }

    /***
     * 带入已选比赛和串法
     * @param context
     * @param keyissu
     * @param ischaodan
     * @param selectedmatch
     * @param selectedchuanfa
     * @param playtype
     * @return
     */
    public static Intent buildIntentWithSelection(Context context,
                                                  String keyissu, boolean ischaodan,
                                                  ArrayList<BetTicket> selectedmatch,
                                                  ArrayList<String> selectedchuanfa, byte playtype) {
        // When ischaodan is true, onCreate reads the serialized match and pass lists back into
        // preselectedMatches and preselectedPass, and applyMatchData then re-selects those matches
        // and passes.
        Intent intent = new Intent(context, BeiDanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("yuce", false);
        bundle.putString("keyissu", keyissu);
        bundle.putBoolean("ischaodan", ischaodan);
        bundle.putSerializable("selectedmatch", selectedmatch);
        bundle.putSerializable("selectedchuanfa", selectedchuanfa);
        bundle.putByte("playtype", playtype);
        intent.putExtras(bundle);
        return intent;
    }

    // 设置标题

    final void setPlayTypeTitle(byte playType, boolean isReload) {
        // The parameter only chooses the title. requestMatches reads the field this.playType. An
        // unknown type leaves the title unchanged but still requests matches, with isReload
        // deciding whether the wait overlay is shown.
        if (playType == 5) {
            setTitleHtml("<font color='#ffffff'>让球胜平负" + issue
                    + "期</font>", clickListener);
        } else if (playType == 7) {
            setTitleHtml("<font color='#ffffff'>进球数" + issue + "期</font>",
                    clickListener);
        } else if (playType == 6) {
            setTitleHtml("<font color='#ffffff'>上下单双" + issue + "期</font>",
                    clickListener);
        } else if (playType == 9) {
            setTitleHtml("<font color='#ffffff'>比分" + issue + "期</font>",
                    clickListener);
        } else if (playType == 8) {
            setTitleHtml("<font color='#ffffff'>半全场" + issue + "期</font>",
                    clickListener);
        } else if (playType == 10) {
            setTitleHtml("<font color='#ffffff'>胜负过关" + issue + "期</font>",
                    clickListener);
        }
        requestMatches(issue, isReload, false);

    }

    @Override
    public final void onResult(int arg1, Message msg) {
        // Code 1545 carries a BettingGameInfo match list. Code 1585 carries a LotteryIssueResponse
        // with the two issue lists.
        if (arg1 == 1545) {
            if (msg.obj != null) {
                matchListView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                currentData = null;
                currentData = (BettingGameInfo) msg.obj;
                // An empty match list switches to the no-data view, which also hides the wait
                // overlay, and stops before any parsing.
                if (currentData.matches.size() == 0) {
                    showNoData();
                    return;
                }
                pendingArg = msg.arg2;
                // With a saved selection, the user is asked first and applyMatchData is left to
                // BeiDanRefreshControlListener. Otherwise the data is applied at once.
                if (hasSavedSelection()) {
                    showRestoreDialog(new BeiDanRefreshControlListener(this));

                } else {
                    applyMatchData(currentData);
                    hideLogoWait();
                    delayHandler.sendEmptyMessageDelayed(1, 500);
                }
            }
        } else if (arg1 == 1585) {
            LotteryIssueResponse ticket = (LotteryIssueResponse) msg.obj;
            // Both lists are filled, but fillPassOptions acts on only one of them. For play type
            // 10 that is the second call (defaultSelected true); for other types it is the first.
            // So exactly one of the two calls can set the issue and request matches.
            fillPassOptions(ticket.getDateInfos(), firstOptions, false);
            fillPassOptions(ticket.getPassIssues(), secondOptions, true);
        }
    }

    @Override
    public final void onResultSkipped(int arg1, Message msg, boolean noResponse) {
        // Any skipped result only removes the wait overlay; the list state stays as it was.
        hideLogoWait();
    }

    /**
     * 基类回调，同步比赛的选项
     */
    @Override
    public final void onForecastReceived(BetTicket ticket) {
        // The search runs over adapter.groups (the filtered view) and matches first by groupKey
        // and then by summary. Because those tickets are the master-list objects, the copied
        // options reach getMatches() as well.
        super.onForecastReceived(ticket);
        if (ticket == null) {
            return;
        }
        for (int i = 0; i < adapter.groups.size(); i++) {
            TicketGroup group = adapter.groups.get(i);
            if (group.groupKey.equals(ticket.groupKey)) {
                for (int j = 0; j < group.getTickets().size(); j++) {
                    BetTicket matchInfo = group
                            .getTickets().get(j);

                    if (matchInfo.summary.equals(ticket.summary)) {
                        // 找到
                        if (ScoreRules.hasHit(ticket, (int) LotteryUtils.abs(playType))) {
                            matchInfo.setOptions(ticket.loadOptions(playType));
                            matchInfo.setBetSingle(ticket.betSingle);
                            matchInfo.setBetTriple(ticket.betTriple);
                            matchInfo.setBetDouble(ticket.betDouble);
                            // If the match now pushes a limited play type past 15 selected
                            // matches, that match's options and flags are cleared. The method then
                            // returns before any refresh, so the adapter and pass options are not
                            // refreshed for this rejected change.
                            if (!isWithinMatchLimit()) {
                                // 最多15场
                                showLongToast("最多只能选择15场比赛");
                                matchInfo.loadOptions(playType)
                                        .clear();
                                matchInfo.setBetSingle(false);
                                matchInfo.setBetDouble(false);
                                matchInfo.setBetTriple(false);
                                return;
                            }
                        }
                        // Order matters here. refreshOptions rebuilds the pass list from the new
                        // selection count, and updateGroupSelection then auto-selects a pass and
                        // recalculates. The index i refers to adapter.groups, which is the list
                        // updateGroupSelection reads.
                        adapter.notifyDataSetChanged();
                        refreshOptions();
                        updateGroupSelection(i);
                        // Stops scanning this group after the first ticket with the same summary;
                        // the outer loop goes on to the other groups.
                        break;
                    }
                }
            }
        }
    }

    /**
     * 按状态更新过关方式的可用和选中
     * @param groupIndex
     */
    private void updateOptionStates(int groupIndex) {
        // With index 0, each option's enabled state is made to follow its selected state before
        // recalculating. With index 1, disabled options are deselected, which showPassTypeDialog
        // relies on before opening the dialog.
        if (groupIndex == 0) {
            for (int i = 0; i < getOptions().size(); i++) {
                SelectableItem item = getOptions().get(i);
                if (item.isSelected()) {
                    item.setEnabled(true);
                } else {
                    item.setEnabled(false);
                }
            }
            updateSelection();
        } else if (groupIndex == 1) {
            for (int i = 0; i < getOptions().size(); i++) {
                SelectableItem item = getOptions().get(i);
                if (!item.isEnabled()) {
                    item.setSelected(false);
                }
            }
        }
    }

    /**
     * 装载比赛数据，超单或有保存的选择时恢复选中
     */
    final void applyMatchData(BettingGameInfo bettingGameInfo) {
        // 清空筛选数据
        getPassNames().clear();
        // Clears every list derived from the previous load, so sequences, channels and counts from
        // the old issue or play type do not carry over.
        getPassOptionNames().clear();
        getMatches().clear();
        getOptionCounts().clear();

        // Empties the league filter items (index 2) and the channel filter items (index 1), so
        // that showFilterDialog rebuilds them from the new matches.
        passGroups.get(2).getItems().clear();
        passGroups.get(1).getItems().clear();

        // adapter.groups points at the master list while parsing runs. startIdleTimer replaces it
        // with a filtered copy at the end of this method.
        adapter.groups = adapter.activity.getMatches();

        if (bettingGameInfo != null) {
            if (bettingGameInfo.matches.size() == 0) {
                showLongToast("赛程更新中，请稍后再试");
            }
        }
        if (bettingGameInfo.matches != null) {

            // Each record is split into fields and the common fields are filled by
            // fillMatchFields. Field 9 differs by play type: for type 5 it is comma-separated into
            // betNote, passNote and matchNote, so a two-part value sets only the first two; types
            // 6 to 9 keep it whole in rawText.
            if (playType == 5) {
                for (int i = 0; i < bettingGameInfo.matches.size(); i++) {
                    BetTicket match = new BetTicket();

                    String[] strs = bettingGameInfo.matches.get(i)
                            .split("");

                    fillMatchFields(match, strs);

                    match.multiple = playType;

                    // Each distinct sequence is recorded once, in order of first appearance, and
                    // becomes a league entry in the filter dialog.
                    if (!getPassNames().contains(match.sequence)) {
                        getPassNames().add(match.sequence);
                    }
                    String[] str = strs[9].split(",");
                    int length=str.length;
                    if (length > 0) {
                        match.betNote = str[0];
                    }
                    if (length > 1) {
                        match.passNote = str[1];
                    }
                    if (length > 2) {
                        match.matchNote = str[2];
                    }
                    addMatch(match);

                    // Only the first record of the response is marked firstInList. The flag is set
                    // after addMatch, which works because the group holds the same object.
                    if (i == 0) {
                        match.firstInList = true;
                    } else {
                        match.firstInList = false;
                    }
                }
            } else if (playType == 6) {
                for (int i = 0; i < bettingGameInfo.matches.size(); i++) {
                    BetTicket match = new BetTicket();

                    String[] strs = bettingGameInfo.matches.get(i)
                            .split("");

                    fillMatchFields(match, strs);

                    match.multiple = playType;

                    if (!getPassNames().contains(match.sequence)) {
                        getPassNames().add(match.sequence);
                    }
                    match.rawText = strs[9];

                    addMatch(match);
                }
            } else if (playType == 7) {

                for (int i = 0; i < bettingGameInfo.matches.size(); i++) {
                    BetTicket match = new BetTicket();

                    String[] strs = bettingGameInfo.matches.get(i)
                            .split("");

                    fillMatchFields(match, strs);

                    match.multiple = playType;

                    if (!getPassNames().contains(match.sequence)) {
                        getPassNames().add(match.sequence);
                    }
                    match.rawText = strs[9];

                    addMatch(match);
                }
            } else if (playType == 8) {

                for (int i = 0; i < bettingGameInfo.matches.size(); i++) {
                    BetTicket match = new BetTicket();

                    String[] strs = bettingGameInfo.matches.get(i)
                            .split("");

                    fillMatchFields(match, strs);

                    match.multiple = playType;

                    if (!getPassNames().contains(match.sequence)) {
                        getPassNames().add(match.sequence);
                    }
                    match.rawText = strs[9];

                    addMatch(match);
                }
            } else if (playType == 9) {

                for (int i = 0; i < bettingGameInfo.matches.size(); i++) {
                    BetTicket match = new BetTicket();

                    String[] strs = bettingGameInfo.matches.get(i)
                            .split("");

                    fillMatchFields(match, strs);

                    match.multiple = playType;

                    if (!getPassNames().contains(match.sequence)) {
                        getPassNames().add(match.sequence);
                    }
                    match.rawText = strs[9];

                    addMatch(match);
                }
            } else if (playType == 10) {

                for (int i = 0; i < bettingGameInfo.matches.size(); i++) {
                    BetTicket match = new BetTicket();

                    String[] strs = bettingGameInfo.matches.get(i)
                            .split("");

                    fillMatchFields(match, strs);

                    // The channel field is read only when the record has more than 17 fields;
                    // otherwise channel keeps whatever BetTicket gives it.
                    if (strs.length > 17) {
                        match.channel = strs[17];
                    }
                    match.multiple = playType;

                    // Sequences are recorded only for matches with the special channel value,
                    // while every channel is recorded and counted. Channels X, X, Y give
                    // getOptionCounts() {X: 2, Y: 1}, and showFilterDialog shows these counts.
                    if (match.channel.equals("")) {
                        if (!getPassNames().contains(match.sequence)) {
                            getPassNames().add(match.sequence);
                        }
                    }
                    if (!getPassOptionNames().contains(match.channel)) {
                        getPassOptionNames().add(match.channel);
                    }
                    if (!getOptionCounts().containsKey(match.channel)) {
                        getOptionCounts().put(match.channel, 1);
                    } else {
                        int iee = getOptionCounts()
                                .get(match.channel);
                        iee++;
                        getOptionCounts().put(match.channel, iee);
                    }
                    // For play type 10, field 9 holds only two comma parts, which go to betNote
                    // and matchNote.
                    String[] str = strs[9].split(",");
                    int length=str.length;
                    if (length > 0) {
                        match.betNote = str[0];
                    }
                    if (length > 1) {
                        match.matchNote = str[1];
                    }
                    addMatch(match);

                    if (i == 0) {
                        match.firstInList = true;
                    } else {
                        match.firstInList = false;
                    }
                }
            }
            // Group display names are computed on the master list here, and computed again for the
            // filtered copy in startIdleTimer.
            fillMatchNames(getMatches());
        }

        // 超单时按带入的比赛和串法恢复
        if (isChecked()) {
            for (int i = 0; i < getMatches().size(); i++) {
                TicketGroup group = getMatches().get(i);
                for (int j = 0; j < group.getTicketCount(); j++) {
                    BetTicket s = group.getTicket(j);
                    restoreSelection(s, preselectedMatches);
                }
            }
            refreshOptions();
            for (int i = 0; i < getOptions().size(); i++) {
                SelectableItem item2 = getOptions().get(i);
                if (preselectedPass != null) {
                    for (int j = 0; j < preselectedPass.size(); j++) {
                        if (preselectedPass.get(j).equals(
                                item2.getTitle())) {
                            item2.setSelected(true);
                            item2.setEnabled(true);
                        }
                    }
                }
            }
            updateSelection();

        } else if (hasSavedSelection()) {
            // 有之前的选择就按照他的重置
            ArrayList<BetTicket> selectedMatches = (ArrayList<BetTicket>) pendingTask
                    .getPayload();
            int successCount = 0;
            for (int i = 0; i < getMatches().size(); i++) {
                TicketGroup group = getMatches().get(i);
                for (int j = 0; j < group.getTicketCount(); j++) {
                    BetTicket s = group.getTicket(j);
                    boolean isSelected = restoreSelection(s, selectedMatches);
                    if (isSelected) {
                        successCount++;
                    }
                }
            }
            refreshOptions();
            // updateSelection runs only for a positive play type. The delayed message to
            // restoreHandler is posted only when at least one group was loaded.
            if (playType > 0) {
                updateSelection();
                if (getMatches().size() > 0) {
                    restoreHandler.sendEmptyMessageDelayed(1, 500);
                }
            }
            // successCount counts current matches that found a saved counterpart. Four saved
            // matches with three found gives 3 < 4, so the user is told the restore was partial.
            if (successCount < selectedMatches.size() && successCount >= 0) {
                showLongToast("未能全部恢复");
            }
        }
        // Rebuilds the filtered list and then applies the default expansion.
        startIdleTimer();

        expandFirstGroups();
    }

    /**
     * 某组的选择变化后刷新组内计数和过关方式
     */
    final void updateGroupSelection(int groupIndex) {
        // Clearing pendingSaved marks the selection as changed, so onClick and onKeyDown save the
        // order again.
        pendingSaved = false;
        int selCount = countSelectedMatches();
        int length3 = adapter.groups.get(groupIndex).countValid();
        BeiDanAdapter adapter = this.adapter;
        TicketGroup group = adapter.groups.get(groupIndex);
        // In single mode the group header shows valid tickets over total. A group of 5 with 2
        // valid shows "2/5".
        if (adapter.activity.singleMode) {
            group.setGroupTime(length3 + "/"
                    + group.getTicketCount());
        }
        adapter.notifyDataSetChanged();
        // With 2 to 4 selected matches, the option whose title is that count as digits is selected
        // and enabled automatically; 3 matches look for "3". With fewer than two, selItemValue
        // keeps its initial value. With 5 or more, the loop does not run.
        boolean a = selCount < 5;
        if (playType >= 0) {
            String selItemValue = "";
            if (selCount > 1) {
                selItemValue = selCount + "";
            }
            boolean d = false;
            for (int i = 0; i < getOptions().size() && a; i++) {
                SelectableItem item = getOptions().get(i);
                String title = item.getTitle();
                if (title.equals(selItemValue)) {
                    item.setSelected(true);
                    item.setEnabled(true);
                    d = true;
                }
            }
            // A successful auto-selection recalculates the bets. Otherwise countText shows the
            // number of selected matches with money 0, and a selection count of zero resets both
            // through updateBetCount.
            if (a && d) {
                updateSelection();
            } else {
                if (selCount == 0) {
                    updateBetCount(0);
                } else {
                    countText.setText(String.valueOf(selCount));
                    moneyText.setText("0");
                    zhuLabel.setText("");
                }
            }
        }
    }

    /**
     * 期次选项
     */
    ArrayList<OptionItem> firstOptions = new ArrayList<OptionItem>();
    /***
     * 胜负过关的期次选项
     */
    ArrayList<OptionItem> secondOptions = new ArrayList<OptionItem>();

    /**
     * 显示NoData
     */
    private void showNoData() {
        // Hides the list in favour of the no-data layout and removes the wait overlay, so the
        // screen is not left waiting.
        matchListView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        hideLogoWait();
    }

    /**
     * 请求比赛列表
     */
    final void requestMatches(String isuse, boolean showDlg, boolean directCallback) {

        // A blank issue stops here with a toast and sends no request.
        if (isuse.trim().equals("")) {
            showLongToast("很抱歉,暂时还没有当前期的比赛...");
            return;
        }

        if (showDlg) {
            showLogoWait();
        }

        BaseMessageCallback callbackListener;
        // The normal path records a pending task for code "400" under the field issue (not the
        // isuse argument) and the play type. hasSavedSelection and applyMatchData later read that
        // task's payload.
        if (!directCallback) {
            setPendingTask("400", issue, playType);
            callbackListener = getDataCallback();
        } else {
            callbackListener = requestCallback;
        }
        RequestDispatcher dispatcher = requestSender;
        String name = getClass().getName();
        ClientConfig config = ClientConfig.getInstance();
        byte playType = this.playType;
        // The request carries the issue as keyword and the play type as sort order, resets paging
        // to its first page, and uses "-" for region and sort field. It is sent under this class's
        // name.
        ListQueryRequest request = new ListQueryRequest(callbackListener, config);
        request.resetPageNo();
        request.setKeyword(isuse);
        request.setRegion("-");
        request.setSortField("-");
        request.setSortOrder(playType);
        dispatcher.send(name, request);
    }

    /**
     * 判断是否保存过选择
     */
    private boolean hasSavedSelection() {
        // Restoring applies only outside chaodan mode, and only when the pending task's payload is
        // a non-empty list.
        return pendingTask != null && pendingTask.getPayload() != null
                && !isChecked() && ((ArrayList<BetTicket>) pendingTask.getPayload()).size() != 0;
    }

    /**
     * 设置分组显示名
     */
    private void fillMatchNames(ArrayList<TicketGroup> plist) {
        // Empty groups keep their names. A groupKey of the form date_code yields the second and
        // third "-"-separated date parts followed by a space and the code. A key without "_"
        // leaves both parts at their initial values.
        for (int i = 0; i < plist.size(); i++) {
            TicketGroup group = plist.get(i);
            if (group.getTicketCount() == 0) {
                continue;
            }
            String pre = group.groupKey;
            String strDate = "";
            String strCode = "";
            String[] info = new String[0];
            if (!StringUtils.isEmpty((Object) pre)) {
                info = pre.split("_");
            }

            if (info.length >= 2) {
                String date = info[0];
                String code = info[1];
                String splitDate = "-";
                String[] dateArr = date.split(splitDate);
                if (dateArr.length >= 3)
                    strDate = dateArr[1] + "" + dateArr[2] + "";
                strCode = code;
            }
            strDate = strDate + " " + strCode;
            // In single mode the name also gets the ticket count, and the time field becomes
            // valid/total, as in updateGroupSelection.
            if (singleMode) {
                group.setGroupName(strDate + group.getTicketCount() + "");
                group
                        .setGroupTime(group.countValid() + "/"
                                + group.getTicketCount());
            } else {
                group.setGroupName(strDate);
            }
        }
    }

    /**
     * 填充期次选项并选中默认期
     */
    private void fillPassOptions(ArrayList<TextInfo> infos,
                                 ArrayList<OptionItem> options, boolean defaultSelected) {
        // Three slots hold the candidate default for levels 1, 0 and 3, in that priority. At most
        // the first 6 entries are turned into options. Each remark is parsed with
        // Integer.parseInt, which throws NumberFormatException on a non-numeric remark.
        String[] selectedTitles = {"", "", ""};
        int len = infos.size();
        // 最多取6期
        if (len > 6) {
            len = 6;
        }
        for (int i = 0; i < len; i++) {
            TextInfo entity = infos.get(i);
            String level = entity.getRemark();
            int typeLevel = Integer.parseInt(level);

            options.add(new OptionItem(entity.getTitle(), false,
                    2, typeLevel));

            // For the first list, a level-1 entry equal to the current issue overwrites the slot
            // even after a fallback. For the second list, the first level-1 entry wins. For levels
            // [0, 1, 3] titled A, B, C, the slots become [B, A, C] and B is chosen.
            if (!defaultSelected) {
                if (typeLevel == 1 && entity.getTitle().equals(issue)) {
                    selectedTitles[0] = issue;
                }
            } else {
                if (typeLevel == 1) {
                    if (selectedTitles[0].equals("")) {
                        selectedTitles[0] = entity.getTitle();
                    }
                }
            }

            if (typeLevel == 1 && selectedTitles[0].equals("")) {
                selectedTitles[0] = entity.getTitle();
            }
            if (typeLevel == 0 && selectedTitles[1].equals("")) {
                selectedTitles[1] = entity.getTitle();
            }
            if (typeLevel == 3 && selectedTitles[2].equals("")) {
                selectedTitles[2] = entity.getTitle();
            }
        }

        String defaultIssue = null;
        for (int i = 0; i < 3; i++) {
            if (!selectedTitles[i].equals("")) {
                defaultIssue = selectedTitles[i];
                break;
            }
        }

        // When no slot is filled, the no-data view is shown only for the list that matches the
        // play type; the other list ends quietly.
        if (defaultIssue == null) {
            if (playType == 10) {
                if (defaultSelected) {
                    showLongToast("");
                    showNoData();
                    return;
                }
            } else {
                if (!defaultSelected) {
                    showLongToast("");
                    showNoData();
                    return;
                }
            }
        }

        // The chosen option is selected and enabled. A level-1 issue turns single mode on and
        // enables the confirm button only when matches are selected; any other level turns single
        // mode off and disables it.
        for (int i = 0; i < options.size(); i++) {
            OptionItem item = options.get(i);
            if (item.getTitle().equals(defaultIssue)) {
                item.setSelected(true);
                item.setEnabled(true);
                if (item.getLevel() != 1) {
                    confirmButton.setEnabled(false);
                    singleMode = false;
                } else {
                    if (countSelectedMatches() <= 0) {
                        confirmButton.setEnabled(false);
                    } else {
                        confirmButton.setEnabled(true);
                    }
                    singleMode = true;
                }

                // Only the list that matches the play type changes issue and defaultPass, and
                // calls setPlayTypeTitle, which requests that issue's matches.
                if (playType == 10) {
                    if (defaultSelected) {
                        issue = defaultIssue;
                        setPlayTypeTitle(playType, false);
                        defaultPass = item.getLevel();
                    }
                } else {
                    if (!defaultSelected) {
                        issue = defaultIssue;
                        setPlayTypeTitle(playType, false);
                        defaultPass = item.getLevel();
                    }
                }
                break;
            }
        }
    }

    /**
     * 恢复之前选中的比赛，和后台获取的比赛匹配否则不选中
     */
    private boolean restoreSelection(BetTicket m, ArrayList<BetTicket> savedMatches) {
        // A saved ticket applies only in single mode and only when its extra equals the current
        // ticket's extra. Option selections are copied by index, so the saved ticket needs at
        // least as many options for the play type. The loop does not stop, so a later saved entry
        // with the same extra overwrites an earlier one.
        boolean b = false;
        if (savedMatches != null) {

            for (int k = 0; k < savedMatches.size(); k++) {
                BetTicket selM = savedMatches.get(k);
                if (selM.extra.equals(m.extra) && singleMode) {
                    m.setBetSingle(selM.betSingle);
                    m.setBetDouble(selM.betDouble);
                    m.setBetTriple(selM.betTriple);
                    m.valid = selM.valid;

                    int size = m.loadOptions(playType).size();
                    for (int l = 0; l < size; l++) {
                        m.loadOptions(playType).get(l).setSelected(selM
                                .loadOptions(playType).get(l).isSelected());
                    }
                    b = true;
                }
            }
        }
        return b;
    }

    /**
     * 比分选项对话框
     */
    final void showScoreDialog(EventCallback callback, BetTicket match) {
        // The dialog expects 25 score options: indexes 0–9 for home win, 10–14 for draw and 15–24
        // for away win. Fewer options make get throw inside the try; the message is toasted and
        // the dialog still opens.
        Dialog dialog = new Dialog(this, R.style.noTitleDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.beidan_matchpass_dialog, null);
        Button okButton = (Button) view.findViewById(R.id.zucaipassmatch_btn_ok);
        Button resetButton = (Button) view.findViewById(R.id.zucaipassmatch_btn_clear);
        GridView winGrid = (GridView) view.findViewById(R.id.zucaipassmatch_gvsheng);
        GridView drawGrid = (GridView) view.findViewById(R.id.zucaipassmatch_gvping);
        GridView loseGrid = (GridView) view.findViewById(R.id.zucaipassmatch_gvfu);
        ArrayList<BetOption> winOptions = new ArrayList<BetOption>();
        ArrayList<BetOption> drawOptions = new ArrayList<BetOption>();
        ArrayList<BetOption> loseOptions = new ArrayList<BetOption>();
        int size = match.loadOptions(9).size();
        int length = match.getCodeArray().length;
        // Each option's note comes from the code array at the same index, or is "-" when the array
        // is shorter.
        for (int i = 0; i < size; i++) {
            BetOption option = match.loadOptions(9).get(i);
            if (i < length) {
                option.setNote(LotteryUtils.truncateDecimal(match.getCodeArray()[i].replace("", "").replace("", "")));
            } else {
                option.setNote("-");
            }
        }
        try {
            for (int i = 0; i < 10; i++) {
                // The grids get clones, so picks in the dialog edit copies. The confirm listener
                // receives all three adapters together with the match and the callback.
                winOptions.add((BetOption) match.loadOptions(9).get(i).clone());
            }
            for (int i = 10; i < 15; i++) {
                drawOptions.add((BetOption) match.loadOptions(9).get(i).clone());
            }
            for (int i = 15; i < 25; i++) {
                loseOptions.add((BetOption) match.loadOptions(9).get(i).clone());
            }
            // Adapters use modes 1, 2 and 3 per outcome in single mode, and mode 4 for all three
            // otherwise.
            ScoreOptionAdapter winAdapter = new ScoreOptionAdapter(winOptions, this, singleMode ? 1 : 4, match);
            ScoreOptionAdapter drawAdapter = new ScoreOptionAdapter(drawOptions, this, singleMode ? 2 : 4, match);
            ScoreOptionAdapter loseAdapter = new ScoreOptionAdapter(loseOptions, this, singleMode ? 3 : 4, match);
            winGrid.setAdapter(winAdapter);
            drawGrid.setAdapter(drawAdapter);
            loseGrid.setAdapter(loseAdapter);
            ((TextView) view.findViewById(R.id.touzhutitle_tv_zhudui)).setText(match.homeTeam);
            ((TextView) view.findViewById(R.id.touzhutitle_tv_kedui)).setText(match.tag);
            ((TextView) view.findViewById(R.id.touzhutitle_tv_oupeisheng)).setText(match.hint);
            ((TextView) view.findViewById(R.id.touzhutitle_tv_oupeiping)).setText(match.bonusText);
            ((TextView) view.findViewById(R.id.touzhutitle_tv_oupeifu)).setText(match.stakeText);
            okButton.setOnClickListener(new BeiDanConfirmClickListener(this, dialog, winAdapter, match, drawAdapter, loseAdapter, callback));
            resetButton.setOnClickListener(new BeiDanDismissClickListener(this, dialog));
        } catch (Exception e) {
            showToast(e.getMessage());
        }
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Maps each channel to the number of loaded matches that carry it; applyMatchData fills it for
     * play type 10.
     */
    private HashMap<String, Integer> optionCounts;

    /**
     * 每个选项对应的比赛场数
     */
    private HashMap<String, Integer> getOptionCounts() {
        if (optionCounts == null) {
            optionCounts = new HashMap<String, Integer>();
        }
        return optionCounts;
    }

    /**
     * 按筛选条件重新装载列表
     */
    public final void startIdleTimer() {
        // Collects the names a match must be listed under. For type 10 these are the selected
        // channels, falling back to every channel plus every sequence. Otherwise they are the
        // selected leagues, falling back to every sequence. An empty selection therefore shows
        // everything.
        final ArrayList<String> passes = new ArrayList<String>();
        if (playType == 10) {
            passes.addAll(getSelectedOptionNames());
            if (passes.size() == 0) {
                passes.addAll(getPassOptionNames());
                passes.addAll(getPassNames());
            }
        } else {
            passes.addAll(getSelectedPassNames());
            if (passes.size() == 0) {
                passes.addAll(getPassNames());
            }
        }

        // New groups copy the name, time, code and key but hold the master ticket objects, so
        // edits made through the list reach getMatches().
        ArrayList<TicketGroup> grouplist = new ArrayList<TicketGroup>();
        for (int i = 0; i < getMatches().size(); i++) {
            TicketGroup group = getMatches().get(i);

            TicketGroup newgroup = new TicketGroup();
            newgroup.setGroupName(group.getGroupName());
            newgroup.setGroupTime(group.getGroupTime());
            newgroup.setGroupCode(group.getGroupCode());
            newgroup.groupKey = group.groupKey;
            for (int j = 0; j < group.getTicketCount(); j++) {
                BetTicket match = group.getTicket(j);
                // For type 10, a match is shown when its channel is listed. A match with the
                // special channel also needs its sequence listed, which getSelectedOptionNames
                // provides. Other types need a listed sequence and passesFilter.
                if (playType == 10) {
                    if (passes.contains(match.channel)) {
                        if (match.channel.equals("")) {
                            if (passes.contains(match.sequence)) {
                                newgroup.addTicket(match);
                            }
                        } else {
                            newgroup.addTicket(match);
                        }
                    }
                } else {

                    if (passes.contains(match.sequence)) {
                        if (passesFilter(match)) {
                            newgroup.addTicket(match);
                        }
                    }
                }
            }
            // Groups left empty by the filter are dropped, so group indexes in adapter.groups can
            // differ from those in getMatches().
            if (newgroup.getTicketCount() != 0) {
                grouplist.add(newgroup);
            }
        }
        fillMatchNames(grouplist);

        adapter.groups = grouplist;
        // Setting the adapter again resets the list view, which is why the expansion is applied
        // afterwards.
        matchListView.setAdapter(adapter);
        expandFirstGroups();
    }

    ArrayList<String> passOptionNames;

    /**
     * 按让球筛选条件判断比赛是否显示
     */
    private boolean passesFilter(BetTicket match) {
        // Only handicap play (5) is filtered. Group 0 holds two toggles. With none or both on,
        // every match passes. With only toggle 0 on, matches whose selection name, with "+"
        // removed, parses to a nonzero number pass, so "+1" passes. With only toggle 1 on, zero
        // passes. A name that fails to parse leaves isOdd false and hides the match.
        if (LotteryUtils.abs(playType) == 5) {
            int count = 0;
            for (int i = 0; i < passGroups.get(0).getItems()
                    .size(); i++) {
                if (passGroups.get(0).getItems().get(i).isSelected()) {
                    count++;
                }
            }
            boolean isOdd = false;
            if (count == 0 || count == 2) {
                isOdd = true;
            } else {
                try {
                    if (passGroups.get(0).getItems().get(0).isSelected()
                            && Integer.parseInt(match.getSelectionName()
                            .replace("+", "")) != 0) {
                        isOdd = true;
                    }
                    else if (passGroups.get(0).getItems().get(1)
                            .isSelected()
                            && Integer.parseInt(match.getSelectionName()
                            .replace("+", "")) == 0) {
                        isOdd = true;
                    } else {
                        isOdd = false;
                    }
                } catch (Exception ex) {
                }
            }
            if (!isOdd) {
                return false;
            }
        }
        return true;
    }

    /**
     * 串法按钮可用状态
     */
    private void setConfirmEnabled(boolean enabled) {
        // Greys the pass-type button's text when it is disabled and gives it the accent colour
        // when enabled.
        chuanfaButton.setEnabled(enabled);
        if (!enabled) {
            chuanfaButton.setTextColor(Color.rgb(64, 64, 64));
        } else {
            chuanfaButton.setTextColor(Color.rgb(188, 176, 123));
        }
        chuanfaButton.setText("");
    }

    /**
     * 更新右下角投注数目显示
     */
    final void updateBetCount(int totalBet) {
        // Money is the bet count times 2, so 7 bets show "14". onClick's check of more than 10000
        // bets against a 2万 limit follows from this rate.
        if (countText != null && moneyText != null) {
            zhuLabel.setText("");
            countText.setText(String.valueOf(totalBet));
            moneyText.setText("" + totalBet * 2);
        }
    }

    /**
     * 按玩法设置期次选项
     */
    final void showOptionsForType(int playType) {
        // Type 10 (胜负过关) takes its issue options from the second list; every other type uses the
        // first. The group is then re-bound to show them.
        if (playType == 10) {
            playTypeSelector.getGroups().get(1).setItems(secondOptions);
        } else {
            playTypeSelector.getGroups().get(1).setItems(firstOptions);
        }

        playTypeSelector.enableAdapter(1);
    }

    @Override
    public final void prepareData() {
        buildMenu(true, false, false, true);
    }

    /**
     * 获取选中的联赛名称
     */
    private ArrayList<String> getSelectedPassNames() {
        // Only type-3 items are league names. showFilterDialog adds two header items with types 1
        // and 4 ahead of them, and those are skipped here.
        ArrayList<String> names = new ArrayList<String>();
        ScreeningGroup group = passGroups.get(2);
        for (int i = 0; i < group.getItems().size(); i++) {
            OptionItem item = group.getItems().get(i);
            if (item.isSelected() && item.getType() == 3) {
                names.add(item.getTitle());
            }
        }
        return names;
    }

    /**
     * The selected channel titles come first. When the special channel is among them, the selected
     * leagues are added too, or every league when none is selected, so that startIdleTimer can
     * check sequences for that channel.
     */
    private ArrayList<String> getSelectedOptionNames() {
        ArrayList<String> names = new ArrayList<String>();
        for (OptionItem item : passGroups.get(1).getItems()) {
            if (item.isSelected()) {
                names.add(item.getTitle());
            }
        }
        ArrayList<String> names2 = new ArrayList<String>();
        if (names.contains("")) {
            ScreeningGroup group = passGroups.get(2);
            for (int i = 0; i < group.getItems().size(); i++) {
                OptionItem item = group.getItems().get(i);
                if (item.isSelected() && item.getType() == 3) {
                    names2.add(item.getTitle());
                }
            }
            if (names2.size() == 0) {
                names2.addAll(getPassNames());
            }
            names.addAll(names2);
        }
        return names;
    }

    /**
     * 显示筛选对话框
     */
    public final void showFilterDialog() {
        // The handicap toggle group opens only for play type 5, the only type that passesFilter
        // checks.
        if (LotteryUtils.abs(playType) == 5) {
            passGroups.get(0).setExpanded(true);
        } else {
            passGroups.get(0).setExpanded(false);
        }
        // 填充联赛筛选
        if (passGroups.get(2).getItems().size() == 0) {
            // League items are built only while the group is empty, which means once per data load
            // because applyMatchData clears it. isLeagueName decides between level 2 and level 1.
            ArrayList<OptionItem> items = passGroups.get(2).getItems();
            items.add(new OptionItem("", true, 1, 1));
            items.add(new OptionItem("", false, 4, 2));
            for (int i = 0; i < getPassNames().size(); i++) {
                String name = getPassNames().get(i);
                if (isLeagueName(name.trim().replace(" ", ""))) {
                    items.add(new OptionItem(name, true, 3, 2));
                } else {
                    items.add(new OptionItem(name, true, 3, 1));
                }
            }
        }
        // Channel items are built for type 10 with their match counts. The special channel starts
        // selected with type 5, and the others start unselected. Every listed channel has a count,
        // because applyMatchData fills both structures together.
        if (playType == 10) {
            passGroups.get(1).setExpanded(true);
            if (passGroups.get(1).getItems().size() == 0) {
                ArrayList<OptionItem> items = passGroups.get(1)
                        .getItems();
                for (String name : getPassOptionNames()) {
                    int count = getOptionCounts().get(name);
                    if (name.equals("")) {
                        items.add(new OptionItem(name, true, 5, count, (byte) 0));
                        continue;
                    }
                    items.add(new OptionItem(name, false, 1, count, (byte) 0));
                }
            }
            // The league group is collapsed when no match uses the special channel, since leagues
            // only refine that channel.
            if (!getPassOptionNames().contains("")) {
                passGroups.get(2).setExpanded(false);
            }
        } else {
            passGroups.get(1).setExpanded(false);
        }
        filterDialog.show();
    }

    /**
     * Counts tickets in the full list that ScoreRules.hasHit reports for the raw play type,
     * regardless of the current filter.
     */
    public final int countSelectedMatches() {
        int count = 0;
        for (int i = 0; i < getMatches().size(); i++) {
            TicketGroup group = getMatches().get(i);
            for (int j = 0; j < group.getTicketCount(); j++) {
                BetTicket ticket = group.getTicket(j);
                count += ScoreRules.hasHit(ticket, (int) playType) ? 1 : 0;
            }
        }
        return count;
    }

    /**
     * 按选中场数和设胆数刷新过关方式列表
     */
    final void refreshOptions()
    {
        // Rebuilds the shared option list in place, so passTypeDialog sees the new passes, and any
        // earlier pass choice is dropped.
        getOptions().clear();

        if (countSelectedMatches() <= 0) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }

        // matchCount is the number of selected matches; matchSelectedCount is the number of
        // bankers (valid tickets).
        int matchSelectedCount = 0;
        int matchCount = 0;

        for (int i = 0; i < getMatches().size(); i++) {
            TicketGroup group = getMatches().get(i);
            for (int j = 0; j < group.getTicketCount(); j++) {
                BetTicket match = group.getTicket(j);

                if (ScoreRules.hasHit(match, (int) playType)
                        && playType > 0) {
                    matchCount++;
                }
                if (match.valid) {
                    matchSelectedCount++;
                }
            }
        }

        // key picks the ZucaiOptionData table: 46 for score (9), 56 for 胜负过关 (10), and otherwise
        // the initial 1 unless one of the containsInt checks matches.
        int key = 1;

        if (LotteryUtils.containsInt(playType, new int[]{})) {
            key = 9;

        } else if (LotteryUtils.containsInt(playType, new int[]{})) {
            key = 51;
        } else if (LotteryUtils.abs(playType) == 9) {
            key = 46;
        } else if (LotteryUtils.abs(playType) == 10) {
            key = 56;
        }
        // 没有设胆时按选中场数列出过关方式
        if (matchSelectedCount <= 0) {
            if (matchCount > 0 && playType != 10) {
                optionItems.add(new SelectableItem(""));
            }
            List<String[]> infos = ZucaiOptionData.getOptions(key);
            for (int i = 0; i < infos.size(); i++) {
                String[] info = infos.get(i);
                int idx = Integer.parseInt(info[0]);
                if (idx <= matchCount) {
                    getOptions().add(new SelectableItem(info[1]));
                }
            }
        } else {
            // With bankers, ZucaiOptionData.currentOptions is loaded for the play type and the
            // same at-most-matchCount filter is applied.
            if (LotteryUtils.abs(playType) == 9) {
                ZucaiOptionData.loadMediumOptions();
            } else if (LotteryUtils.containsInt(LotteryUtils.abs(playType), new int[]{})) {
                ZucaiOptionData.loadSmallOptions();
            } else {
                ZucaiOptionData.currentOptions = ZucaiOptionData.getOptions(key);
            }
            List<String> list = new ArrayList<String>();
            for (int i = 0; i < ZucaiOptionData.currentOptions.size(); i++) {
                String[] strings = ZucaiOptionData.currentOptions.get(i);
                int idx = Integer.parseInt(strings[0]);
                if (idx <= matchCount) {
                    list.add(strings[1]);
                }
            }
            int count = list.size();

            // 按设胆数去掉前面的过关方式
            int start=matchSelectedCount-1;
            if (playType == 10 && matchSelectedCount >=2) {
                start=matchSelectedCount-2;
            }
            List<String> subList = new ArrayList<String>();
            if (count >= start) {
                subList = list.subList(start, count);
            }
            for (int i = 0; i < subList.size(); i++) {
                String name = subList.get(i);
                getOptions().add(new SelectableItem(name));
            }
            // An option titled exactly as matchCount in digits is then removed when more than 2
            // matches are selected. For type 10 this happens only when matchCount also exceeds
            // bankers + 1.
            if (playType == 10) {
                if (matchCount > 2) {
                    if (matchCount > matchSelectedCount + 1) {
                        for (int i = 0; i < getOptions().size(); i++) {
                            if (getOptions().get(i).getTitle().equals(matchCount + "")) {
                                getOptions().remove(i);
                            }
                        }
                    }
                }
            }
            else {
                if (matchCount > 2) {
                    for (int i = 0; i < getOptions().size(); i++) {
                        if (getOptions().get(i).getTitle().equals(matchCount + "")) {
                            getOptions().remove(i);
                        }
                    }
                }
            }
        }
        // The pass-type button is enabled only when at least one option exists.
        setConfirmEnabled(getOptions().size() > 0);
    }

    /**
     * 返回所有的可选玩法名字
     */
    private ArrayList<String> getPassOptionNames() {
        if (passOptionNames == null) {
            passOptionNames = new ArrayList<String>();
        }
        return passOptionNames;
    }

    /**
     * 受限玩法下选择的比赛不超过15场
     */
    final boolean isWithinMatchLimit() {
        // Extras of selected matches are collected first. Only play types 5 to 10 are capped, and
        // a 16th selected match returns false.
        ArrayList<String> extralist = new ArrayList<String>();
        for (int i = 0; i < getMatches().size(); i++) {
            TicketGroup group = getMatches().get(i);
            for (int j = 0; j < group.getTicketCount(); j++) {
                BetTicket m = group.getTicket(j);
                if (ScoreRules.hasHit(m, (int) playType)) {
                    extralist.add(m.extra);
                }
            }
        }
        if (playType != 5 && playType != 7 && playType != 6
                && playType != 8 && playType != 9 && playType != 10) {
            return true;
        }
        if (extralist.size() > 15) {
            return false;
        }
        return true;
    }

    /**
     * 从分割后的字段填充比赛
     */
    static BetTicket fillMatchFields(BetTicket match,
                                             String[] strs) {
        // A record must have at least 17 fields (indexes 0–16); fields 17 to 19 are optional.
        // Field 10 fills the three odds texts only when it splits into exactly three
        // space-separated parts. Field 13 set to "false" gives stakeCount 0, and any other value
        // gives 2.
        match.label = strs[0];
        match.sequence = strs[1];
        match.extra = strs[2];
        match.homeTeam = strs[3];
        match.tag = strs[5];
        match.matchKey = strs[8];
        // 欧赔数据
        if (strs[10] != null && strs[10].length() > 0) {
            String s3[] = strs[10].split(" ");
            if (s3.length == 3) {
                match.hint = s3[0];
                match.bonusText = s3[1];
                match.stakeText = s3[2];
            }
        }
        match.selection = strs[11];
        match.rawData = strs[12];
        if (strs[13].equals("false")) {
            match.stakeCount = 0;
        } else {
            match.stakeCount = 2;
        }
        match.timeLimit = strs[14];
        match.summary = strs[15];
        match.groupCode = strs[16];
        if (strs.length > 18) {
            match.remark = strs[18];
        }
        if (strs.length > 19) {
            match.groupKey = strs[19];
        }

        return match;
    }

    /**
     * 按分组增加比赛
     */
    private void addMatch(
            BetTicket match) {
        // Groups are found by a linear search on groupKey, so they keep the order in which their
        // keys first appear. A new group takes its name from the first match's label, its time
        // from matchKey and its code from groupCode.
        for (int i = 0; i < getMatches().size(); i++) {
            TicketGroup grp = getMatches().get(
                    i);
            if (match.groupKey.equals(grp.groupKey)) {
                grp.addTicket(match);
                return;
            }
        }
        TicketGroup group = new TicketGroup();
        group.setGroupName(match.label);
        group.setGroupTime(match.matchKey);
        group.setGroupCode(match.groupCode);
        group.groupKey = match.groupKey;
        group.addTicket(match);
        getMatches().add(group);
    }

    /**
     * 显示比赛结果
     */
    private void bindMatchItem(BeiDanViewsHolder holder,
                               BetTicket matchInfo) {
        // Switches the row from betting cells to a result display. A result text that splits on
        // commas into at least four parts shows parts 2 and 3 as "home:away", and "-" shows a
        // placeholder score.
        if (holder.totalText != null) {
            applyTextColor(holder.totalText, 0xff000000);
        }
        holder.actionBar.setVisibility(View.GONE);
        holder.scoreText.setVisibility(View.VISIBLE);
        if (matchInfo.timeLimit.equals("")) {
            holder.scoreText.setText("");
            holder.statusText.setText("");
        } else {
            if (matchInfo.rawData.equals("-")) {
                holder.scoreText.setText("-");
                holder.statusText.setText("...");
            } else {
                String[] str = matchInfo.rawData.split(",");
                if (str.length >= 4) {
                    holder.statusText.setText("");
                    holder.scoreText.setText(str[2] + ":" + str[3]);
                }
            }
        }
    }

    /**
     * The caller has to pass the holder class that belongs to the play type, since each branch
     * casts to it. Result highlighting runs only when singleMode is false.
     */
    public final void bindViewHolder(BeiDanViewsHolder holder,
                                     BetTicket matchInfo) {
        // 让球胜平负
        if (LotteryUtils.abs(playType) == 5) {

            BeiDanRowHolderA holderA = (BeiDanRowHolderA) holder;
            if (!singleMode) {
                bindMatchItem(holderA, matchInfo);
                if (matchInfo.timeLimit.equals("")) {
                    holderA.iconD.setVisibility(View.VISIBLE);
                    applyTextColor(holderA.labelOne, 0xFFff0000);
                } else if (matchInfo.timeLimit.equals("")) {
                    holderA.iconE.setVisibility(View.VISIBLE);
                    applyTextColor(holderA.totalText, 0xFFff0000);
                    applyTextColor(holderA.labelTwo, 0xFFff0000);
                } else if (matchInfo.timeLimit.equals("")) {
                    holderA.iconF.setVisibility(View.VISIBLE);
                    applyTextColor(holderA.labelThree, 0xFFff0000);
                }
            }
        }
        // 上下单双
        else if (LotteryUtils.abs(playType) == 6) {
            BeiDanViewHolderD holderD = (BeiDanViewHolderD) holder;

            if (!singleMode) {
                bindMatchItem(holderD, matchInfo);
                if (matchInfo.timeLimit.equals("")) {
                    holderD.getTextViews().get(0).setTextColor(getColorRes(R.color.red));
                    holderD.getScoreTexts().get(0)
                            .setTextColor(getColorRes(R.color.red));
                    holderD.getImageViews().get(0).setVisibility(View.VISIBLE);
                } else if (matchInfo.timeLimit.equals("")) {
                    holderD.getTextViews().get(1).setTextColor(getColorRes(R.color.red));
                    holderD.getScoreTexts().get(1)
                            .setTextColor(getColorRes(R.color.red));
                    holderD.getImageViews().get(1).setVisibility(View.VISIBLE);
                } else if (matchInfo.timeLimit.equals("")) {
                    holderD.getTextViews().get(2).setTextColor(getColorRes(R.color.red));
                    holderD.getScoreTexts().get(2)
                            .setTextColor(getColorRes(R.color.red));
                    holderD.getImageViews().get(2).setVisibility(View.VISIBLE);
                } else if (matchInfo.timeLimit.equals("")) {
                    holderD.getTextViews().get(3).setTextColor(getColorRes(R.color.red));
                    holderD.getScoreTexts().get(3)
                            .setTextColor(getColorRes(R.color.red));
                    holderD.getImageViews().get(3).setVisibility(View.VISIBLE);
                }
            }

        } else if (LotteryUtils.abs(playType) == 7) {
            // Goals (7) highlights the cell whose option label equals timeLimit. Half/full time
            // (8) does the same after removing "-" from timeLimit and reads the option list loaded
            // under type 7.
            BeiDanViewHolderB holderB = (BeiDanViewHolderB) holder;
            if (!singleMode) {
                bindMatchItem(holderB, matchInfo);
                int count2 = matchInfo.loadOptions(7).size();

                for (int zz = 0; zz < count2; zz++) {
                    if (matchInfo.loadOptions(7).get(zz)
                            .getLabel().equals(matchInfo.timeLimit)) {
                        holderB.getImageViews().get(zz)
                                .setVisibility(View.VISIBLE);
                        holderB.getTextViews().get(zz)
                                .setTextColor(getColorRes(R.color.red));
                        holderB.getScoreTexts().get(zz)
                                .setTextColor(getColorRes(R.color.red));
                    }
                }
            }
        } else if (LotteryUtils.abs(playType) == 8) {
            BeiDanViewHolderA holderJQ = (BeiDanViewHolderA) holder;

            if (!singleMode) {
                bindMatchItem(holderJQ, matchInfo);
                int count2 = matchInfo.loadOptions(7).size();

                for (int zz = 0; zz < count2; zz++) {
                    if (matchInfo.loadOptions(7).get(zz)
                            .getLabel()
                            .equals(matchInfo.timeLimit
                                    .replace("-", ""))) {
                        holderJQ.getImageViews().get(zz)
                                .setVisibility(View.VISIBLE);
                        holderJQ.getTextViews().get(zz)
                                .setTextColor(getColorRes(R.color.red));
                        holderJQ.getScoreTexts().get(zz)
                                .setTextColor(getColorRes(R.color.red));
                    }
                }
            }

        } else if (LotteryUtils.abs(playType) == 9) {
            // For score (9), toStateIndex maps the matching option to a fixed cell. When it
            // returns -1, cell 5 is used as the catch-all and shows timeLimit followed by the code
            // text at that index when one exists. Both paths return after the first match.
            BeiDanViewHolderC holderC = (BeiDanViewHolderC) holder;

            int haveZhankai = matchInfo.getCodeArray().length;

            if (!singleMode) {
                bindMatchItem(holderC, matchInfo);

                int count2 = matchInfo.loadOptions(9).size();

                for (int zz = 0; zz < count2; zz++) {
                    if (matchInfo.loadOptions(9).get(zz)
                            .getLabel().equals(matchInfo.timeLimit)) {
                        int idx = BeiDanViewHolderC
                                .toStateIndex(zz);
                        if (idx != -1) {
                            holderC.getImageViews()
                                    .get(idx).setVisibility(
                                            View.VISIBLE);
                            holderC.getTextViews().get(idx).setTextColor(getColorRes(R.color.red));
                            holderC
                                    .getScoreTexts()
                                    .get(idx)
                                    .setTextColor(getColorRes(R.color.red));
                            return;
                        }
                        TextView tv = holderC.getTextViews()
                                .get(5);
                        holderC.getImageViews().get(5)
                                .setVisibility(View.VISIBLE);
                        tv.setTextColor(getColorRes(R.color.red));
                        tv.setVisibility(View.VISIBLE);
                        // 展开
                        if (haveZhankai > zz) {
                            tv.setText(matchInfo.timeLimit
                                    + " "
                                    + matchInfo.getCodeArray()[zz]);
                        } else {
                            tv.setText("" + matchInfo.timeLimit);
                        }
                        TextView titleTV = holderC.titleText;
                        titleTV.setVisibility(View.GONE);
                        return;
                    }
                }
            }
        } else if (playType == 10) {
            BeiDanDetailViewHolder holderA = (BeiDanDetailViewHolder) holder;
            if (!singleMode) {
                bindMatchItem(holderA, matchInfo);
                if (matchInfo.timeLimit.equals("")) {
                    holderA.iconD.setVisibility(View.VISIBLE);
                    applyTextColor(holderA.titleView,
                            0xFFff0000);
                } else if (matchInfo.timeLimit.equals("")) {
                    holderA.iconF.setVisibility(View.VISIBLE);
                    applyTextColor(holderA.detailView,
                            0xFFff0000);
                }
            }
        }
    }

    /**
     * 重新发送缓存的比赛列表请求
     */
    @Override
    public final void onResponse(int arg, Message msg) {

        // Only a cached match-list request (code 1545) is sent again; cached responses under any
        // other code are ignored.
        BaseResponse result = getCacheFor(arg);

        if (result != null && arg == 1545) {
            requestSender.send(getClass().getName(), (ListQueryRequest) result);
        }
    }


    /**
     * 是否正在提交订单
     */
    public final void setSubmitting(boolean isSubmitting) {
        this.isSubmitting = isSubmitting;
    }

    /**
     *
     * 右上角功能表选择
     */
    @Override
    public final void onIssueChanged(final String text) {
        // Dispatches the title menu by comparing the chosen text with the label fields. Each play
        // type maps to its own help page. Buy-together needs a login and a level-1 issue, and
        // saving needs single mode with at least one valid ticket.
        int helpId = 0;
        if (text.equals(matchFilterLabel)) {
            showFilterDialog();

        } else if (text.equals(playSelectLabel)) {
            showOptionsForType(playType);
            playTypeSelector.show();

        } else if (text.equals(playInfoLabel)) {
            if (LotteryUtils.abs(playType) == 5) {
                helpId = HelpActivity.singleMatchHandicap;
            } else if (LotteryUtils.abs(playType) == 8) {
                helpId = HelpActivity.beidanHalfFull;
            } else if (LotteryUtils.abs(playType) == 7) {
                helpId = HelpActivity.beidanGoals;
            } else if (LotteryUtils.abs(playType) == 9) {
                helpId = HelpActivity.beidanScore;
            } else if (LotteryUtils.abs(playType) == 6) {
                helpId = HelpActivity.beidanUpDown;
            } else if (LotteryUtils.abs(playType) == 10) {
                helpId = HelpActivity.beidanPassFail;
            }
            startActivityForResult(HelpActivity.newIntent(this, helpId), -1);
        } else if (text.equals(buyTogetherLabel)) {
            if (!isLoggedIn()) {
                showLongToast(getString(R.string.nologintoast));
            } else if (defaultPass == 1) {
                startActivity(NewBuyTogetherHallActivity.newIntent(
                        this, issue, LotteryUtil
                                .getIssueCode("400"),
                        "400", ""));
            } else {
                showLongToast("无对应期次合买");
            }
        } else if (text.equals(saveLabel)) {
            int count = 0;
            for (int i = 0; i < getMatches().size(); i++) {
                count += getMatches().get(i).countValid();
            }
            if (count == 0 && singleMode) {
                showLongToast("");

            } else if (!singleMode) {
                showLongToast("");
            } else {

                saveOrder("400", issue, playType,
                        getSelectedMatches(), false);
                showLongToast("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // 显示串关选择对话框
        if (v.equals(chuanfaButton)) {
            // Opening the pass dialog first deselects disabled options through
            // updateOptionStates(1).
            showPassTypeDialog();
        }
        // 清空选择
        else if (v.equals(clearButton)) {
            // Clears every selection and also drops the pending task, so hasSavedSelection will
            // not restore this selection on the next load.
            clearSelection();
            clearPendingTask("400", issue, playType);
        }
        // 提交订单
        else if (v.equals(confirmButton)) {
            boolean canbuy = false;
            // Buying needs at least one option and at least one enabled option. If either is
            // missing, the pass dialog opens when its button is enabled. Otherwise the user is
            // told the minimum (3 matches for type 10, 2 for the rest), or checkMaxSelection
            // explains the banker limit.
            if (this.playType > 0) {
                boolean haveOptions = false;
                if (getOptions().size() > 0) {
                    haveOptions = true;
                }
                boolean optionselected = false;
                for (int i = 0; i < getOptions().size(); i++) {
                    SelectableItem item = getOptions().get(i);
                    if (item.isEnabled()) {
                        optionselected = true;
                    }
                }
                int selcount = optionselected ? 1 : 0;

                if (selcount == 0 ||
                        !haveOptions) {
                    if (chuanfaButton.isEnabled()) {
                        showPassTypeDialog();
                    } else {
                        if (playType == 10 && countSelectedMatches() < 3) {
                            showLongToast("");
                        } else if (playType != 10 && countSelectedMatches() < 2) {
                            showLongToast("");
                        } else {
                            checkMaxSelection();
                        }
                    }
                    canbuy = false;
                } else {
                    canbuy = true;
                }
            } else {
                if (countText.getText().toString().equals("0")) {
                    showLongToast("");
                    canbuy = false;
                } else {
                    canbuy = true;
                }
            }

            if (canbuy && !isYuce) {
                // More than 10000 bets is rejected, because at 2 per bet that exceeds the 2万 limit
                // named in the message.
                if (Integer.parseInt(countText.getText().toString()) > 10000) {
                    showLongToast("每注方案不能超过2万元");
                } else {

                    // Saves the selection only if it changed since the last save, then passes the
                    // bet count, the selected matches and the enabled pass titles to the
                    // confirmation screen. In chaodan mode this screen closes after handing over.
                    if (!pendingSaved) {
                        saveOrder("400", issue,
                                playType, getSelectedMatches(), true);
                    }

                    int betcount = Integer.parseInt(countText.getText()
                            .toString());

                    ArrayList<BetTicket> matches = getSelectedMatches();
                    ArrayList<String> passes = new ArrayList<String>();
                    for (int i = 0; i < getOptions().size(); i++) {
                        if (getOptions().get(i).isEnabled()) {
                            passes.add(getOptions().get(i).getTitle());
                        }
                    }
                    startActivity(BeiDanQRActivity.createIntent(
                            this, betcount,
                            matches, passes, issue, playType,
                            isChecked(), hemaiMode));
                    if (isChecked()) {
                        finish();
                    }
                }
            }
        } else if (v.equals(layout.backButton)) {
            finish();
        }
    }

    /**
     * 检查能否设胆
     */
    public final boolean checkMaxSelection() {
        // max sums countValid over all groups, and selectCount counts tickets whose valid flag is
        // set. The result is true only when one more banker passes every rule.
        boolean result = false;

        int max = 0;
        int selectCount = 0;
        for (int i = 0; i < getMatches().size(); i++) {
            TicketGroup group = getMatches().get(i);
            max += group.countValid();
            for (int j = 0; j < group.getTicketCount(); j++) {
                BetTicket t = group.getTicket(j);
                selectCount += t.valid ? 1 : 0;
            }
        }

        if (max <= 1) {
            showLongToast("至少选择两场比赛才能设胆");
        } else {
            // For type 10 at least one non-banker must remain. Other types need two when more than
            // 2 matches count, or one when exactly 2. Then per-type caps apply: 7 for type 5, 5
            // for types 6, 7 and 8, and 2 for type 9. With 6 bankers on type 5, 6+1 = 7 is
            // allowed, but a seventh banker is refused.
            if (playType == 10) {
                if (max <= selectCount + 1) {
                    showLongToast("当前只能设置" + (max - 1) + "");
                    return false;
                }
            } else {
                if (max <= selectCount + 2 && max > 2) {
                    showLongToast("当前只能设置" + (max - 2) + "");
                    return false;
                }
                if (max <= selectCount + 1 && max == 2) {
                    showLongToast("当前只能设置1个胆");
                    return false;
                }
            }
            if (playType == 5 && selectCount + 1 > 7) {
                showLongToast("胜平负最多只能设7个胆");
            } else if (playType == 6 && selectCount + 1 > 5) {
                showLongToast("上下单双最多只能设5个胆");
            } else if (playType == 7 && selectCount + 1 > 5) {
                showLongToast("总进球最多只能设5个胆");
            } else if (playType == 8 && selectCount + 1 > 5) {
                showLongToast("半场胜平负最多只能设5个胆");
            } else if (playType == 9 && selectCount + 1 > 2) {
                showLongToast("比分最多只能设2个胆");
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * 显示串关选择对话框
     */
    private void showPassTypeDialog() {

        updateOptionStates(1);

        passTypeDialog.show();
    }

    /**
     * 清空全部选择
     */
    final void clearSelection() {
        // Resets every ticket's banker flag, bet flags, issue and options, and resets group counts
        // to "0/total" in single mode. It then empties the pass list, disables its button and
        // zeroes the totals.
        for (int i = 0; i < getMatches().size(); i++) {

            TicketGroup group = getMatches().get(i);
            if (singleMode) {

                group.setGroupTime("0/" + group.getTicketCount());
            }
            for (int j = 0; j < group.getTicketCount(); j++) {
                BetTicket t = group.getTicket(j);
                t.valid = false;
                t.setBetSingle(false);
                t.setBetDouble(false);
                t.setBetTriple(false);
                t.setIssue("");
                t.clearOptions();
            }

        }
        getOptions().clear();

        setConfirmEnabled(false);
        adapter.refreshCountText();
        adapter.notifyDataSetChanged();
        updateBetCount(0);
    }

    /**
     * 返回所有的联赛名字
     */
    private ArrayList<String> getPassNames() {
        if (selectedNames == null) {
            selectedNames = new ArrayList<String>();
        }
        return selectedNames;
    }

    /**
     * 所有选中的比赛
     *
     * @return
     */
    final ArrayList<BetTicket> getSelectedMatches() {
        // Returns tickets that have a hit for the absolute play type, from the full list, in group
        // order. This is the list that is saved and submitted.
        ArrayList<BetTicket> sellist = new ArrayList<BetTicket>();
        for (int i = 0; i < getMatches().size(); i++) {
            TicketGroup group = getMatches().get(i);
            for (int j = 0; j < group.getTicketCount(); j++) {
                BetTicket s = group.getTicket(j);
                if (ScoreRules.hasHit(s,
                        (int) LotteryUtils.abs(playType))) {

                    sellist.add(s);
                }
            }
        }
        return sellist;
    }

    /**
     * Created lazily. onDestroy sets it to null, so a call after that returns a new empty list.
     */
    public final ArrayList<TicketGroup> getMatches() {
        if (matchGroups == null) {
            matchGroups = new ArrayList<TicketGroup>();
        }
        return matchGroups;
    }

    public final ArrayList<SelectableItem> getOptions() {
        if (optionItems == null) {
            optionItems = new ArrayList<SelectableItem>();
        }
        return optionItems;
    }

    /**
     * playtype enable button
     */
    HashMap<Byte, boolean[]> enabledPlayTypes = new HashMap<Byte, boolean[]>();

    /**
     * Returns null for any play type that onCreate did not register.
     */
    final boolean[] getEnabledPlayTypes(byte type) {
        return enabledPlayTypes.get(type);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.jingcainew);
        // Chaodan mode is read first, because the back-button setup, the play type and the restore
        // path below all depend on it.
        setChecked(getIntent().getExtras().getBoolean("ischaodan"));

        enabledPlayTypes.put((byte) 5, new boolean[]{true, true, true, true});
        enabledPlayTypes.put((byte) 6, new boolean[]{true, true, true, true});
        enabledPlayTypes.put((byte) 7, new boolean[]{true, true, true, true});
        enabledPlayTypes.put((byte) 8, new boolean[]{true, true, true, true});
        enabledPlayTypes.put((byte) 9, new boolean[]{true, true, true, true});
        enabledPlayTypes.put((byte) 10, new boolean[]{true, true, true, true});

        // The calculator is a shared instance, so its handler is pointed at this activity here and
        // detached in onDestroy.
        dataManager = BettingCalculator.getInstance();
        if (loadCallback == null) {
            loadCallback = new BeiDanTotalHandler(this);
        }
        dataManager.handler = loadCallback;

        // 下面listview
        matchListView = (ExpandableListView) findViewById(R.id.jczq_lv);

        matchListView.setCacheColorHint(0);
        matchListView.setDivider(null);
        // 左边
        chuanfaButton = (Button) findViewById(R.id.jclottery_chuanfa);
        moneyText = (TextView) findViewById(R.id.jclottery_tv_money);
        countText = (TextView) findViewById(R.id.jclottery_tv_zhu);
        // 清空,确认
        clearButton = (Button) findViewById(R.id.jclottery_clear);
        confirmButton = (Button) findViewById(R.id.jclottery_selOK);
        // 下面投注额区域
        yuceLayout = (LinearLayout) findViewById(R.id.jczq_yucelinear);
        yuceEdit = (EditText) findViewById(R.id.jczq_yuceedit);
        // 注数label
        zhuLabel = (TextView) findViewById(R.id.jclottery_tv_zhulabel);

        // 没数据提示
        noDataLayout = (LinearLayout) findViewById(R.id.jc_nodata);

        // Both the first delay and the period are 150,000 ms, and the timer reports through
        // timeoutCallback.
        requestTask = new PeriodicTimer(5*30 * 1000, 5*30 * 1000, timeoutCallback);
        requestTask.start();
        adapter = new BeiDanAdapter(this, this);
        matchListView.setAdapter(adapter);

        setTitleExtraButton(new BeiDanClickListener(this));
        setRightVisible(false);
        hideLeftButton();
        setConfirmEnabled(false);
        // 是否为超单，影响到后退
        if (!isChecked()) {
            setBackButton(titleLeftClick);
        } else {
            hideBackButton();
        }
        chuanfaButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        int screenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();

        LinearLayout.LayoutParams listParam = (LinearLayout.LayoutParams) matchListView
                .getLayoutParams();
        listWidth = screenWidth
                - listParam.leftMargin - listParam.rightMargin;

        // The dialog receives getOptions() itself, so refreshOptions and updateOptionStates change
        // what it shows without rebinding it.
        passTypeDialog = new ChuanfaDialog2(this, new BeiDanSelectionListener(this), "过关方式选择",
                getOptions());

        ArrayList<OptionItem> type0Items = new ArrayList<OptionItem>();
        type0Items.add(new OptionItem("", false, 3, 1));
        type0Items.add(new OptionItem("", false, 3, 1));

        ArrayList<OptionItem> type1Items = new ArrayList<OptionItem>();
        ArrayList<OptionItem> type2Items = new ArrayList<OptionItem>();

        // 让球胜负还是非让球胜负
        ScreeningGroup group0 = new ScreeningGroup("", type0Items);
        ScreeningGroup group1 = new ScreeningGroup("",
                type1Items);
        ScreeningGroup group2 = new ScreeningGroup("", type2Items);
        group0.setExpanded(false);
        group2.setExpanded(false);
        group1.setExpanded(true);
        // The order in the list is group0, group2, group1. Index 1 therefore holds type2Items
        // (channels) and index 2 holds type1Items (leagues), which is how the filter methods read
        // them.
        passGroups.add(group0);
        passGroups.add(group2);
        passGroups.add(group1);


        filterDialog = new MultiScreeningDialog(this, passGroups,
                "", optionListener);

        // -100 means no play type has been stored, and play type 5 is the default. onDestroy
        // writes the key back.
        byte playtype = readByteFromPrefs("beijingdanchangremberplaytype");
        if (playtype != -100) {
            playType = playtype;
        } else {
            playType = 5;
        }

        ArrayList<OptionItem> classicOptions = new ArrayList<OptionItem>();
        ArrayList<OptionItem> newOptions = new ArrayList<OptionItem>();
        // Each play-type entry starts selected only when it equals the restored play type.
        classicOptions.add(new OptionItem("",
                matchesByte((byte) 5, playType),
                6, 6, playTypeChangeListener));
        classicOptions.add(new OptionItem("",
                matchesByte((byte) 7, playType),
                2, 6, playTypeChangeListener));
        classicOptions.add(new OptionItem("",
                matchesByte((byte) 6, playType),
                2, 6, playTypeChangeListener));
        classicOptions.add(new OptionItem("",
                matchesByte((byte) 9, playType),
                2, 6, playTypeChangeListener));
        classicOptions.add(new OptionItem("",
                matchesByte((byte) 8, playType),
                2, 6, playTypeChangeListener));

        classicOptions.add(new OptionItem("",
                matchesByte((byte) 10, playType),
                2, 6, playTypeChangeListener));
        ScreeningGroup playTypeGroup = new ScreeningGroup("",
                classicOptions);
        ScreeningGroup shaixuanGroup = new ScreeningGroup("", newOptions);

        yuceGroups.add(playTypeGroup);
        yuceGroups.add(shaixuanGroup);
        playTypeSelector = new MultiScreeningDialog(this, yuceGroups, "", playTypeChangeListener);
        // 需要传的参数: 期号

        Bundle extra = getIntent().getExtras();
        issue = extra.getString("keyissu");
        isYuce = extra.getBoolean("yuce");

        if (isYuce) {
            yuceLayout.setVisibility(View.VISIBLE);
            confirmButton.setText("");
        } else {
            yuceLayout.setVisibility(View.GONE);
            confirmButton.setText("");
        }
        initLogoWait(true);

        // In chaodan mode the intent's play type replaces the restored one only for 5 or 9, and
        // the preselected lists are kept for applyMatchData.
        if (isChecked()) {
            setTitleImageButton(R.drawable.chaodanback, this);
            Bundle extras = getIntent().getExtras();
            byte b = extras.getByte("playtype");
            preselectedMatches = (ArrayList<BetTicket>) getIntent()
                    .getExtras().get("selectedmatch");
            preselectedPass = (ArrayList<String>) getIntent().getExtras()
                    .get("selectedchuanfa");
            if (b == 5) {
                playType = 5;
            } else if (b == 9) {
                playType = 9;
            }
        }
        // Only the issue request is sent here. The match list follows once fillPassOptions has
        // chosen an issue.
        showLogoWait();
        requestSender.send(getClass().getName(), RequestBuilder.buildIssueRequest(getDataCallback(),
                ClientConfig.getInstance(), (byte) 2));
        keepScreenOn();
    }

    ArrayList<String> preselectedPass;

    @Override
    protected void onDestroy() {
        // Stores the play type for the next launch, releases the lists and stops the timer. It
        // also detaches the shared calculator's handler, so later results do not reach this
        // activity.
        SharedPrefsUtil.putInt(this,
                "beijingdanchangremberplaytype", playType);
        matchGroups = null;
        selectedNames = null;
        optionItems = null;
        adapter = null;
        pendingIssue = null;
        preselectedMatches = null;
        preselectedPass = null;
        if (requestTask != null) {
            requestTask.stop();
        }
        requestTask = null;
        dataManager.handler = null;
        dataManager = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In chaodan mode every key returns false without calling super, so the activity's default
        // key handling, back included, is skipped. Otherwise an unsaved selection is saved first.
        if (isChecked()) {
            return false;
        } else {
            if (!pendingSaved) {
                saveOrder("400", issue, playType,
                        getSelectedMatches(), true);
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 定时刷新
     */
    PeriodicTimer requestTask;

    /**
     * 设置初始展开比赛项
     */
    private void expandFirstGroups() {

        // Collapses every group and expands the first. The second group is also expanded when the
        // first has fewer than 5 tickets.
        int len = adapter.getGroupCount();
        if (len != 0 && len > 0) {
            for (int i = 0; i < len; i++) {
                this.matchListView.collapseGroup(i);
            }
            matchListView.expandGroup(0);

            int pass = 1;
            if (adapter.groups.get(0).getTicketCount() < 5) {
                if (pass < len) {
                    this.matchListView.expandGroup(pass);
                }
            }
        }
    }


}
